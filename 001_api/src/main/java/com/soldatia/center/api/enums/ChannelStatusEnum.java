package com.soldatia.center.api.enums;

/**
 * Whether a configured item (a channel, a strategy...) is in force.
 */
public enum ChannelStatusEnum {

    ONLINE(1, "启用"),
    OFFLINE(0, "停用");

    private final Integer code;
    private final String desc;

    ChannelStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
