package com.soldatia.center.biz.service.impl.finance.bean;

import com.soldatia.center.api.enums.finance.TuiaTradeTypeEnum;

import lombok.Data;

/**
 * A transfer to send to the partner: our trade number, its kind, the partner's account and the
 * amount.
 */
@Data
public class PartnerAllocateAmountBean {

    private String baiqiTradeNo;

    private TuiaTradeTypeEnum tradeType;

    private Long accountId;

    private Long amount;
}
