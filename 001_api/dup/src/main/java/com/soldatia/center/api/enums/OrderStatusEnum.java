/*
 * Defines the six trade order states, each pairing a stored code with a Chinese display
 * description, and resolves a code string back to its constant by scanning values() in declaration
 * order.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 交易订单状态
 */
public enum OrderStatusEnum {


    /**
     * 待付款
     */
    TO_PAY("TO_PAY", "待付款"),
    /**
     * 待审核
     */
    TO_APPROVE("TO_APPROVE", "待审核"),
    /**
     * 待发货
     */
    TO_SEND("TO_SEND", "待发货"),
    /**
     * 已发货
     */
    SEND_OUT("SEND_OUT", "已发货"),
    /**
     * 交易成功
     */
    SUCCESS("SUCCESS", "交易成功"),
    /**
     * 交易关闭
     */
    CLOSED("CLOSED", "交易关闭");

    private String code;
    private String desc;

    OrderStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null when nothing matches, including a null argument, because StringUtils.equals
     * treats null as equal only to null and every code here is non-null.
     */
    public static OrderStatusEnum getByCode(String code) {
        for (OrderStatusEnum enumVal : OrderStatusEnum.values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
