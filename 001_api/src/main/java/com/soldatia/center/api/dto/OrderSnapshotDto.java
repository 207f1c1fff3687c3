/*
 * Carries one order flattened into a single object. The order, item line, consumer, payment,
 * logistics and channel fields sit side by side rather than in nested dtos like OrderDto and
 * ChannelInfoDto. The string codes fundStatus, orderStatus and delivery also have enum views
 * further down. Lombok generates plain accessors, so nothing keeps a code and its enum in step: a
 * caller that sets one must set the other. The list of replies is a further nested collection
 * carried alongside the row's own columns.
 */
package com.soldatia.center.api.dto;

import com.soldatia.center.api.dto.reply.UserReplyDto;
import com.soldatia.center.api.enums.DeliveryEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One order as its snapshot row holds it (order, item, consumer, payment and channel in one), plus
 * the enum views of its codes and what the queries add (merchant name, anti-cheat rules, replies).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderSnapshotDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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
    private String smsRetCode;
    private String anticheatRules;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Enum view of fundStatus. It is not derived from that string, so the two can disagree if only
     * one is set.
     */
    private FundStatusEnum fundStatusEnum;
    private OrderStatusEnum orderStatusEnum;
    private DeliveryEnum deliveryEnum;
    /**
     * Stays null unless a caller sets it. No default list is created here.
     */
    private List<UserReplyDto> userReplyList;
}
