/*
 * Enumerates the sub-types of order log entries, each an int code with a Chinese label, for events
 * such as signing, refusal, cancelling, confirming and payment.
 */
package com.soldatia.center.api.enums.log;

/**
 * 三级分类
 */
public enum OrderLogSubTypeEnum {

    /**
     * 签收
     */
    RECEIVED(9, "签收"),

    /**
     * 拒签
     */
    REFUSE(10, "拒签"),

    /**
     * 出单
     */
    ADD_LOGISTICS_ORDER(11, "出单"),

    /**
     * 取消订单
     */
    CANCEL_ORDER(12, "取消订单"),
    
    /**
     * 商家取消订单
     */
    MERCHANT_CANCEL(13, "商家取消订单"),

    /**
     * 确认订单
     */
    CONFIRM_ORDER(14, "确认订单"),

    /**
     * 客服取消订单
     */
    CUSTOMER_SERVICE_CANCEL(15, "客服取消订单"),

    /**
     * 商家取消发货
     */
    MERCHANT_CANCEL_SEND(16, "商家取消发货"),

    /**
     * 客服待发货-已取消
     */
    CUSTOMER_SERVICE_CANCEL_SEND(17, "客服待发货-已取消"),

    /**
     * 支付成功
     */
    PAY_SUCCESS(6, "支付成功");


    /**
     * Codes are 6 and 9 to 17. PAY_SUCCESS is declared last, so ordinal order does not follow code
     * order, and sorting must use this value.
     */
    private final int subType;

    private final String desc;

    private OrderLogSubTypeEnum(int subType, String desc) {
        this.subType = subType;
        this.desc = desc;
    }

    public int getSubType() {
        return subType;
    }

    public String getDesc() {
        return desc;
    }

}
