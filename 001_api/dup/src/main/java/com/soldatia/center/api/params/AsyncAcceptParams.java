/*
 * Carries one asynchronous payment acceptance: the order id, the serial number, the account, the
 * amount received and the payment type. It is a plain serializable holder with getters, setters
 * and a readable toString.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class AsyncAcceptParams implements Serializable {
    private String orderId;
    private String outSqeNo;
    private String account;
    private Integer receiptAmount;
    private String payType;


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

    @Override
    public String toString() {
        // Prints every field, with unset ones as null; receiptAmount is quoted like the strings
        // even though it is a number, e.g. receiptAmount='100'.
        return "AsyncAcceptParams{" +
                "orderId='" + orderId + '\'' +
                ", outSqeNo='" + outSqeNo + '\'' +
                ", account='" + account + '\'' +
                ", receiptAmount='" + receiptAmount + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
