package com.soldatia.center.api.params;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the orders to go through page by page (each one only when set): the status, the
 * creation time from gmtCreateStart (included) to gmtCreateEnd (left out), and the id after which
 * the next page starts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String orderStatus;
    private Date gmtCreateStart;
    private Date gmtCreateEnd;
    private Long minId;
}
