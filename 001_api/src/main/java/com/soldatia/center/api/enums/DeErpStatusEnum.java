/*
 * Three shipping states whose codes equal their constant names. The lookup compares codes exactly
 * and case-sensitively and returns the matching constant, or null rather than an exception for an
 * unknown or null code, so callers must check the result.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 发货状态
 */
public enum  DeErpStatusEnum {
    /**
     * 待发货
     */
    TO_NOTIFY("TO_NOTIFY", "待发货"),
    /**
     * 已发货
     */
    SUCCESS("SUCCESS", "已发货"),
    /**
     * 取消发货
     */
    FAILED("FAILED", "取消发货");


    private String code;
    private String desc;

    DeErpStatusEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static DeErpStatusEnum getByCode(String code) {
        for (DeErpStatusEnum enumVal : values()) {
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
