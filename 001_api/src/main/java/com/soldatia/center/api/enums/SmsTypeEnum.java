package com.soldatia.center.api.enums;

/**
 * The SMS channels. code is how a template names its channel, num how an order's SMS record does;
 * needReport tells a channel that pushes delivery reports back.
 */
public enum SmsTypeEnum {

    CHUANG_LAN("CHUANG_LAN", 2, true, "创蓝");

    private final String code;
    private final int num;
    private final boolean needReport;
    private final String desc;

    SmsTypeEnum(String code, int num, boolean needReport, String desc) {
        this.code = code;
        this.num = num;
        this.needReport = needReport;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public int getNum() {
        return num;
    }

    public boolean isNeedReport() {
        return needReport;
    }

    public String getDesc() {
        return desc;
    }

    /** The channel of a template's code, or null for a null or unknown code. */
    public static SmsTypeEnum getByCode(String code) {
        for (SmsTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
