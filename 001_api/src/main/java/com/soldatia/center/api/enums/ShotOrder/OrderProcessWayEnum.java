/*
 * Lists the three processing modes (manual review, manual retrieval, SMS retrieval). Each val
 * equals its constant's name and msg holds the display label.
 */
package com.soldatia.center.api.enums.ShotOrder;

import org.apache.commons.lang.StringUtils;

/**
 * 结果进行为拦截的方式
 */
public enum OrderProcessWayEnum {
    /** 人工审单 */
    MANUAL_CHECK("MANUAL_CHECK", "人工审单"),
    /** 人工捞单 */
    MANUAL_GAIN("MANUAL_GAIN", "人工捞单"),
    /** 短信捞单方式 */
    NOTE_GAIN("NOTE_GAIN", "短信捞单");

    String val;
    String msg;

    OrderProcessWayEnum(String val, String msg) {
        this.val = val;
        this.msg = msg;
    }

    /**
     * Unlike valueOf, this returns null instead of throwing for blank or unknown input. Matching
     * is exact, so "manual_check" gives null.
     */
    public static OrderProcessWayEnum fromVal(String val) {
        if (StringUtils.isBlank(val)) {
            return null;
        }
        for (OrderProcessWayEnum strategyProcessWayEnum : values()) {
            if (strategyProcessWayEnum.getVal().equals(val)) {
                return strategyProcessWayEnum;
            }
        }
        return null;
    }

    public String getVal() {
        return val;
    }

    public String getMsg() {
        return msg;
    }
}
