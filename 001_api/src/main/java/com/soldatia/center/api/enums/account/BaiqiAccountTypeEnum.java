package com.soldatia.center.api.enums.account;

/**
 * 百奇账号类型: whom a main account (and its sub-accounts) belongs to.
 */
public enum BaiqiAccountTypeEnum {
    /**
     * 商家主账号
     */
    MAIN_ACCOUNT(1, "商家主账号"),
    /**
     * 代理商账号
     */
    AGENT_ACCOUNT(2, "代理商账号");

    private int code;
    private String desc;

    BaiqiAccountTypeEnum(int code, String desc) {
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
