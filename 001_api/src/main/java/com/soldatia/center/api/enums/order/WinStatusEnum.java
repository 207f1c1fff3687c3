/*
 * Binds each win status to a fixed integer code from 1 to 3, read through getCode.
 */
package com.soldatia.center.api.enums.order;

/**
 * @Description：中奖运营状态值定义
 */

public enum WinStatusEnum {
    WIN(1), // 中奖
    AWARDED(2), // 已评奖
    CLOSED(3);   //交易关闭

    private int code;

    WinStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
