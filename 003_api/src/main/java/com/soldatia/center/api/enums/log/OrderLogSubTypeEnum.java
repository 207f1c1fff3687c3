/*
 * Pairs each order log sub-type with its numeric code and a description.
 */
package com.soldatia.center.api.enums.log;

public enum    OrderLogSubTypeEnum {

    /**
     * 签收
     */
    RECEIVED(9,"签收"),

    /**
     * 拒签
     */
    REFUSE(10,"拒签"),

    /**
     * 出单
     */
    ADD_LOGISTICS_ORDER(11,"出单"),

    /**
     * 取消订单
     */
    CANCEL_ORDER(12,"取消订单"),

    /**
     * 商家取消订单
     */
    MERCHANT_CANCEL_CONFIRM(13,"商家取消订单"),

    /**
     * 商家确认订单
     */
    MERCHANT_CONFIRM(14,"商家确认订单"),

    /**
     * 客服取消订单
     */
    CUSTOMER_SERVICE_CANCEL(15,"客服取消订单"),


    MERCHANT_CANCEL_SEND(16,"商家取消发货"),

    CUSTOMER_SERVICE_CANCEL_SEND(17,"客服待发货-已取消"),




    ;


    /**
     * Codes run from 9 to 17 in declaration order. The enum does not check that they are unique,
     * and it has no lookup from a code back to its constant.
     */
    private final int subType;
    private final String desc;

    OrderLogSubTypeEnum(int subType, String desc) {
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
