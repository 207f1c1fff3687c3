/*
 * A single ERP order type, SEND, whose code string equals its constant name.
 */
package com.soldatia.center.api.enums;

/**
 * ERP订单类型
 */
public enum ErpTypeEnum {

    /**
     * 发货
     */
    SEND("SEND");

    private final String code;

    ErpTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
