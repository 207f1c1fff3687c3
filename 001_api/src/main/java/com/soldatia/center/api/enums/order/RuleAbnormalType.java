/*
 * Lists kinds of rule abnormality, each with a numeric code and a Chinese description; TIME_OUT
 * with code 1 is the only one defined.
 */
package com.soldatia.center.api.enums.order;

public enum RuleAbnormalType {

    TIME_OUT(1, "接口超时"),
    ;

    private final int abnormalType;
    private final String desc;

    RuleAbnormalType(int abnormalType, String desc) {
        this.abnormalType = abnormalType;
        this.desc = desc;
    }

    public int getAbnormalType() {
        return abnormalType;
    }

    public String getDesc() {
        return desc;
    }
}
