package com.soldatia.center.api.enums.coupon;

/**
 * 优惠券限制
 */
public interface AstrictMark {

}
