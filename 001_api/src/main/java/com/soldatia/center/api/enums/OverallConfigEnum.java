/*
 * Defines the global configuration keys, each pairing a numeric code with a name identical to the
 * constant's own; getByCode scans values() in declaration order and returns the first match.
 */
package com.soldatia.center.api.enums;

public enum OverallConfigEnum {

    BAIQI_CUSTOMIZE_APPS(0, "BAIQI_CUSTOMIZE_APPS"),
    BIG_MEDIA_KEY(1, "BIG_MEDIA_KEY"),
    JF_MEDIA_KEY(2, "JF_MEDIA_KEY"),
    AUTO_CANCEL_BLACK(3, "AUTO_CANCEL_BLACK"),
    AUTO_CANCEL_TIME(4, "AUTO_CANCEL_TIME"),
    ;
    private Integer code;
    private String desc;

    OverallConfigEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null when no constant carries the given code, so callers must check the result
     * before using it.
     */
    public static OverallConfigEnum getByCode(Integer code) {
        for (OverallConfigEnum processEnum : OverallConfigEnum.values()) {
            if (code == processEnum.getCode()) {
                return processEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
