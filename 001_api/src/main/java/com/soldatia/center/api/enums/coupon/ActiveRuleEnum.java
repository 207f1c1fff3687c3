package com.soldatia.center.api.enums.coupon;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 活动规则: who may take an activity's coupons. An activity with a blank rule has no restriction.
 */
public enum ActiveRuleEnum implements AstrictMark {
    /** 新人专享: only a mobile that has taken no coupon before */
    NEWS("NEWS", "新人专享");

    private static final Map<String, ActiveRuleEnum> MAP = Arrays.stream(values())
            .collect(Collectors.toMap(ActiveRuleEnum::getCode, v -> v));

    private final String code;

    private final String desc;

    ActiveRuleEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 根据code获取, null for an unknown code
     */
    public static ActiveRuleEnum getByCode(String code) {
        return code == null ? null : MAP.get(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
