/*
 * Records which coupon an order used, linking the order's string id to the coupon's numeric id,
 * with its timestamps.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 订单使用的优惠券
 */
@Data
public class CouponOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderId;

    private Long couponId;

    private Date gmtCreate;

    private Date gmtModified;
}
