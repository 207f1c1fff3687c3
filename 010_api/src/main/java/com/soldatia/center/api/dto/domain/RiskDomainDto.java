/*
 * Serializable record of one domain with three integer status codes: general, wx and alipay.
 */
package com.soldatia.center.api.dto.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class RiskDomainDto implements Serializable {
    private static final long serialVersionUID = 3011187207817767435L;

    private String domain;

    private Integer domainStatus;
    private Integer wxStatus;
    private Integer alipayStatus;
}
