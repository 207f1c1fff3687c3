/*
 * Carries one order: the consumer and address, amount, payment, fund and order states, and
 * delivery. Its single item line is nested as orderItem. Lombok's equals and hashCode leave
 * BaseDto out.
 */
package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An order: consumer, address, amount and states, with its item line.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String orderId;
    private Long merchantId;
    private String consumerName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String idCard;
    private String message;
    private Integer orderAmt;
    private String payType;
    private String fundStatus;
    private String orderStatus;
    private String remark;
    private String delivery;
    private String planCode;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * The order holds one OrderItemDto, not a list, so an order has exactly one item line here.
     */
    private OrderItemDto orderItem;
}
