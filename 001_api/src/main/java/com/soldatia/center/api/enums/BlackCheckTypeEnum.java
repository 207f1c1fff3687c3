package com.soldatia.center.api.enums;

/**
 * 黑名单检测方式
 */
public enum BlackCheckTypeEnum {
    /**
     * This enum has no code field, so its only string form is the constant's name().
     */
    MOBILE,//手机号检测
    REGION//地区检测
}
