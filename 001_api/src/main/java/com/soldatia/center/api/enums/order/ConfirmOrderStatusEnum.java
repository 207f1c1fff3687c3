/*
 * Enumerates confirm-order states, each pairing an integer code (0 to 2) with a Chinese label for
 * the sign-for outcome.
 */
package com.soldatia.center.api.enums.order;

public enum ConfirmOrderStatusEnum {

    INIT(0,"初始化"),
    SIGN_SUCCESS(1,"签收成功"),
    SIGN_OUT_SUCCESS(2,"退签成功");

    private Integer status;
    private String desc;

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    ConfirmOrderStatusEnum(Integer status,String desc){
        this.status = status;
        this.desc = desc;
    }
}
