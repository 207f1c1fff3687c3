package com.soldatia.center.api.enums;

/**
 * What an ERP order asks of the ERP.
 */
public enum ErpTypeEnum {

    SEND("SEND", "发货");

    private final String code;

    private final String desc;

    ErpTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
