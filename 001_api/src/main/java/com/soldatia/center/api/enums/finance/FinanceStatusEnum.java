package com.soldatia.center.api.enums.finance;

/**
 * 资金账户状态.
 */
public enum FinanceStatusEnum {

    NORMAL(1, "正常"),
    FROZEN(2, "冻结");

    private final int code;
    private final String desc;

    FinanceStatusEnum(int code, String desc) {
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
    public static FinanceStatusEnum getByCode(Integer code) {
        for (FinanceStatusEnum e : values()) {
            if (code != null && e.code == code) {
                return e;
            }
        }
        return null;
    }
}
