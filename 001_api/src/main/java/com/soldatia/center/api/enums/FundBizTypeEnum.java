package com.soldatia.center.api.enums;

/**
 * What a fund order is for: the payment of an order or a refund of it.
 */
public enum FundBizTypeEnum {
    PAY("PAY", "付款"),
    REFUND("REFUND", "退款");

    private final String code;
    private final String desc;

    FundBizTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
