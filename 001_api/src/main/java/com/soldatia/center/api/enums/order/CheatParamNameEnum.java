/*
 * Names eight parameter fields, each with a string key and a description, and resolves a key back
 * to its constant through a static map built once at class load.
 */
package com.soldatia.center.api.enums.order;

import java.util.HashMap;
import java.util.Map;

public enum CheatParamNameEnum {

    NAME("name","姓名"),

    ID_CARD("idCard","身份证号"),

    MOBILE("mobile","手机号"),

    PROVINCE("province","省份"),

    CITY("city","城市"),

    AREA("area","区"),

    ADDRESS("address","地址"),

    CHANNEL_ID("channelId","渠道信息");



    /**
     * Filled by the static block with one entry per constant, keyed by type; lookups are
     * case-sensitive, so "idcard" misses where "idCard" hits.
     */
    private static Map<String,CheatParamNameEnum> paramMap = new HashMap<String, CheatParamNameEnum>();

    static{
        paramMap.put(NAME.getType(),NAME);
        paramMap.put(ID_CARD.getType(),ID_CARD);
        paramMap.put(MOBILE.getType(),MOBILE);
        paramMap.put(PROVINCE.getType(),PROVINCE);
        paramMap.put(CITY.getType(),CITY);
        paramMap.put(AREA.getType(),AREA);
        paramMap.put(ADDRESS.getType(),ADDRESS);
        paramMap.put(CHANNEL_ID.getType(),CHANNEL_ID);
    }

    /**
     * Returns null for any key not in the map, including null.
     */
    public static CheatParamNameEnum getByType(String type){
        return paramMap.get(type);
    }

    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private CheatParamNameEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
