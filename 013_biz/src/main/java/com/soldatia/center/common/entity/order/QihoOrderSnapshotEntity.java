package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_snapshot: an order with its item, consumer, payment and channel in one row,
 * the row the order queries read. merchantName is filled by the queries, not stored.
 */
@Data
public class QihoOrderSnapshotEntity {

    private Long id;
    private String orderId;
    private Long merchantId;
    private String merchantName;
    private Long itemId;
    private String itemName;
    private String itemShortName;
    private String itemNo;
    private Long skuId;
    private String skuNo;
    private String skuName;
    private Integer quantity;
    private Integer sellingPrice;
    private Integer itemCost;
    private Integer orderAmt;
    private String consumerName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String idCard;
    private String message;
    private String payType;
    private String fundStatus;
    private String orderStatus;
    private String orderApprovalStatus;
    private String remark;
    private String delivery;
    private String orderProcessWay;
    private Date processTime;
    private String logisticsStatus;
    private String logisticsCode;
    private String logisticsName;
    private String postId;
    private String url;
    private Long skinId;
    private String tuiaId;
    private String tuiaCid;
    private String ip;
    private String channelId;
    private Long appId;
    private String flags;
    private Date gmtCreate;
    private Date gmtModified;
}
