package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.RemoteInvokeEnum;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the order queries (each one only when set), the page, and who asks. An export goes on
 * from the scrollId the previous part of it gave.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderPageParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private Long merchantId;
    private Long itemId;
    private String mobile;
    private String consumerName;
    private String orderStatus;
    private String payType;
    private Date startTime;
    private Date endTime;
    private RemoteInvokeEnum remoteInvoke;
    private String scrollId;
}
