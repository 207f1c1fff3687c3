/*
 * Holds only the id of the closed order, set through the setter after construction.
 */
package com.soldatia.center.biz.event;

/**
 * An order was closed.
 */
public class OrderClosedEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
