/*
 * Lists blacklist kinds, each with a stored type key and a description, and looks them up through
 * a map built once when the enum class initializes.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 黑名单类型
 **/
public enum BlackListEnum {

    YUAN_TONG_COD("YUAN_TONG", "圆通货到付款配送地区黑名单"),
    PHONE_NUMBER("PHONENO", "手机号码黑名单"),
    REGION("REGION", "地区黑名单"),
    YUAN_TONG_PAIED("YUAN_TONG_PAIED", "圆通普通快递（在线支付）不配送地区黑名单"),
    PHONE_ORDER("PHONE_ORDER", "手机号下单黑名单");

    /**
     * Keyed by bkType, not by constant name, so getEnumByType("PHONENO") returns PHONE_NUMBER but
     * "PHONE_NUMBER" or null returns null. A repeated key would keep only the later constant.
     */
    private static Map<String, BlackListEnum> blackMap = Maps.newHashMap();

    static {
        for (BlackListEnum item : BlackListEnum.values()) {
            blackMap.put(item.getBkType(), item);
        }
    }

    private String bkType;
    private String describe;

    BlackListEnum(String bkType, String describe) {
        this.bkType = bkType;
        this.describe = describe;
    }

    /**
     * 根据黑名单类型获取枚举
     *
     * @param type 黑名单类型
     * @return
     */
    public static BlackListEnum getEnumByType(String type) {
        return blackMap.get(type);
    }

    public String getBkType() {
        return bkType;
    }

    public String getDescribe() {
        return describe;
    }


}
