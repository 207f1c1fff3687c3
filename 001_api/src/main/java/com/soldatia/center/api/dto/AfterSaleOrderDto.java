package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An after-sale order of an order: its stage (AfterSaleOrderStageEnum), and the status and
 * sub-status that follow from it (AfterSaleOrderStatusEnum, AfterSaleOrderSubStatusEnum); the
 * return logistics; metaValue, free data of the callers kept as it is sent.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AfterSaleOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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
