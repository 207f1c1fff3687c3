/*
 * Names three plan states (normal, paused and awaiting publish) and resolves a code string to its
 * constant.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.codec.binary.StringUtils;

/**
 * 方案状态枚举
 */

public enum PlanStatusEnum {
    NORMAL("NORMAL", "正常"),
    PAUSE("PAUSE", "暂停"),
    TO_PUBLISH("TO_PUBLISH", "待发布");

    private String code;

    private String desc;

    PlanStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares with commons-codec StringUtils.equals and needs an exact match, so "normal" returns
     * null, as does any unknown code.
     */
    public static PlanStatusEnum getByCode(String code) {
        for (PlanStatusEnum enumVal : PlanStatusEnum.values()) {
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
