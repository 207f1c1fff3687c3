/*
 * A join record that ties one coupon to one campaign by their ids, with its creation and change
 * times.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 优惠券与活动的关联
 */
@Data
public class CouponActiveDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long activeId;

    private Long couponId;

    private Date gmtCreate;

    private Date gmtModified;
}
