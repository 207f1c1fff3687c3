package com.soldatia.center.common.entityd.qiho.ordertmp;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_order_tmp: a submitted order waiting for its checks, or kept back by one
 * (orderStatus an OrderTmpStatusEnum num, riskCheck the OrderTmpRiskCheckFailEnum num, remark why).
 */
@Data
public class BaiqiOrderTmpEntity {

    private Long id;
    private String orderId;
    private Long merchantId;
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
    private String areaNum;
    private String idCard;
    private String message;
    private String payType;
    private String delivery;
    private Integer orderStatus;
    private Integer riskCheck;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
