package com.soldatia.center.api.params;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the after-sale order query (each one only when set), and the page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String afterSaleId;
    private String orderId;
    private Long merchantId;
    private String mobile;
    private String afterSaleType;
    private String afterSaleStatus;
    private String afterSaleSubStatus;
    private Date startTime;
    private Date endTime;
}
