package com.soldatia.center.common.entity.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_logistics_order: the shipment of an order and its state.
 */
@Data
public class LogisticsOrderEntity {

    private Long id;
    private String orderId;
    private String postId;
    private String logisticsCode;
    private String logisticsName;
    private String logisticsStatus;
    private Date gmtCreate;
    private Date gmtModified;
    /** The system's number of the shipment. */
    private String logisticsId;
    private String erpId;
    /** A LogisticsOrderStatusEnum code. */
    private String orderStatus;
    private String consumerName;
    private String mobile;
    private String province;
    private Long itemId;
    private String itemName;
    private String itemNo;
    private String skuNo;
    /** Who traces the waybill: 0 the express bird, 2 (trace type 3) KuaiDi100. */
    private Integer expressFlag;
    private Integer traceType;
}
