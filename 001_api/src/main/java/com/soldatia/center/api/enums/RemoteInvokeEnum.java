package com.soldatia.center.api.enums;

/**
 * Who calls a remote query, where the answer depends on it.
 */
public enum RemoteInvokeEnum {

    BAIQI_FERRERI_WEB("商家后台");

    private final String desc;

    RemoteInvokeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
