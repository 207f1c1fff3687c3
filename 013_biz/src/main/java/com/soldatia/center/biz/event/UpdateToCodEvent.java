package com.soldatia.center.biz.event;

/**
 * An order was switched to cash on delivery.
 */
public class UpdateToCodEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
