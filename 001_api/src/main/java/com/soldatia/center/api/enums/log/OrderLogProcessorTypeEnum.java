/*
 * Defines eleven order-log processor kinds, each pairing an Integer type code from 1 to 11 with a
 * description read through getters; nothing here maps a code back to its constant.
 */
package com.soldatia.center.api.enums.log;

public enum OrderLogProcessorTypeEnum {
    TMP_ORDER_CREATE(1,"临时订单创建"),

    NORMAL_ORDER_CREATE(2,"正式订单创建"),

    AUDIT_ORDER(3,"订单审核"),

    DELIVER_ORDER(4,"发货"),

    SIGN_ORDER(5,"签收"),

    CANCEL_ORDER(6,"取消订单"),

    CONFIRM_ORDER(7,"人工确认"),

    AFTER_SALE(8,"售后"),

    CLOSE_ORDER(9,"关闭订单"),

    PAY_ORDER(10,"付款"),

    TMP_ORDER_INVALID(11,"临时订单无效");


    private Integer type;

    private String desc;

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    OrderLogProcessorTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
