/*
 * Lists seven request stages, each carrying an int code from 1 to 7 and a description exposed
 * through getters; no reverse lookup from code to constant exists here.
 */
package com.soldatia.center.api.enums.log;

public enum RequestTypeEnum {

    /**
     * 前台信息
     */
    FRONT_CHECK(1, "前端信息校验"),
    /**
     * 获取订单信息
     */
    ORDER_EVENT(2, "获取订单信息事件"),

    /**
     * 跳转支付接口
     */
    REDIRECT_THIRD_PARTY_PAY(3, "跳转第三方支付页面"),

    /**
     * qihoo校验
     */
    ORDER_RULE_CHECK(4, "下单规则校验"),

    /**
     * 调用三方支付
     */
    CALL_THIRD_PARTY_PAY(5, "调用第三方支付接口"),

    /**
     * 第三方回调调用
     */
    THIRD_PARTY_PAY_CALL_BACK(6, "第三方支付接口回调推啊"),

    /**
     * 下单成功页
     */
    ORDER_SUCCESS_REDIRECT(7, "下单成功页跳转");


    /**
     * A primitive final int, unlike the boxed Integer codes in OrderLogProcessorTypeEnum, so
     * getRequestType can never return null.
     */
    private final int requestType;
    private final String desc;

    RequestTypeEnum(int requestType, String desc) {
        this.requestType = requestType;
        this.desc = desc;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getDesc() {
        return desc;
    }
}
