/*
 * Dimensions for daily-statistics queries, each a code string and a Chinese label, resolved from a
 * code through a static map built at class load.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum  QueryStatisticsDayTypeEnum {
    ITEAM_QUERY("iteam_query","维度查询"),
    ADVERT_QUERY("advert_query","广告计划维度查询"),
    APP_QUERY("app_query","媒体维度查询"),
        COUPON_NUM_QUERY("Coupon_num_query","出券顺序维度查询");

    private String code;
    private String desc;

    QueryStatisticsDayTypeEnum(String code,String desc){
        this.code = code;
        this.desc = desc;
    }
    private static Map<String,QueryStatisticsDayTypeEnum> enumMap = Maps.newHashMap();
    static {
        for(QueryStatisticsDayTypeEnum it : QueryStatisticsDayTypeEnum.values()){
            enumMap.put(it.code,it);
        }
    }
    /**
     * Exact, case-sensitive match on the code field: "Coupon_num_query" gives COUPON_NUM_QUERY,
     * while "coupon_num_query" or null gives null.
     */
    public static QueryStatisticsDayTypeEnum getEnumByCode(String code){
        return enumMap.get(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
