/*
 * Carries one shop's trading figures for a single day: order count, traded amount, fees, refunds,
 * settled and unsettled amounts, and the order date as text. Values come in only through the
 * setters and go out through the getters, and no method here computes or checks them. equals,
 * hashCode and toString all read the seven fields declared in this class through their getters, in
 * the same order, so a new field has to be added to all three for them to stay consistent with
 * each other.
 */
package com.soldatia.center.api.dto.trading.record;

import com.soldatia.center.api.dto.shop.AbstractShopDto;

import java.io.Serializable;

/**
 * Serializable lets instances be written with Java object serialization; the Long, Integer and
 * String fields declared here all support that.
 */
public class ShopTradingDailyRecordDto extends AbstractShopDto implements Serializable{

	/**
	 * 当日订单数量
	 */
	private Long orderCountDaily;

	/**
	 * 当日订单交易金额
	 */
	private Integer paymentDaysTotalAmountDaily;

	/**
	 * 当日订单手续费总额
	 */
	private Integer poundageAmtDaily;

	/**
	 * 退款总金额
	 */
	private Integer refundTotalAmtDaily;

	/**
	 * 当日已结算金额
	 */
	private Integer settledAmountDaily;
	/**
	 * 当日待结算金额
	 */
	private Integer waitSettleAmountDaily;
	/**
	 * 订单日期
	 */
	private String orderTime;

	

	/**
	 * The count is a Long while every amount field below is an Integer, so code reading both must
	 * not assume one numeric type.
	 */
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
	 * The date comes back as the exact String it was set with; nothing here parses it or checks
	 * its format, so equals compares it as plain text.
	 */
	public String getOrderTime() {
		return orderTime;
	}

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

	public void setWaitSettleAmountDaily(Integer waitSettleAmountDaily) {
		this.waitSettleAmountDaily = waitSettleAmountDaily;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	/**
	 * Returns true only when each of the seven fields declared in this class matches, with null on
	 * both sides counting as a match and null on one side as a mismatch; it stops at the first
	 * field that differs. Only the fields declared in this class take part.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ShopTradingDailyRecordDto)) return false;
		ShopTradingDailyRecordDto other = (ShopTradingDailyRecordDto) o;
		// Asking the other object's canEqual keeps equality symmetric: a subclass that narrows
		// canEqual to its own type rejects this object even though the instanceof check above
		// passed.
		if (!other.canEqual(this)) return false;
		java.lang.Object this$orderCountDaily = this.getOrderCountDaily(), other$orderCountDaily = other.getOrderCountDaily();
		if (this$orderCountDaily == null ? other$orderCountDaily != null : !this$orderCountDaily.equals(other$orderCountDaily)) return false;
		java.lang.Object this$paymentDaysTotalAmountDaily = this.getPaymentDaysTotalAmountDaily(), other$paymentDaysTotalAmountDaily = other.getPaymentDaysTotalAmountDaily();
		if (this$paymentDaysTotalAmountDaily == null ? other$paymentDaysTotalAmountDaily != null : !this$paymentDaysTotalAmountDaily.equals(other$paymentDaysTotalAmountDaily)) return false;
		java.lang.Object this$poundageAmtDaily = this.getPoundageAmtDaily(), other$poundageAmtDaily = other.getPoundageAmtDaily();
		if (this$poundageAmtDaily == null ? other$poundageAmtDaily != null : !this$poundageAmtDaily.equals(other$poundageAmtDaily)) return false;
		java.lang.Object this$refundTotalAmtDaily = this.getRefundTotalAmtDaily(), other$refundTotalAmtDaily = other.getRefundTotalAmtDaily();
		if (this$refundTotalAmtDaily == null ? other$refundTotalAmtDaily != null : !this$refundTotalAmtDaily.equals(other$refundTotalAmtDaily)) return false;
		java.lang.Object this$settledAmountDaily = this.getSettledAmountDaily(), other$settledAmountDaily = other.getSettledAmountDaily();
		if (this$settledAmountDaily == null ? other$settledAmountDaily != null : !this$settledAmountDaily.equals(other$settledAmountDaily)) return false;
		java.lang.Object this$waitSettleAmountDaily = this.getWaitSettleAmountDaily(), other$waitSettleAmountDaily = other.getWaitSettleAmountDaily();
		if (this$waitSettleAmountDaily == null ? other$waitSettleAmountDaily != null : !this$waitSettleAmountDaily.equals(other$waitSettleAmountDaily)) return false;
		java.lang.Object this$orderTime = this.getOrderTime(), other$orderTime = other.getOrderTime();
		if (this$orderTime == null ? other$orderTime != null : !this$orderTime.equals(other$orderTime)) return false;
		return true;
	}

	/**
	 * Overrides the hook the superclass declares; returning true for any
	 * ShopTradingDailyRecordDto, including subclasses that do not override it, lets equals accept
	 * them.
	 */
	@Override
	protected boolean canEqual(java.lang.Object other) {
		return other instanceof ShopTradingDailyRecordDto;
	}

	/**
	 * Combines the same seven fields in the same order as equals, so equal objects get equal
	 * hashes. Each step multiplies by 59 and adds the field's hash, or 43 when it is null: with
	 * all fields null, result goes 1, then 1*59+43 = 102, then 102*59+43 = 6061, and so on. Int
	 * overflow wraps around without error.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		java.lang.Object $orderCountDaily = this.getOrderCountDaily();
		result = result * PRIME + ($orderCountDaily == null ? 43 : $orderCountDaily.hashCode());
		java.lang.Object $paymentDaysTotalAmountDaily = this.getPaymentDaysTotalAmountDaily();
		result = result * PRIME + ($paymentDaysTotalAmountDaily == null ? 43 : $paymentDaysTotalAmountDaily.hashCode());
		java.lang.Object $poundageAmtDaily = this.getPoundageAmtDaily();
		result = result * PRIME + ($poundageAmtDaily == null ? 43 : $poundageAmtDaily.hashCode());
		java.lang.Object $refundTotalAmtDaily = this.getRefundTotalAmtDaily();
		result = result * PRIME + ($refundTotalAmtDaily == null ? 43 : $refundTotalAmtDaily.hashCode());
		java.lang.Object $settledAmountDaily = this.getSettledAmountDaily();
		result = result * PRIME + ($settledAmountDaily == null ? 43 : $settledAmountDaily.hashCode());
		java.lang.Object $waitSettleAmountDaily = this.getWaitSettleAmountDaily();
		result = result * PRIME + ($waitSettleAmountDaily == null ? 43 : $waitSettleAmountDaily.hashCode());
		java.lang.Object $orderTime = this.getOrderTime();
		result = result * PRIME + ($orderTime == null ? 43 : $orderTime.hashCode());
		return result;
	}

	/**
	 * Lists only the seven fields declared here; null values print as the text null because string
	 * concatenation turns them into it.
	 */
	@Override
	public String toString() {
		return "ShopTradingDailyRecordDto(orderCountDaily=" + this.getOrderCountDaily() + ", paymentDaysTotalAmountDaily=" + this.getPaymentDaysTotalAmountDaily() + ", poundageAmtDaily=" + this.getPoundageAmtDaily() + ", refundTotalAmtDaily=" + this.getRefundTotalAmtDaily() + ", settledAmountDaily=" + this.getSettledAmountDaily() + ", waitSettleAmountDaily=" + this.getWaitSettleAmountDaily() + ", orderTime=" + this.getOrderTime() + ")";
	}
}
