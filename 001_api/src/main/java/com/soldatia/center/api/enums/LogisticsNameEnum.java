/*
 * Recognizes carrier display names and maps them to system carrier codes. Several names share one
 * code, so the name lookup is precise while the code lookup returns only the first constant with
 * that code.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

public enum LogisticsNameEnum {
    YTO("YTO", "圆通速递"),
    BEST_EX("BEST_EX", "汇通快运"),
    JD("JD", "京邦达"),
    /**
     * EMS_YOUBAO is declared before EMS and both have the code "EMS", so getByCode("EMS") returns
     * EMS_YOUBAO.
     */
    EMS_YOUBAO("EMS", "E邮宝"),
    STO("STO", "申通"),
    EMS("EMS", "EMS"),
    YTO2("YTO", "圆通"),
    HHTT("HHTT", "天天快递"),
    SF("SF", "顺丰快递"),
    SF_GJ("SF", "顺丰国际"),
    YD("YD", "韵达"),
    ZTO("ZTO", "中通"),
    HTKY("BEST_EX", "汇通"),
    STO2("STO", "申通快运"),
    UAPEX("UAPEX", "全一"),
    FEDEX("FEDEX", "联邦快递"),
    JD2("JD", "京东快递");

    private String code;

    private String name;

    LogisticsNameEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the first declared constant with the code, or null if none matches. For example,
     * "YTO" gives YTO rather than YTO2, and "JD" gives JD rather than JD2.
     */
    public static LogisticsNameEnum getByCode(String code) {
        for (LogisticsNameEnum enumVal : LogisticsNameEnum.values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    /**
     * Names are unique, so an exact name such as "顺丰国际" returns SF_GJ, whose code is SF.
     */
    public static LogisticsNameEnum getByName(String name) {
        for (LogisticsNameEnum enumVal : LogisticsNameEnum.values()) {
            if (StringUtils.equals(name, enumVal.getName())) {
                return enumVal;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
