/*
 * Merchant summary for security funds: id, name, responsible AE, fund balance and company short
 * name; Lombok @Data generates accessors and equality.
 */
package com.soldatia.center.api.dto.security;

import java.io.Serializable;

import lombok.Data;

@Data
public class SecurityMerchantInfoDto implements Serializable{
    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 负责人AE
     */
    private Long ownerAeId;
    /**
     * 保证金余额
     */
    private Long securityFundBalance;

    /**
     * 公司简称
     */
    private String companyName;


}
