package com.soldatia.center.api.enums.finance;

/**
 * The partner a finance detail is settled with.
 */
public enum ParterTypeEnum {

    TUIA(1, "推啊");

    private final int code;
    private final String desc;

    ParterTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
