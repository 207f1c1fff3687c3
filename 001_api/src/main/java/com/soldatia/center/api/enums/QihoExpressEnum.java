/*
 * Courier companies, each with a short code and a Chinese display name, looked up by either
 * through two static hash maps filled once when the enum loads.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum  QihoExpressEnum {

    //快递公司
 YTO("YTO","圆通速递"),
 BEST_EX("BEST_EX","百世汇通"),
 JD("JD","京东快递"),
 ZTO("ZTO","中通快递"),
 STO("STO","申通快递"),
 YD("YD","韵达快递"),
 SF("SF","顺丰快递"),
 DBL("DBL","德邦物流");

    private String code;
    private String name;
    QihoExpressEnum(String code,String name){
        this.code = code;
        this.name = name;
    }
    /**
     * Both maps are filled in the static block below, after every constant exists; a duplicate
     * code or name would keep only the last-declared constant.
     */
    private static Map<String,QihoExpressEnum> enumMap = Maps.newHashMap();
    private static Map<String,QihoExpressEnum> nameEnumMap = Maps.newHashMap();
    static {
        for(QihoExpressEnum it : QihoExpressEnum.values()){
            enumMap.put(it.code,it);
            nameEnumMap.put(it.name,it);
        }
    }

    public static QihoExpressEnum getByCode(String code){
        return enumMap.get(code);
    }
    public static QihoExpressEnum getByName(String name){
        return nameEnumMap.get(name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
