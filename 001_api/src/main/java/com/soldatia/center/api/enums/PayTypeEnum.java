package com.soldatia.center.api.enums;

/**
 * How an order is paid: cash on delivery, or online through a pay channel.
 */
public enum PayTypeEnum {

    COD("COD", "货到付款"),
    ALIPAY("ALIPAY", "支付宝"),
    NOWPAY("NOWPAY", "现在支付"),
    WECHATPAY("WECHATPAY", "微信支付"),
    WECHATPAY_PUB("WECHATPAY_PUB", "微信公众号支付");

    private final String code;
    private final String desc;

    PayTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a code, or null for a null or unknown code. */
    public static PayTypeEnum getEnumByCode(String code) {
        for (PayTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
