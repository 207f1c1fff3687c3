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
}
