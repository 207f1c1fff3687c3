/*
 * Lists the order approval states and resolves a code through a static map built once from
 * values() when the class initializes.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 订单审核状态
 *
 */

public enum OrderApprovalStatusEnum {

    /**
     * 待审核
     */
    TO_APPROVE("TO_APPROVE", "待审核"),
    /**
     * 审核失败
     */
    APPROVE_FAILD("APPROVE_FAILD", "审核失败"),
    /**
     * 审核成功
     */
    APPROVE_SUCCESS("APPROVE_SUCCESS", "审核成功");
    private String code;
    private String desc;

    OrderApprovalStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Declared before the static block, so the map exists before it is filled. getEnumByCode
     * returns null for an unknown code, and codes must be passed exactly as spelled, such as
     * "APPROVE_FAILD".
     */
    private static Map<String, OrderApprovalStatusEnum> enumMap = Maps.newHashMap();

    public static OrderApprovalStatusEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }

    static {
        for (OrderApprovalStatusEnum it : OrderApprovalStatusEnum.values()) {
            enumMap.put(it.code, it);
        }
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
