package com.soldatia.center.common.enums;

/**
 * What a sequence number is made for; its prefix starts the number.
 */
public enum SeqBizTypeEnum {

    ORDER("O"),
    LOGISTICS("L");

    private final String prefix;

    SeqBizTypeEnum(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
