/*
 * Two coupon states keyed by an Integer val, 0 for unused and 1 for used, each with a display
 * description.
 */
package com.soldatia.center.api.enums.coupon;

/**
 * 用户优惠券状态
 */
public enum CouponStatusEnum {
    /** 未使用 */
    UN_USE(0, "未使用"),
    /** 已使用 */
    USED(1, "已使用");

    private final Integer val;

    private final String desc;

    CouponStatusEnum(Integer val, String desc) {
        this.val = val;
        this.desc = desc;
    }

    /**
     * The value is a boxed Integer, so compare it with equals rather than == against other Integer
     * values.
     */
    public Integer getVal() {
        return val;
    }

    public String getDesc() {
        return desc;
    }
}
