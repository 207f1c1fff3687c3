/*
 * Adds an audit status code and a last-auditor name to the shop page filter; Lombok's @Data
 * generates the accessors.
 */
package com.soldatia.center.api.params.finance;

import com.soldatia.center.api.params.ShopCustomPageParams;

import lombok.Data;

@Data
public class ShopFinancePageParam extends ShopCustomPageParams {


    /**
     * 审核状态
     */
    private Integer auditStatus;

    /**
     * 最后审核人
     */
    private String lastAuditor;


}
