package com.soldatia.center.api.params.trading.statistics;

import lombok.Data;

/***
 * 统计信息更新
 */
@Data
public class TradingStatisticsUpdateParam {

    /** 商家ID */
    private Long shopId;

    /** 递增的订单数量 */
    private Long orderCountToAdd;

    /** 递增的支付天数累积金额 */
    private Long paymentDaysTotalAmountToAdd;

    /** 递增的手续费金额 */
    private Integer poundageAmtToAdd;

    /** 递增的退款总额 */
    private Integer refundTotalAmtToAdd;

    /** 递增的已结算金额 */
    private Integer settledAmountToAdd;

    /** 递增的待结算金额 */
    private Integer waitSettleAmountToAdd;

    /** 减除的待结算金额 */
    private Integer waitSettleAmountToSubtract;

    /** 递增的已提现金额 */
    private Integer alreadyWithdrawalAmountToAdd;

    /** 递增的待提现金额 */
    private Integer waitWithdrawalAmountToAdd;

    /** 减除的待提现金额 */
    private Integer waitWithdrawalAmountToSubtract;
}
