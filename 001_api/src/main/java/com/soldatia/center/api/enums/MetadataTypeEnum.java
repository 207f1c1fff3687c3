/*
 * Names three metadata kinds with codes and descriptions, and resolves a code to its constant.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.codec.binary.StringUtils;

/**
 * 元数据类型枚举
 */

public enum MetadataTypeEnum {
    PRICE("PRICE", "价格"),
    DETAIL("DETAIL", "详情页"),
    SKIN("SKIN", "皮肤");

    private String code;

    private String desc;

    MetadataTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Uses commons-codec StringUtils.equals, which is null-safe and true only for two nulls or
     * equal contents, so an unknown code returns null.
     */
    public static MetadataTypeEnum getByCode(String code) {
        for (MetadataTypeEnum enumVal : MetadataTypeEnum.values()) {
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
