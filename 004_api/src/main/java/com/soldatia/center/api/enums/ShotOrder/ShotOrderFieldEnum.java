/*
 * Lists the fields an order rule can test, each with a numeric code, a label, a string value and a
 * strategy-action key. fromStatus finds a field by code and fromVal finds one by value. Both scan
 * values() in declaration order and return null when nothing matches. Fields coded below 100 carry
 * an empty key, and the rest take a constant from ShotOrderConstant.StrategyAction.
 */
package com.soldatia.center.api.enums.ShotOrder;

import org.apache.commons.lang.StringUtils;

public enum ShotOrderFieldEnum {

    /**
     * Attribute fields leave the key empty and are matched through their val, so
     * fromVal("info-address") returns ADDRESS.
     */
    TUIA_ID(0, "推啊id", "tuiaId", ""),
    PLACE_ORDER_TIME(1, "页面停留时长(秒)", "remainTime", ""),
    LEAVE_WORDS(2, "用户留言", "message", ""),
    CHANNEL_ID(3, "结算7hoId", "channelId", ""),
    COUNT_CHANNEL_ID(4, "统计7hoId", "countChannelId", ""),
    COUNT_QUANTITY(5, "订单件数", "quantity", ""),
    CONSUMER_NAME(6, "收件人姓名", "consumerName", ""),
    ADDRESS(7, "详细地址", "info-address", ""),
    SKU_NO(8, "货号", "itemNo", ""),
    ITEM_ID(9, "商品id", "itemId", ""),

    ID_CARD_AGE(10, "身份证年龄", "age-idCard", ""),

    ID_CARD_AREA(11, "身份证区号", "area-idCard", ""),

    ID_CARD_FORMAT(13, "身份证格式", "format-idCard", ""),

    /**
     * Codes 101, 102 and 104 all use the REPEAT_PLACE_ORDER key, so the key alone does not
     * identify a field; use code or val for that.
     */
    REPEAT_ORDER_PHONE(101, "24小时下单量(手机号统计)", "count-mobile", ShotOrderConstant.StrategyAction.REPEAT_PLACE_ORDER),
    REPEAT_ORDER_TUIAID(102, "24小时下单量(推啊id统计)", "count-tuiaId", ShotOrderConstant.StrategyAction.REPEAT_PLACE_ORDER),
    ADRESS_LENGTH(103, "详细地址的长度", "address", ShotOrderConstant.StrategyAction.ADRESS_LENGTH),
    REPEAT_ORDER_IP(104, "24小时下单量(ip统计)", "count-ip", ShotOrderConstant.StrategyAction.REPEAT_PLACE_ORDER),
    PHONE_STATUS(105, "下单手机号状态", "mobile", ShotOrderConstant.StrategyAction.ORDER_MOBILE),
    INVALID_ADDRESS(106,"地址有效性","invalid-address",ShotOrderConstant.StrategyAction.INVALID_ADDRESS),
    REPEAT_ORDER_PHONE_ITEM(107, "24小时下单量(同一手机号同一商品)", "ct-phone-item", ShotOrderConstant.StrategyAction.COUNT_PHONT_ITEM),
    REPEAT_ORDER_PHONE_MERCHANT(108, "24小时下单量(同一手机号同一商家)", "ct-phone-merchant", ShotOrderConstant.StrategyAction.COUNT_PHONE_MERCHANT),
    IP_MOBILE_ADDRESS_CHECK(109,"IP归属地手机号归属地收货地址校验","ip-mobile-address-check",ShotOrderConstant.StrategyAction.IP_MOBILE_ADDRESS_CHECK),
    REPEAT_ORDER_TUIACID(110, "24小时下单量(推啊用户id统计)", "count-tuiacid", ShotOrderConstant.StrategyAction.REPEAT_ORDER_TUIACID),
    MOBILE_DUPLICATE_HIT(111, "手机号多次命中现有规则", "mobile-duplicate-hit", ShotOrderConstant.StrategyAction.MOBILE_DUPLICATE_HIT),
    DELIVERY_REGION_EXCLUSIVE(112, "收获地址省份和城市", "delivery-region", ShotOrderConstant.StrategyAction.DELIVERY_REGION_EXCLUSIVE),

    ID_CARD_COUNT(113, "24小时下单量(身份证号统计)", "count-idCard", ShotOrderConstant.StrategyAction.ID_CARD_COUNT),
    ID_CARD_ITEM(114, "24小时下单量(同一身份证，同一商品)", "ct-idCard-item", ShotOrderConstant.StrategyAction.ID_CARD_ITEM),
    ID_CARD_MERCHANT(115, "24小时下单量(同一身份证，同一店铺)", "ct-idCard-merchant", ShotOrderConstant.StrategyAction.ID_CARD_MERCHANT)

    ;

    /**
     * Returns null for a null code or for a code that no constant has; for example,
     * fromStatus(105) yields PHONE_STATUS.
     */
    public static ShotOrderFieldEnum fromStatus(Integer code) {
        if (code == null) {
            return null;
        }
        for (ShotOrderFieldEnum shotOrderFieldEnum : ShotOrderFieldEnum.values()) {
            // getCode() returns int, so the Integer argument is unboxed and compared by value; the
            // null check above keeps that unboxing from throwing.
            if (shotOrderFieldEnum.getCode() == code)
                return shotOrderFieldEnum;
        }
        return null;
    }

    public static ShotOrderFieldEnum fromVal(String val) {
        // commons-lang isBlank treats null, empty and whitespace-only strings as blank and returns
        // null for them. Any other input is matched exactly and case-sensitively, so "count-ip"
        // gives REPEAT_ORDER_IP but "Count-IP" gives null.
        if (StringUtils.isBlank(val)) {
            return null;
        }
        for (ShotOrderFieldEnum shotOrderFieldEnum : ShotOrderFieldEnum.values()) {
            if (shotOrderFieldEnum.getVal().equals(val))
                return shotOrderFieldEnum;
        }
        return null;
    }

    /** 规则
     * 1.快速下单属性规则(0 <= code < 100)
     * 2.离线防刷规则(code >= 100)
     */
    private int code;
    /**
     * 快速下单属性说明
     */
    private String msg;
    /** 快速下单属性值 */
    private String val;
    /**
     * Groups the field under a strategy action; this is empty for every field coded below 100.
     */
    private String key;
    ShotOrderFieldEnum(int code, String msg, String val, String key) {
        this.code = code;
        this.msg = msg;
        this.val = val;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVal() {
        return val;
    }

    public String getKey() {
        return key;
    }
}
