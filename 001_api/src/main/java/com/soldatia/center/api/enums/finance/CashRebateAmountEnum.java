package com.soldatia.center.api.enums.finance;

/**
 * Direction of an amount applied to a finance account.
 */
public enum CashRebateAmountEnum {

    INCOME("收入"),
    EXPENDITURE("支出");

    private final String desc;

    CashRebateAmountEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
