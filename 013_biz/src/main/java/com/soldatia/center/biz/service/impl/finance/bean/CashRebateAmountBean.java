package com.soldatia.center.biz.service.impl.finance.bean;

import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;

import lombok.Data;

/**
 * An amount split into its cash and rebate parts (total = cash + rebate), with the direction it is
 * applied to an account in.
 */
@Data
public class CashRebateAmountBean {

    private Long totalAmount;

    private Long cashAmount;

    private Long rebateAmount;

    private CashRebateAmountEnum opType;
}
