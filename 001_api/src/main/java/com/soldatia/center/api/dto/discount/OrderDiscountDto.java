package com.soldatia.center.api.dto.discount;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The discount an order was placed with: the coupon used and the amount taken off, in cents.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderDiscountDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long couponId;
    private Integer discountAmt;
}
