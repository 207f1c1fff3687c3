/*
 * Relates each carrier's kuaidi100 company code to the system carrier code and a display name,
 * with linear lookups in either direction. Both code sets are unique here, so each lookup returns
 * at most one constant. Converting one code to the other is a getBy call followed by the matching
 * getter.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 物流公司枚举
 */
public enum KuaiDi100LogisticsEnum {

    YTO("yuantong", "YTO", "圆通速递"),
    BEST_EX("huitongkuaidi", "BEST_EX", "汇通快运"),
    STO("shentong", "STO", "申通"),
    EMS("ems", "EMS", "EMS"),
    HHTT("tiantian", "HHTT", "天天快递"),
    SF("shunfeng", "SF", "顺丰快递"),
    YD("yunda", "YD", "韵达"),
    ZTO("zhongtong", "ZTO", "中通"),
    UAPEX("quanyikuaidi", "UAPEX", "全一"),
    // 京东
    JD("jd", "JD", "京东快递"),
    // 德邦
    DBL("debangwuliu", "DBL", "德邦物流");

    private String kuaiDi100Code;

    private String code;

    private String name;

    KuaiDi100LogisticsEnum(String kuaiDi100Code, String code, String name) {
        this.kuaiDi100Code = kuaiDi100Code;
        this.code = code;
        this.name = name;
    }

    /**
     * Takes the system code, such as "YTO"; a null or unknown code returns null.
     */
    public static KuaiDi100LogisticsEnum getByCode(String code) {
        for (KuaiDi100LogisticsEnum enumVal : KuaiDi100LogisticsEnum.values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    /**
     * Takes the kuaidi100 code. For example, "shunfeng" returns SF, whose getCode() is "SF", and
     * an unmatched value returns null.
     */
    public static KuaiDi100LogisticsEnum getByKuaiDi100Code(String kuaiDi100Code) {
        for (KuaiDi100LogisticsEnum enumVal : KuaiDi100LogisticsEnum.values()) {
            if (StringUtils.equals(kuaiDi100Code, enumVal.getKuaiDi100Code())) {
                return enumVal;
            }
        }
        return null;
    }

    public String getKuaiDi100Code() {
        return kuaiDi100Code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
