/*
 * Plain Lombok data holder with no base class, so equals and hashCode compare every field listed
 * here, id and timestamps included.
 */
package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_after_sale_order.
 */
@Data
public class QihoAfterSaleOrderEntity {

    private Long id;
    private String afterSaleId;
    private String orderId;
    private Long merchantId;
    private String itemName;
    private String account;
    private String consumerName;
    private String mobile;
    private String afterSaleType;
    private String afterSaleReason;
    private String stage;
    private String afterSaleStatus;
    private String afterSaleSubStatus;
    /**
     * refundAmt and refreightAmt are Integer wrappers, so they hold whole units and may be null
     * when unset.
     */
    private Integer refundAmt;
    private Integer refreightAmt;
    private String payType;
    private String remark;
    private String postId;
    private String logisticCode;
    private String metaValue;
    private Date gmtCreate;
    private Date gmtModified;
}
