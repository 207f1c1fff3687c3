/*
 * Holds an order id, amount, pay type and fund status as a plain mutable payload with no logic;
 * unlike the other events shown, it carries neither AsyncEvent nor Serializable.
 */
package com.soldatia.center.biz.event;

public class FundInfoUpdateEvent {


    private String orderId;

    /**
     * Boxed Integer, so it is null until set, and callers must check for null before unboxing it.
     */
    private Integer orderAmt; //订单金额

    private String payType;

    private String fundStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Integer orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }
}
