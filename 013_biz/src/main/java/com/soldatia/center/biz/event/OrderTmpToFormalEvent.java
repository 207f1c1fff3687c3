package com.soldatia.center.biz.event;

/**
 * A temporary order passed its checks (or was marked valid by hand) and becomes a formal order.
 */
public class OrderTmpToFormalEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
