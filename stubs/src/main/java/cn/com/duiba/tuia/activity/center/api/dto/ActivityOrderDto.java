// Stand-in for an order of the ad platform's activity-order service, another company's service that
// no registry serves: the members the program calls, and those the in-memory stand-in keeps.
package cn.com.duiba.tuia.activity.center.api.dto;

import java.io.Serializable;

public class ActivityOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private Long consumerId;
    /** The media app the order was placed in. */
    private Long appId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
