package com.soldatia.center.api.enums;

/**
 * State of an uploaded delivery file: waiting for the job, being worked, done, or refused as a
 * whole (the reason in the record's remark).
 */
public enum DeliveryRecordStateEnum {

    WAIT(0, "待处理"),
    RUNNING(1, "处理中"),
    COMPLETE(2, "处理完成"),
    ERROR(3, "处理失败");

    private final Integer code;
    private final String desc;

    DeliveryRecordStateEnum(Integer code, String desc) {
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
