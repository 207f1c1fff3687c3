/*
 * Plain Lombok data holder in which equals and hashCode cover all fields.
 */
package com.soldatia.center.common.entityd.qiho.finance;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_finance_recharge: a merchant's recharge (state, BaiqiFinanceRechargeStateEnum).
 */
@Data
public class BaiqiFinanceRechargeEntity {

    private Long id;
    /**
     * rechargeNo is a Long number of its own, apart from the row id.
     */
    private Long rechargeNo;
    private Long merchantId;
    private Long totalAmount;
    private Long cashAmount;
    private Long rebateAmount;
    private Integer state;
    private String remark;
    /**
     * creator and auditor are Strings, not account ids.
     */
    private String creator;
    private String auditor;
    private Date gmtCreate;
    private Date gmtModified;
}
