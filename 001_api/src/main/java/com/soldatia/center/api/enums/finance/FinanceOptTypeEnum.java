package com.soldatia.center.api.enums.finance;

/**
 * 资金流水操作类型. The code starts the serial number of a detail row.
 */
public enum FinanceOptTypeEnum {

    OFFLINE_RECHARGE(1, "CZ", "人工充值"),
    AGENT_TRANSFER(2, "HB", "代理商划拨"),
    AGENT_CALLBACK(3, "HH", "代理商回拨"),
    AD_COST(4, "GG", "广告消耗");

    private final Integer num;
    private final String code;
    private final String desc;

    FinanceOptTypeEnum(Integer num, String code, String desc) {
        this.num = num;
        this.code = code;
        this.desc = desc;
    }

    public Integer getNum() {
        return num;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a number, or null for a null or unknown number. */
    public static FinanceOptTypeEnum getByNum(Integer num) {
        for (FinanceOptTypeEnum e : values()) {
            if (e.num.equals(num)) {
                return e;
            }
        }
        return null;
    }
}
