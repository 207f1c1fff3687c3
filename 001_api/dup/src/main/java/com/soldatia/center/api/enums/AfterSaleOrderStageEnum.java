/*
 * Names the stages of an after-sale request, each with a code, a short label and a longer
 * customer-facing text, and resolves a stored code back to its stage.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 售后单阶段
 */
public enum AfterSaleOrderStageEnum {

    /**
     * 待审核 发起售后，等待审核
     */
    TO_APPROVE("TO_APPROVE", "待审核" , "发起售后，等待审核"),
    /**
     * 审核通过 审核通过，请将商品寄回并提交物流信息，不接受到付件
     */
    PASS_APPROVE("PASS_APPROVE", "审核通过", "审核通过，请将商品寄回并提交物流信息，不接受到付件"),
    /**
     * 提交物流信息 物流信息已提交，等待收货
     */
    SUBMIT_LOGISTICS("SUBMIT_LOGISTICS", "提交物流信息", "物流信息已提交，等待示例商店收货"),
    /**
     * 商品收到 商品已收到，正在退款
     */
    ITEM_RECEIVE("ITEM_RECEIVE", "商品收到", "商品已收到，正在退款"),
    /**
     * 退款成功 退款成功，资金将按付款方式返回,预计1-5个工作日完成
     */
    REFUND_SUCCESS("REFUND_SUCCESS", "退款成功", "退款成功，资金将按付款方式返回,预计1-5个工作日完成"),
    /**
     * 取消售后 售后取消
     */
    CANCEL("CANCEL", "取消售后", "售后取消");

    private String code;
    private String msg;
    private String copy;

    AfterSaleOrderStageEnum(String code, String msg, String copy) {
        this.code = code;
        this.msg = msg;
        this.copy = copy;
    }

    public String getCopy() {
        return copy;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Scans the six constants in order, comparing codes with null-safe, case-sensitive
     * StringUtils.equals. "CANCEL" yields CANCEL, while "cancel", an unknown code or null yields
     * null rather than an exception as valueOf would throw, so callers must handle null.
     */
    public static AfterSaleOrderStageEnum getByCode(String code) {
        for (AfterSaleOrderStageEnum enumVal : values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }
}
