/*
 * Carries one asynchronous payment acceptance notice: the order id, serial number, bound merchant
 * account, amount received and payment type, plus a refund status and refund amount. Every field
 * starts null and is set through its setter; toString prints all seven.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class AsyncAcceptParams implements Serializable {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 流水号
     */
    private String outSqeNo;

    /**
     * 绑定的商户号
     */
    private String account;

    /**
     * 实收金额
     */
    private Integer receiptAmount;

    /**
     * 支付类型
     */
    private String payType;

    /**
     * 退款状态
     */
    private String refundStatus;

    /**
     * 退款金额
     */
    private Integer refundFee;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOutSqeNo() {
        return outSqeNo;
    }

    public void setOutSqeNo(String outSqeNo) {
        this.outSqeNo = outSqeNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(Integer receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Stays null when no refund amount was set, which callers must check before unboxing.
     */
    public Integer getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(Integer refundFee) {
        this.refundFee = refundFee;
    }

    @Override
    public String toString() {
        // Numeric fields are quoted like strings and unset fields show as null, for example
        // refundFee='null'.
        return "AsyncAcceptParams{" +
                "orderId='" + orderId + '\'' +
                ", outSqeNo='" + outSqeNo + '\'' +
                ", account='" + account + '\'' +
                ", receiptAmount='" + receiptAmount + '\'' +
                ", payType='" + payType + '\'' +
                ", refundStatus='" + refundStatus + '\'' +
                ", refundFee='" + refundFee + '\'' +
                '}';
    }
}
