package com.soldatia.center.api.enums;

/**
 * The states of a mobile number that the number-status check reports.
 */
public enum ChuangLanPhoneStatusEnum {

    EMPTY("0", "空号"),
    REAL("1", "实号"),
    STOPPED("2", "停机"),
    UNKNOWN("3", "库无"),
    SILENT("4", "沉默号"),
    RISK("5", "风险号");

    private final String code;
    private final String desc;

    ChuangLanPhoneStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** True when the status code says the number is empty (not in use). */
    public static boolean isEmpty(String code) {
        return EMPTY.code.equals(code);
    }
}
