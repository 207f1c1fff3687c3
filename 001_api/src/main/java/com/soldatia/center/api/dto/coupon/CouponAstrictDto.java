/*
 * A restriction on using one coupon, keyed by couponId, with the rule held as a plain string in
 * astrictRule.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 优惠券的限制
 */
@Data
public class CouponAstrictDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long couponId;

    private String astrictRule;

    private Date gmtCreate;

    private Date gmtModified;
}
