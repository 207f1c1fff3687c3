package com.soldatia.center.api.enums.flag;

/**
 * The flags of an order snapshot: each one a digit of the snapshot's flags string, at its pos
 * (1-based).
 */
public enum OrderSnapshotFlagEnum {

    /** 售后状态, a FlagAftersaleStatusEnum status. */
    AFTERSALE_STATUS(1, "售后状态");

    private final int pos;
    private final String desc;

    OrderSnapshotFlagEnum(int pos, String desc) {
        this.pos = pos;
        this.desc = desc;
    }

    public int getPos() {
        return pos;
    }

    public String getDesc() {
        return desc;
    }
}
