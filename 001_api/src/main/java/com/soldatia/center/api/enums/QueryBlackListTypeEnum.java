/*
 * Blacklist categories for queries, each a lowercase code string and a Chinese description;
 * getEnumByCode resolves a code string to its category through a static map filled at class load.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum  QueryBlackListTypeEnum {
    EXPRESS_COMPANY("express_company","快递公司黑名单"),
    MANUAL_PHONE_NUMBER("manual_phone_number","手机号-手动"),
    STRATEGY_PHONE_NUMBER("strategy_phone_number","手机号-策略"),
    MANUAL_REGION("manual_region","地区-手动"),
    STRATEGY_REGION("strategy_region","地区-策略"),
    EXPRESS_COMPANY_PUTO("epresss_company_puto","圆通普通件"),
    ORDER_PHONE_NUMBER("order_phone_number","手机-下单");

    private String code;
    private String desc;

    QueryBlackListTypeEnum(String code,String desc){
        this.code = code;
        this.desc = desc;
    }
    /**
     * Keyed by the code field, not name(), so callers must pass the declared code string exactly;
     * matching is case-sensitive and an unknown or null code yields null.
     */
    private static Map<String,QueryBlackListTypeEnum> enumMap = Maps.newHashMap();
    static {
        for(QueryBlackListTypeEnum it : QueryBlackListTypeEnum.values()){
            enumMap.put(it.code,it);
        }
    }
    public static QueryBlackListTypeEnum getEnumByCode(String code){
        return enumMap.get(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
