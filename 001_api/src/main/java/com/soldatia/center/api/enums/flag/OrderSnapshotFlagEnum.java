package com.soldatia.center.api.enums.flag;

/**
 * 订单快照标记位: the place of each one-digit flag in an order snapshot's flags string, counted from 1.
 */
public enum OrderSnapshotFlagEnum {

    /**
     * 售后状态, its digit one of {@link FlagAftersaleStatusEnum}
     */
    AFTERSALE_STATUS(1);

    private final int pos;

    OrderSnapshotFlagEnum(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
