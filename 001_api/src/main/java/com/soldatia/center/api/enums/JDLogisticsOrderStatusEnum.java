/*
 * Maps JD logistics event descriptions onto system logistics status codes. Several constants share
 * one code, so lookup by code and lookup by description behave differently.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

public enum JDLogisticsOrderStatusEnum {
    JD_SUCCESS("SUCCESS", "妥投"),
    JD_ACCEPT("ACCEPT", "快递签收"),
    /**
     * Five constants share the code UNDER_WAY, so getByCode("UNDER_WAY") always returns
     * JD_UNDER_WAY_GET, the first one declared.
     */
    JD_UNDER_WAY_GET("UNDER_WAY", "接货中心接货"),
    JD_UNDER_WAY_CENTER_CHECK("UNDER_WAY", "分拣中心验货"),
    JD_UNDER_WAY_CENTER_GET("UNDER_WAY", "分拣中心发货"),
    JD_UNDER_SITE_ACCEPT("UNDER_WAY", "站点收货"),
    JD_UNDER_SITE_CHECK("UNDER_WAY", "站点验货"),
    JD_SENT_SCAN("SENT_SCAN", "配送员收货"),
    JD_REJECTED("REJECTED", "拒收"),
    JD_FAILED("FAILED", "再投"),;

    private String code;

    private String desc;

    JDLogisticsOrderStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans in declaration order and returns the first constant whose code matches, or null if
     * none does.
     */
    public static JDLogisticsOrderStatusEnum getByCode(String code) {
        for (JDLogisticsOrderStatusEnum enumVal : JDLogisticsOrderStatusEnum.values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    /**
     * Descriptions are unique, so this returns the exact event constant. For example, "站点验货" gives
     * JD_UNDER_SITE_CHECK, whose code is UNDER_WAY.
     */
    public static JDLogisticsOrderStatusEnum getByDesc(String desc) {
        for (JDLogisticsOrderStatusEnum enumVal : JDLogisticsOrderStatusEnum.values()) {
            if (StringUtils.equals(desc, enumVal.getDesc())) {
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
