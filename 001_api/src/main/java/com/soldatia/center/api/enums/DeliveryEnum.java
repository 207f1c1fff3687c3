package com.soldatia.center.api.enums;

/**
 * How an order is shipped: by the merchant by hand, or through its ERP.
 */
public enum DeliveryEnum {

    MANUAL("MANUAL", "手动发货"),
    ERP("ERP", "ERP发货");

    private final String code;
    private final String desc;

    DeliveryEnum(String code, String desc) {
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
    public static DeliveryEnum getByCode(String code) {
        for (DeliveryEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
