/*
 * Maps two-digit region codes to province-level names, and gathers every code into CODES when the
 * class loads, so callers can test whether a code string is known with a set lookup instead of
 * scanning values().
 */
package com.soldatia.center.api.enums;

import java.util.HashSet;
import java.util.Set;

public enum AreaCodeEnum {
    /**
     * 行政区号编码及省、市、自治区、特别行政区
     */
    BEIJING("11", "北京"),
    TIANJIN("12", "天津"),
    HEBEI("13", "河北"),
    SHANXI("14", "山西"),
    NEIMENGGU("15", "内蒙古"),
    LIAONING("21", "辽宁"),
    JILIN("22", "吉林"),
    HEILONGJIANG("23", "黑龙江"),
    SHANGHAI("31", "上海"),
    JIANGSU("32", "江苏"),
    ZHEJIANG("33", "浙江"),
    ANHUI("34", "安徽"),
    FUJIAN("35", "福建"),
    JIANGXI("36", "江西"),
    SHANDONG("37", "山东"),
    HENAN("41", "河南"),
    HUBEI("42", "湖北"),
    HUNAN("43", "湖南"),
    GUANGDONG("44", "广东"),
    GUANGXI("45", "广西"),
    HAINAN("46", "海南"),
    CHONGQING("50", "重庆"),
    SICHUAN("51", "四川"),
    GUIZHOU("52", "贵州"),
    YUNNAN("53", "云南"),
    XIZANG("54", "西藏"),
    /**
     * Named with a trailing underscore because SHANXI is already taken by code "14"; the two
     * constants carry different codes.
     */
    SHANXI_("61", "陕西"),
    GANSU("62", "甘肃"),
    QINGHAI("63", "青海"),
    NINGXIA("64", "宁夏"),
    XINJIANG("65", "新疆"),
    TAIWAN("71", "台湾"),
    XIANGGANG("81", "香港"),
    AOMEN("82", "澳门"),
    GUIWAI("91", "国外");

    private final String code;
    private final String province;

    public final static Set<String> CODES = new HashSet<>(24);

    static {
        // Enum constants are created before this block runs, so values() already holds all 35
        // entries here.
        for (AreaCodeEnum value : AreaCodeEnum.values()) {
            CODES.add(value.getCode());
        }
    }

    AreaCodeEnum(String code, String province) {
        this.code = code;
        this.province = province;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }
}
