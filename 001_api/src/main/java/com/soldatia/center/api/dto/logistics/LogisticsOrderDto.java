package com.soldatia.center.api.dto.logistics;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A logistics order: the shipment of an order under a waybill number (postId) of a company
 * (logisticsCode), with the tracker's state (logisticsStatus) and its LogisticsOrderStatusEnum code
 * (orderStatus).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String logisticsId;

    private String orderId;

    private String erpId;

    private String postId;

    private String logisticsCode;

    private String logisticsName;

    private String logisticsStatus;

    private String orderStatus;

    private String consumerName;

    private String mobile;

    private String province;

    private Long itemId;

    private String itemName;

    private String itemNo;

    private String skuNo;

    private Date gmtCreate;

    private Date gmtModified;
}
