/*
 * Maps integer after-sale status codes to constants, NONE for 0 and HANDLING for 1, and resolves a
 * code back to its constant.
 */
package com.soldatia.center.api.enums.flag;

/**
 * Flag售后状态枚举
 */
public enum FlagAftersaleStatusEnum {
    /**
     * 无售后
     */
    NONE(0),
    /**
     * 售后处理中
     */
    HANDLING(1);

    private int status;

    FlagAftersaleStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public static FlagAftersaleStatusEnum getByStatus(int status) {
        for (FlagAftersaleStatusEnum statusEnum : FlagAftersaleStatusEnum.values()) {
            if (statusEnum.getStatus() == status) {
                return statusEnum;
            }
        }
        // Any code other than 0 or 1 ends here, so callers must handle null.
        return null;
    }
}
