/*
 * Holds express company entries with a code, a display name and a logistics name. Codes or names
 * are resolved through two static hash maps that are filled once when the class initializes.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum ExpressCompanyEnum {
    ALL("ALL", "全部类型", "全部类型"),
    YTO("YTO", "圆通COD", "圆通速递"),
    /**
     * YTO and YTO_PAID share the logisticsName "圆通速递", which is also YTO_PAID's name, so getByName
     * for that text returns YTO_PAID.
     */
    YTO_PAID("YTO_PAID", "圆通速递", "圆通速递"),;

    private String code;

    private String name;

    private String logisticsName;

    private ExpressCompanyEnum(String code, String name, String logisticsName) {
        this.code = code;
        this.name = name;
        this.logisticsName = logisticsName;
    }

    /**
     * Declared before the static block so that both maps exist when it runs. Enum constants are
     * created before either, so values() is complete by then.
     */
    private static Map<String, ExpressCompanyEnum> enumMap = Maps.newHashMap();

    private static Map<String, ExpressCompanyEnum> nameEnumMap = Maps.newHashMap();

    public static ExpressCompanyEnum getExpressCompanyByCode(String code) {
        return enumMap.get(code);
    }

    /**
     * Performs the same map lookup as getExpressCompanyByCode. A missing or null code returns
     * null, since no null key is ever stored.
     */
    public static ExpressCompanyEnum getByCode(String code) {
        return enumMap.get(code);
    }

    public static ExpressCompanyEnum getByName(String name) {
        return nameEnumMap.get(name);
    }

    static {
        for (ExpressCompanyEnum it : ExpressCompanyEnum.values()) {
            enumMap.put(it.code, it);
            nameEnumMap.put(it.name, it);
        }

    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogisticsName() {
        return logisticsName;
    }
}
