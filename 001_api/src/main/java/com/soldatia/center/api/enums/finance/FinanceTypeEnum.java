package com.soldatia.center.api.enums.finance;

/**
 * 资金账户类型: whom a finance account belongs to. The codes match BaiqiAccountTypeEnum.
 */
public enum FinanceTypeEnum {

    MAIN_ACCOUNT(1, "商家账户"),
    AGENT_ACCOUNT(2, "代理商账户");

    private final int code;
    private final String desc;

    FinanceTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a code, or null for a null or unknown code. */
    public static FinanceTypeEnum getByCode(Integer code) {
        for (FinanceTypeEnum e : values()) {
            if (code != null && e.code == code) {
                return e;
            }
        }
        return null;
    }
}
