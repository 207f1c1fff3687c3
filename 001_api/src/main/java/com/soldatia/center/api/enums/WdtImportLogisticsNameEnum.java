/*
 * Maps the logistics company names used in imports to courier codes; several Chinese spellings
 * share one code, so a name lookup recovers the code, while a code lookup yields one
 * representative constant. Both lookups scan values() in declaration order.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

public enum WdtImportLogisticsNameEnum {


    //奇货cod 圆通
    YTO("YTO","奇货COD圆通"),
    //奇货  圆通
    YTO2("YTO","奇货圆通热敏"),
    //中通
    ZTO("ZTO","中通"),
    //汇通
    BEST_EX("BEST_EX","汇通"),
    //申通
    STO("STO","申通"),
    //韵达
    YD("YD","韵达"),
    //圆通
    YTO3("YTO","圆通"),
    //顺丰
    SF("SF","顺丰"),
    ZTO2("ZTO","中通快递"),
    BEST_EX1("BEST_EX","百世汇通"),
    STO2("STO","申通快递"),
    YD2("YD","韵达快递"),
    YTO4("YTO","圆通速递"),
    SF1("SF","顺丰快递"),
    JD("JD","京东快递"),
    EMS("EMS","EMS"),
    YZPY("YZPY","邮政快递"),
    DBL("DBL","德邦");
    private String code;
    private String name;


    WdtImportLogisticsNameEnum(String code,String name){
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the first declared match, so "YTO" gives YTO rather than YTO2, YTO3 or YTO4;
     * StringUtils.equals makes a null code return null instead of throwing.
     */
    public static WdtImportLogisticsNameEnum getByCode(String code){
        for(WdtImportLogisticsNameEnum it : WdtImportLogisticsNameEnum.values()){
            if(StringUtils.equals(code,it.getCode())){
                return it;
            }
        }
        return null;
    }
    public static WdtImportLogisticsNameEnum getByName(String name){
        for(WdtImportLogisticsNameEnum it : WdtImportLogisticsNameEnum.values()){
            if(StringUtils.equals(name,it.getName())){
                return it;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
