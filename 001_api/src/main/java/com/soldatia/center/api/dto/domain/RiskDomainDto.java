/*
 * Carries a domain name and integer status codes for the domain itself, WeChat and payments.
 */
package com.soldatia.center.api.dto.domain;

import lombok.Data;

import java.io.Serializable;

/**
 * 风险域名
 */
@Data
public class RiskDomainDto implements Serializable {

    /**
     * Keep stable so serialized instances still deserialize.
     */
    private static final long serialVersionUID = 3011187207817767435L;
    /** 风险域名 */
    private String domain;
    /** 域名状态 */
    private Integer domainStatus;
    /** 微信状态 */
    private Integer wxStatus;
    /** 支付状态 */
    private Integer alipayStatus;
    /** 支付宝是否支持支付 */
    private Integer alipayIosStatus;
}
