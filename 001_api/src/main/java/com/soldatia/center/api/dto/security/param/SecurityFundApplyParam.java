/*
 * Input for submitting a security-fund application: merchant, cash amount, note and applicant id,
 * plus an operation type; Lombok @Data generates accessors.
 */
package com.soldatia.center.api.dto.security.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class SecurityFundApplyParam implements Serializable {

    private static final long serialVersionUID = 8293037463887915528L;

    private Integer operateType;
    private Long merchantId;
    /**
     * 保证金
     */
    private Long securityFundCash;
    /**
     * 申请说明
     */
    private String applyComment;
    /**
     * 申请人id
     */
    private Long applyCreator;
}
