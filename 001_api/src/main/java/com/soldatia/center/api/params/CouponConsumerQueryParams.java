/*
 * Adds four optional coupon filters (mobile, activity, coupon, status) to the inherited offset and
 * max; equality also compares those paging fields.
 */
package com.soldatia.center.api.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户优惠券分页查询条件; a null field does not filter
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CouponConsumerQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String mobile;

    private Long activeId;

    private Long couponId;

    private Integer couponStatus;
}
