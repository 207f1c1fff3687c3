package com.soldatia.center.api.enums;

/**
 * Which end of a day a query time is set to: num 0 is the start (00:00:00), any other the end
 * (23:59:59).
 */
public enum GetParamTimeEnum {

    START_TIME(0, "开始时间"),
    END_TIME(1, "结束时间");

    private final int num;
    private final String desc;

    GetParamTimeEnum(int num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public int getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }
}
