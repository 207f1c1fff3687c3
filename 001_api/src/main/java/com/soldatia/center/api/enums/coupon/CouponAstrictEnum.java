package com.soldatia.center.api.enums.coupon;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 优惠券使用条件: when a consumer's coupon may be used on an order.
 */
public enum CouponAstrictEnum implements AstrictMark {
    /** 无门槛 */
    NONE("NONE", "无门槛"),
    /** 满额可用: selling price times quantity reaches the coupon's threshold */
    FULL_AMOUNT("FULL_AMOUNT", "满额可用");

    private static final Map<String, CouponAstrictEnum> MAP = Arrays.stream(values())
            .collect(Collectors.toMap(CouponAstrictEnum::getCode, v -> v));

    private final String code;

    private final String desc;

    CouponAstrictEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 根据code获取, null for an unknown code
     */
    public static CouponAstrictEnum getByCode(String code) {
        return code == null ? null : MAP.get(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
