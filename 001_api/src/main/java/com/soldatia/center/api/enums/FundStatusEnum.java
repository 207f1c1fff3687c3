package com.soldatia.center.api.enums;

/**
 * Payment state of an order or of one of its fund orders.
 */
public enum FundStatusEnum {

    TO_PAY("TO_PAY", "待付款"),
    SUCCESS("SUCCESS", "付款成功"),
    FAILED("FAILED", "付款失败");

    private final String code;
    private final String desc;

    FundStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a code, or null for a null or unknown code. */
    public static FundStatusEnum getEnumByCode(String code) {
        for (FundStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
