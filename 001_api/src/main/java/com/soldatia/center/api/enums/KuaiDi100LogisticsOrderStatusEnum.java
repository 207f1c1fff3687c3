package com.soldatia.center.api.enums;

/**
 * KuaiDi100's logistics states that have no status of their own here.
 */
public enum KuaiDi100LogisticsOrderStatusEnum {

    /** 转投: handed on to another carrier, still under way */
    TRANSIT("7", "转投");

    private final String state;

    private final String desc;

    KuaiDi100LogisticsOrderStatusEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
