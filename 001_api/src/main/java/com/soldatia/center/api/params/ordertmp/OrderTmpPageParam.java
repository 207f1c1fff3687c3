package com.soldatia.center.api.params.ordertmp;

import com.soldatia.center.api.params.PageQueryParams;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A page of temporary orders: each field given narrows the query; startTime and endTime bound the
 * time the order was submitted.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderTmpPageParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private Long itemId;
    private String mobile;
    private Long merchantId;
    private Integer orderStatus;
    private Date startTime;
    private Date endTime;
}
