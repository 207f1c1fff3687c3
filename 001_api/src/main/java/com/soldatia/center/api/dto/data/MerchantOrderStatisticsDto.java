/*
 * Carries per-merchant aggregates of advert consumption and order counts alongside averaged rates
 * and cost, and extends BaseDto. Sums are Integer and may be null when unset; the rate averages
 * are BigDecimal, so they keep the decimal scale exactly as set.
 */
package com.soldatia.center.api.dto.data;

import com.soldatia.center.api.dto.BaseDto;

import java.math.BigDecimal;

public class MerchantOrderStatisticsDto extends BaseDto {

    private static final long serialVersionUID = 4271611455649749150L;

    //商户ID
    private Long merchantId;

    //推广消耗（卡）合值
    private Integer adConsumeSum;

    //下单量合值
    private Integer orderCtSum;

    //物流签收订单合值
    private Integer orderSdCtSum;

    /**
     * As a BigDecimal rather than a double, this average can be compared and rounded by callers
     * without binary rounding error; its scale is whatever the setter received.
     */
    private BigDecimal orderSdRateAvg;

    private Integer orderSngCtSum;

    private BigDecimal orderSngRateAvg;

    /**
     * Unlike the two rate averages this average is an Integer, so any fractional part has to be
     * dropped or rounded before it is set.
     */
    private Integer orderCostAvg;


    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getAdConsumeSum() {
        return adConsumeSum;
    }

    public void setAdConsumeSum(Integer adConsumeSum) {
        this.adConsumeSum = adConsumeSum;
    }

    public Integer getOrderCtSum() {
        return orderCtSum;
    }

    public void setOrderCtSum(Integer orderCtSum) {
        this.orderCtSum = orderCtSum;
    }

    public Integer getOrderSdCtSum() {
        return orderSdCtSum;
    }

    public void setOrderSdCtSum(Integer orderSdCtSum) {
        this.orderSdCtSum = orderSdCtSum;
    }

    public BigDecimal getOrderSdRateAvg() {
        return orderSdRateAvg;
    }

    public void setOrderSdRateAvg(BigDecimal orderSdRateAvg) {
        this.orderSdRateAvg = orderSdRateAvg;
    }

    public Integer getOrderSngCtSum() {
        return orderSngCtSum;
    }

    public void setOrderSngCtSum(Integer orderSngCtSum) {
        this.orderSngCtSum = orderSngCtSum;
    }

    public BigDecimal getOrderSngRateAvg() {
        return orderSngRateAvg;
    }

    public void setOrderSngRateAvg(BigDecimal orderSngRateAvg) {
        this.orderSngRateAvg = orderSngRateAvg;
    }

    public Integer getOrderCostAvg() {
        return orderCostAvg;
    }

    public void setOrderCostAvg(Integer orderCostAvg) {
        this.orderCostAvg = orderCostAvg;
    }
}
