package com.soldatia.center.biz.event;

import lombok.Data;

/**
 * An order was shipped: its waybill number, and whom to tell.
 */
@Data
public class LogisticsInfoUpdateEvent {

    private String orderId;

    private String postId;

    private String mobile;

    private String consumerName;
}
