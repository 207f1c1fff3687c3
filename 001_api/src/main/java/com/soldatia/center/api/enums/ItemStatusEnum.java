package com.soldatia.center.api.enums;

/**
 * The status of an item: on sale or off sale.
 */
public enum ItemStatusEnum {
    STATUS_ON("ON", "上架"),
    STATUS_OFF("OFF", "下架");

    private String code;
    private String desc;

    ItemStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
