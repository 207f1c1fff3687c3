/*
 * Each constant pairs a template code with a Chinese description, and both fields are final and
 * set only by the constructor. The order flow picks a constant and passes its code on to find the
 * text to send.
 */
package com.soldatia.center.common.enums;

/**
 * The SMS templates the order flow sends, by their code in tb_qiho_template.
 */
public enum SmsTemplateEnum {

    ORDER_SUCCESS("order_success", "下单成功"),
    ORDER_SUCC_400("order_succ_400", "下单成功(白名单媒体)"),
    ORDER_NOTIFY("order_notify", "新订单通知"),
    ORDER_SEND("order_send", "发货通知"),
    PAY_REMIND("pay_remind", "付款提醒"),
    NOTE_GAIN("note_gain", "短信捞单");

    private final String code;
    private final String desc;

    SmsTemplateEnum(String code, String desc) {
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
