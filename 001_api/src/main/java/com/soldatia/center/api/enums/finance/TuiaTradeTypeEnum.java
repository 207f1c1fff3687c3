package com.soldatia.center.api.enums.finance;

/**
 * The kind of a transfer sent to the ad platform: a recharge of the advertiser's account, or its
 * reversal.
 */
public enum TuiaTradeTypeEnum {

    RECHARGE(1, "充值"),
    REVERSE(2, "冲正");

    private final int code;
    private final String desc;

    TuiaTradeTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
