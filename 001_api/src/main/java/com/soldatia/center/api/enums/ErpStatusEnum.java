/*
 * Three notification states: waiting to notify, returned success and returned failure, each with a
 * code equal to its constant name. getByCode compares exactly and case-sensitively and returns
 * null, not an exception, for an unknown or null code.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 发货通知状态
 */
public enum  ErpStatusEnum {
    /**
     * 待通知
     */
    TO_NOTIFY("TO_NOTIFY", "待通知"),
    /**
     * 返回成功
     */
    SUCCESS("SUCCESS", "返回成功"),
    /**
     * 返回失败
     */
    FAILED("FAILED", "返回失败");


    private String code;
    private String desc;

    ErpStatusEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static ErpStatusEnum getByCode(String code) {
        for (ErpStatusEnum enumVal : values()) {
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
