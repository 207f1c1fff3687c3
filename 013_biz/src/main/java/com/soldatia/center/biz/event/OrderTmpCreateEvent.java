package com.soldatia.center.biz.event;

import com.soldatia.center.common.annotations.AsyncEvent;

/**
 * A temporary order was submitted and stored: its checks run on another thread.
 */
@AsyncEvent
public class OrderTmpCreateEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
