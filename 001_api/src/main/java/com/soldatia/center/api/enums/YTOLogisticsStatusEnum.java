/*
 * Courier tracking statuses, each an uppercase code and a Chinese description, with hash-map
 * lookup by either, filled in a static block once all constants exist.
 */
package com.soldatia.center.api.enums;

import com.google.common.collect.Maps;

import java.util.Map;

public enum YTOLogisticsStatusEnum {
    ACCEPT("ACCEPT","接单"),

    UNACCEPT("UNACCEPT","不接单"),

    GOT("GOT","已收件"),

    NOT_SEND("NOT_SEND","揽收失败"),

    ARRIVAL("ARRIVAL","已收入"),

    DEPARTURE("DEPARTURE","已发出"),

    PACKAGE("PACKAGE","已打包"),

    UNPACK("UNPACK","已拆包"),

    SENT_SCAN("SENT_SCAN","派件"),

    SIGNED("SIGNED","签收成功"),

    FAILED("FAILED","签收失败");

    private String code;
    private String desc;
    YTOLogisticsStatusEnum(String code, String desc){
        this.code=code;
        this.desc=desc;
    }
    private static Map<String,YTOLogisticsStatusEnum> enumMap = Maps.newHashMap();
    /**
     * getByName reads this map, which is keyed by desc, so it expects the Chinese description
     * rather than the code or name().
     */
    private static Map<String,YTOLogisticsStatusEnum> nameEnumMap = Maps.newHashMap();
    static {
        for(YTOLogisticsStatusEnum it : YTOLogisticsStatusEnum.values()){
            enumMap.put(it.code,it);
            nameEnumMap.put(it.desc,it);
        }
    }
    /**
     * Returns null for an unknown or null code.
     */
    public static YTOLogisticsStatusEnum getByCode(String code){
        return enumMap.get(code);
    }
    public static YTOLogisticsStatusEnum getByName(String name){
        return nameEnumMap.get(name);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
