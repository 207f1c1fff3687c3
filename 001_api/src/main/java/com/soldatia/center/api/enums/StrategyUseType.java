package com.soldatia.center.api.enums;

/**
 * The scope of a strategy: every merchant, or only the merchants linked to it.
 */
public enum StrategyUseType {

    ALL(0, "全部商家"),
    PART(1, "部分商家");

    private final int value;
    private final String desc;

    StrategyUseType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a value, or null for a null or unknown value. */
    public static StrategyUseType findByValue(Integer value) {
        for (StrategyUseType e : values()) {
            if (value != null && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
