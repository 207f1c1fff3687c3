/*
 * Four top-level after-sale states, each carrying a code string equal to its constant name and a
 * display description, read through getCode and getDesc.
 */
package com.soldatia.center.api.enums;

/**
 * 售后单一级状态; each sub-status of AfterSaleOrderSubStatusEnum maps to one of them.
 */
public enum AfterSaleOrderStatusEnum {

    TO_COMFIRM("TO_COMFIRM", "申请中"),
    AFTER_SALEING("AFTER_SALEING", "售后中"),
    SUCCESS("SUCCESS", "售后成功"),
    CANCLE("CANCLE", "售后取消");

    private final String code;
    private final String desc;

    AfterSaleOrderStatusEnum(String code, String desc) {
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
