package com.soldatia.center.api.enums;

/**
 * What an uploaded delivery file asks for: confirm its orders as shipped, or cancel them.
 */
public enum DeliveryRecordTypeEnum {

    CONFIRM(1, "确认发货"),
    CANCEL(2, "取消发货");

    private final Integer code;
    private final String desc;

    DeliveryRecordTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A null or unknown code returns null.
     */
    public static DeliveryRecordTypeEnum getByCode(Integer code) {
        for (DeliveryRecordTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
