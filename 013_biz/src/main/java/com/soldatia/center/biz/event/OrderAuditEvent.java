/*
 * Mutable event bean pairing an order id with an audit result, set and read through plain
 * accessors.
 */
package com.soldatia.center.biz.event;

public class OrderAuditEvent {

    private String orderId;

    /**
     * Boxed Integer, so an unset result stays null instead of zero.
     */
    private Integer auditResult;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(Integer auditResult) {
        this.auditResult = auditResult;
    }
}
