package com.soldatia.center.api.enums.ordertmp;

/**
 * The check that kept a temporary order back: the blacklists, the filter rules or the business
 * checks (item, SKU, price, delivery area, limit, pay type).
 */
public enum OrderTmpRiskCheckFailEnum {

    BLACKLIST_FAIL(1, "黑名单校验不通过"),
    FILTER_ORDER_RULE_FAIL(2, "过滤规则校验不通过"),
    BIZ_CHECK_FAIL(3, "业务校验不通过");

    private final int num;
    private final String desc;

    OrderTmpRiskCheckFailEnum(int num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public int getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }
}
