/*
 * Lists Chinese provinces and regions, each with a six-digit address code, its name and a broad
 * region label, and looks constants up either by code or by region label. Both lookups scan
 * values() in declaration order using the null-safe equals from commons-codec StringUtils.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.codec.binary.StringUtils;

/**
 * 中国省份
 */
public enum AreaEnum {

    //华北
    北京市("110000", "北京市", "华北"),

    天津市("120000", "天津市", "华北"),

    河北省("130000", "河北省", "华北"),

    山西省("140000", "山西省", "华北"),

    内蒙古自治区("150000", "内蒙古自治区", "华北"),

    //东北
    辽宁省("210000", "辽宁省", "东北"),

    吉林省("220000", "吉林省", "东北"),

    黑龙江省("230000", "黑龙江省", "东北"),

    //华东
    上海市("310000", "上海市", "华东"),

    江苏省("320000", "江苏省", "华东"),

    浙江省("330000", "浙江省", "华东"),

    安徽省("340000", "安徽省", "华东"),

    福建省("350000", "福建省", "华东"),

    江西省("360000", "江西省", "华中"),

    山东省("370000", "山东省", "华东"),

    //华中
    河南省("410000", "河南省", "华中"),

    湖北省("420000", "湖北省", "华中"),

    湖南省("430000", "湖南省", "华中"),

    //华南
    广东省("440000", "广东省", "华南"),

    广西壮族自治区("450000", "广西壮族自治区", "华南"),

    海南省("460000", "海南省", "华南"),

    //西南
    重庆市("500000", "重庆市", "西南"),

    四川省("510000", "四川省", "西南"),

    贵州省("520000", "贵州省", "西南"),

    云南省("530000", "云南省", "西南"),

    西藏自治区("540000", "西藏自治区", "西南"),

    //西北
    陕西省("610000", "陕西省", "西北"),

    甘肃省("620000", "甘肃省", "西北"),

    青海省("630000", "青海省", "西北"),

    宁夏回族自治区("640000", "宁夏回族自治区", "西北"),

    新疆维吾尔自治区("650000", "新疆维吾尔自治区", "西北"),

    //港澳台
    台湾省("710000", "台湾省", "港澳台"),

    香港特别行政区("810000", "香港特别行政区", "港澳台"),

    澳门特别行政区("820000", "澳门特别行政区", "港澳台");

    //区域码
    private String type;
    //地址码
    private String code;
    //名称
    private String name;

    /**
     * 根据地址码获取Enum
     * @param code
     * @return
     */
    public static AreaEnum getAreaEnumByCode(String code){
        // Returns the first constant whose code matches exactly: "330000" gives 浙江省, while an
        // unknown code, a short form such as "33", or null gives null.
        for(AreaEnum area : values()){
            if(StringUtils.equals(code, area.getCode())){
                return area;
            }
        }
        return null;
    }


    /**
     * 根据区域信息获取Enum
     * @param type
     * @return
     */
    public static List<AreaEnum> getAreaEnumByType(String type){
        // Builds a new list on each call, so callers may modify it. Constants are grouped by their
        // third constructor argument, not by the comment headings above them, so "华中" returns 江西省
        // as well as 河南省, 湖北省 and 湖南省. An unmatched label gives an empty list, never null.
        List<AreaEnum> list = Lists.newArrayList();
        for(AreaEnum area : values()){
            if(StringUtils.equals(type, area.getType())){
                list.add(area);
            }
        }
        return list;
    }

    AreaEnum(String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
