/*
 * Serializable holder for an order id, a match flag and a cache key, passed together as one push
 * parameter.
 */
package com.soldatia.center.api.enums.ordertmp;

import java.io.Serializable;

public class XMTPushParam implements Serializable {

    private String orderId;
    private boolean match;
    private String cacheKey;

    public XMTPushParam() {

    }

    /**
     * Leaves cacheKey null, so callers that need it must call setCacheKey afterwards.
     */
    public XMTPushParam(String orderId, boolean match) {
        this.orderId = orderId;
        this.match = match;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
