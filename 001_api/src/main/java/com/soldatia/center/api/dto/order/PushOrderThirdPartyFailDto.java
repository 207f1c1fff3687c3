/*
 * Serializable but not a BaseDto, it carries the order id, merchant, item, buyer name and mobile,
 * status and order time of each failed push.
 */
package com.soldatia.center.api.dto.order;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * An order whose push to a third party failed.
 */
@Data
public class PushOrderThirdPartyFailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private Long merchantId;
    private String itemName;
    private String consumerName;
    private String mobile;
    private String orderStatus;
    private Date orderTime;
}
