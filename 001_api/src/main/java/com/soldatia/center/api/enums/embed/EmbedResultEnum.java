package com.soldatia.center.api.enums.embed;

/**
 * Outcome of a tracking (embed) send, stored by its num.
 */
public enum EmbedResultEnum {

    UNSEND(0, "未发送"),
    SUCCESS(1, "成功"),
    FAILED(2, "失败");

    private Integer num;
    private String desc;

    EmbedResultEnum(Integer num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public Integer getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }
}
