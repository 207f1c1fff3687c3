package com.soldatia.center.api.enums;

/**
 * Outcome of one row of a confirm-delivery file: a new logistics order, an updated one, or none.
 */
public enum OrderBatchDeliveryEnum {

    SUCCEED("SUCCEED", "发货成功"),
    UPDATED("UPDATED", "更新物流"),
    FAILED("FAILED", "发货失败");

    private final String code;
    private final String name;

    OrderBatchDeliveryEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
