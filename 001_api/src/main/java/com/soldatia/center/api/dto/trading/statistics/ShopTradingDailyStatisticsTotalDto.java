/*
 * Carries one shop's trading figures for a single day: an order count plus payment, fee, refund,
 * settled and pending-settlement amounts, on top of the shop data inherited from AbstractShopDto.
 * Values move only through plain getters and setters with no logic, so each field stays null until
 * set.
 */
package com.soldatia.center.api.dto.trading.statistics;

import com.soldatia.center.api.dto.shop.AbstractShopDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Lombok keeps the hand-written accessors below and only adds what is missing, such as toString;
 * with callSuper false, equals and hashCode compare just the six daily fields, so objects for
 * different shops with the same figures are equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ShopTradingDailyStatisticsTotalDto extends AbstractShopDto implements Serializable{
    /**当日订单量*/
    private Long orderCountDaily;
    /**当日成交金额*/
    private Integer paymentDaysTotalAmountDaily;
    /**当日经销商该笔订单产生的手续费*/
    private Integer poundageAmtDaily;
    /**当日退货总金额*/
    private Integer refundTotalAmtDaily;
    /**当日已结算金额*/
    private Integer settledAmountDaily;
    /**当日待结算金额*/
    private Integer waitSettleAmountDaily;

    public Long getOrderCountDaily() {
        return orderCountDaily;
    }

    public Integer getPaymentDaysTotalAmountDaily() {
        return paymentDaysTotalAmountDaily;
    }

    public Integer getPoundageAmtDaily() {
        return poundageAmtDaily;
    }

    public Integer getRefundTotalAmtDaily() {
        return refundTotalAmtDaily;
    }

    public Integer getSettledAmountDaily() {
        return settledAmountDaily;
    }

    public Integer getWaitSettleAmountDaily() {
        return waitSettleAmountDaily;
    }

    /**
     * The order count is a Long while every amount is an Integer, so callers must pass exactly
     * those boxed types.
     */
    public void setOrderCountDaily(Long orderCountDaily) {
        this.orderCountDaily = orderCountDaily;
    }

    public void setPaymentDaysTotalAmountDaily(Integer paymentDaysTotalAmountDaily) {
        this.paymentDaysTotalAmountDaily = paymentDaysTotalAmountDaily;
    }

    public void setPoundageAmtDaily(Integer poundageAmtDaily) {
        this.poundageAmtDaily = poundageAmtDaily;
    }

    public void setRefundTotalAmtDaily(Integer refundTotalAmtDaily) {
        this.refundTotalAmtDaily = refundTotalAmtDaily;
    }

    public void setSettledAmountDaily(Integer settledAmountDaily) {
        this.settledAmountDaily = settledAmountDaily;
    }

    /**
     * No setter checks sign or range; null and negative values are stored as given.
     */
    public void setWaitSettleAmountDaily(Integer waitSettleAmountDaily) {
        this.waitSettleAmountDaily = waitSettleAmountDaily;
    }

}
