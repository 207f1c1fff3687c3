package com.soldatia.center.api.enums;

import com.soldatia.center.api.enums.area.AreaCodeEnumerable;
import com.soldatia.center.api.enums.area.code.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
     * The trailing underscore keeps this name distinct from SHANXI; the two use codes "14" and
     * "61".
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

    /**
     * The capacity 24 is only a starting size. The set grows to hold all 35 codes and is filled
     * once, by the static block below.
     */
    public final static Set<String> CODES = new HashSet<>(24);

    static {
        // Static initialisers run after every constant is built, so values() is complete here.
        for (AreaCodeEnum value : AreaCodeEnum.values()) {
            CODES.add(value.getCode());
        }
    }

    /**
     * The district codes of each province, by province code. 台湾, 香港, 澳门 and 国外 have none here.
     */
    private static final Map<String, AreaCodeEnumerable> AREA_CODES = new HashMap<>();

    static {
        AREA_CODES.put("11", AreaCodeBJEnum.CODE_110000);
        AREA_CODES.put("12", AreaCodeTJEnum.CODE_120000);
        AREA_CODES.put("13", AreaCodeHBEnum.CODE_130000);
        AREA_CODES.put("14", AreaCodeSXEnum.CODE_140000);
        AREA_CODES.put("15", AreaCodeNMGEnum.CODE_150000);
        AREA_CODES.put("21", AreaCodeLNEnum.CODE_210000);
        AREA_CODES.put("22", AreaCodeJNEnum.CODE_220000);
        AREA_CODES.put("23", AreaCodeHLJEnum.CODE_230000);
        AREA_CODES.put("31", AreaCodeSHEnum.CODE_310000);
        AREA_CODES.put("32", AreaCodeJSEnum.CODE_320000);
        AREA_CODES.put("33", AreaCodeZJEnum.CODE_330000);
        AREA_CODES.put("34", AreaCodeAHEnum.CODE_340000);
        AREA_CODES.put("35", AreaCodeFJEnum.CODE_350000);
        AREA_CODES.put("36", AreaCodeJXEnum.CODE_360000);
        AREA_CODES.put("37", AreaCodeSDEnum.CODE_370000);
        AREA_CODES.put("41", AreaCodeHNEnum.CODE_410000);
        AREA_CODES.put("42", AreaCodeHUBEnum.CODE_420000);
        AREA_CODES.put("43", AreaCodeHUNEnum.CODE_430000);
        AREA_CODES.put("44", AreaCodeGDEnum.CODE_440000);
        AREA_CODES.put("45", AreaCodeGXEnum.CODE_450000);
        AREA_CODES.put("46", AreaCodeHANEnum.CODE_460000);
        AREA_CODES.put("50", AreaCodeCQEnum.CODE_500000);
        AREA_CODES.put("51", AreaCodeSCEnum.CODE_510000);
        AREA_CODES.put("52", AreaCodeGUZEnum.CODE_520000);
        AREA_CODES.put("53", AreaCodeYNEnum.CODE_530000);
        AREA_CODES.put("54", AreaCodeXZEnum.CODE_540000);
        AREA_CODES.put("61", AreaCodeSHXEnum.CODE_610000);
        AREA_CODES.put("62", AreaCodeGSEnum.CODE_620000);
        AREA_CODES.put("63", AreaCodeQHEnum.CODE_630000);
        AREA_CODES.put("64", AreaCodeNXEnum.CODE_640000);
        AREA_CODES.put("65", AreaCodeXJEnum.CODE_650000);
    }

    /**
     * The constant of a two-digit code, e.g. the first two digits of an id card; null if none.
     */
    public static AreaCodeEnum getByCode(String code) {
        for (AreaCodeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    /**
     * The district codes of this area; an area without a table knows no code.
     */
    public AreaCodeEnumerable getAreaCodeEnumerable() {
        return AREA_CODES.getOrDefault(code, value -> false);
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
