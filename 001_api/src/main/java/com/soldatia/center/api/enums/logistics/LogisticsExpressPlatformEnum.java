package com.soldatia.center.api.enums.logistics;

/**
 * The tracking platforms whose company codes are mapped to ours.
 */
public enum LogisticsExpressPlatformEnum {

    BIRD("BIRD", "快递鸟");

    private final String code;

    private final String name;

    LogisticsExpressPlatformEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
