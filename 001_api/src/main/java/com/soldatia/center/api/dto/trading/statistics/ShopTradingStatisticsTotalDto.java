package com.soldatia.center.api.dto.trading.statistics;

import java.io.Serializable;

import lombok.Data;

/**
 * 店铺交易流水统计Dto
 **/
@Data
public class ShopTradingStatisticsTotalDto implements Serializable{
    /**
     * 订单数量合计
     */
    private Integer orderCountTotal;
    /**
     * 已支付总金额合计(分)
     */
    private Integer paymentDaysTotalAmountTotal;
    /**
     * 平台已收取服务费合计(分)
     */
    private Integer poundageAmtTotal;
    /**
     * 退款总金额合计(分)
     */
    private Integer refundTotalAmtTotal;
    /**
     * 已结算金额合计(分)
     */
    private Integer settledAmountTotal;
    /**
     * 待结算金额合计(分)
     */
    private Integer waitSettleAmountTotal;
    /**
     * 已提现金额合计(分)
     */
    private Integer alreadyWithdrawalAmountTotal;
    /**
     * 待提现金额合计(分)
     */
    private Integer waitWithdrawalAmountTotal;
}
