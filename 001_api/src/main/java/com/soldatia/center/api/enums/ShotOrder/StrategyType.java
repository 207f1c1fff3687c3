package com.soldatia.center.api.enums.ShotOrder;

/**
 * When a strategy acts: on a placed order awaiting approval, before an order is placed, or on a
 * temporary order while it is filtered.
 */
public enum StrategyType {

    SHOT_ORDER(1, "踢单策略"),
    AHEAD_PREVENT_ORDER(2, "下单前拦截策略"),
    FILTER_ORDER_RULE(3, "过滤规则");

    private final int code;
    private final String desc;

    StrategyType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a code, or null for a null or unknown code. */
    public static StrategyType findByCode(Integer code) {
        for (StrategyType e : values()) {
            if (code != null && e.code == code) {
                return e;
            }
        }
        return null;
    }
}
