package com.soldatia.center.api.enums;

/**
 * 售后单一级状态
 */
public enum AfterSaleOrderStatusEnum {

    /**
     * 申请中
     */
    TO_COMFIRM("TO_COMFIRM"),
    /**
     * 售后中
     */
    AFTER_SALEING("AFTER_SALEING"),
    /**
     * 售后成功
     */
    SUCCESS("SUCCESS"),
    /**
     * 售后取消
     */
    CANCLE("CANCLE");

    private final String code;

    AfterSaleOrderStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
