/*
 * A coupon that one mobile number received in a campaign. It carries a copy of the coupon's name,
 * value, condition and astrictRule, together with its own status, validity window and the order
 * that used it.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 用户领取的优惠券
 */
@Data
public class CouponConsumerDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String mobile;

    private Long activeId;

    private Long couponId;

    private String couponName;

    private Integer couponValue;

    private String employConditType;

    private Integer employCondit;

    /** CouponStatusEnum 的 val */
    private Integer couponStatus;

    private Date startTime;

    private Date expireTime;

    /** 使用时间 */
    private Date employTime;

    private String orderId;

    private String astrictRule;

    private Date gmtCreate;

    private Date gmtModified;
}
