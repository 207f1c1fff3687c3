/*
 * Enumerates the order fields and computed checks that a strategy rule can target. Each constant
 * carries a unique numeric code, a display label (msg), a val naming the field or metric, and a
 * key equal to a StrategyAction code. Constants coded 0 to 9 have an empty key, while those coded
 * 101 to 112 each have a non-empty key, which several may share. fromStatus resolves a constant by
 * code and fromVal by val. ShotOrderFieldEnumAdapter then maps a constant to its allowed rules and
 * its failure text.
 */
package com.soldatia.center.api.enums.ShotOrder;

import org.apache.commons.lang.StringUtils;

/**
 * 改类都与真实定义订单实体类相关字段一致
 */
public enum ShotOrderFieldEnum {

    /** 推啊id */
    TUIA_ID(0, "推啊id", "tuiaId", ""),
    /** 用户停留时长 */
    PLACE_ORDER_TIME(1, "页面停留时长(秒)", "remainTime", ""),
    /** 用户下单留言 */
    LEAVE_WORDS(2, "用户留言", "message", ""),
    /**
     * CHANNEL_ID and COUNT_CHANNEL_ID have no case in ShotOrderFieldEnumAdapter.listRule and
     * appear in no strategy's field list, so they always get an empty rule list.
     */
    CHANNEL_ID(3, "结算7hoId", "channelId", ""),
    COUNT_CHANNEL_ID(4, "统计7hoId", "countChannelId", ""),
    COUNT_QUANTITY(5, "订单件数", "quantity", ""),
    /** 收件人姓名 */
    CONSUMER_NAME(6, "收件人姓名", "consumerName", ""),
    /** 详细地址 */
    ADDRESS(7, "详细地址", "info-address", ""),
    /** 货号 */
    SKU_NO(8, "货号", "itemNo", ""),
    /** 商品id */
    ITEM_ID(9, "商品id", "itemId", ""),
    /** 24小时内下单量 */
    REPEAT_ORDER_PHONE(101, "24小时下单量(手机号统计)", "count-mobile", "repeat_place_order"),
    /** 24小时下单量 */
    REPEAT_ORDER_TUIAID(102, "24小时下单量(推啊id统计)", "count-tuiaId", "repeat_place_order"),
    /** 详细地址长度 */
    ADRESS_LENGTH(103, "详细地址的长度", "address", "adress_length"),
    /** 24小时下单量(ip统计) */
    REPEAT_ORDER_IP(104, "24小时下单量(ip统计)", "count-ip", "repeat_place_order"),
    /** 下单手机号状态 */
    PHONE_STATUS(105, "下单手机号状态", "mobile", "order_mobile"),
    /** 地址有效性 */
    INVALID_ADDRESS(106, "地址有效性", "invalid-address", "invalid_address"),
    /** 24小时内下单量(同一手机号同一商品) */
    REPEAT_ORDER_PHONE_ITEM(107, "24小时下单量(同一手机号同一商品)", "ct-phone-item", "ct-phone-item"),
    /** 24小时内下单量(同一手机号同一商家) */
    REPEAT_ORDER_PHONE_MERCHANT(108, "24小时下单量(同一手机号同一商家)", "ct-phone-merchant", "ct-phone-merchant"),
    /** ip 归属地 手机号归属地收货地址校验 */
    IP_MOBILE_ADDRESS_CHECK(109, "IP归属地手机号归属地收货地址校验", "ip-mobile-address-check", "ip-mobile-address-check"),
    /** 推啊用户id重复下单数量统计 */
    REPEAT_ORDER_TUIACID(110, "24小时下单量(推啊用户id统计)", "count-tuiacid", "repeat_order_tuiacid"),
    /** 收货手机号在当前黑名单中多少次 */
    MOBILE_DUPLICATE_HIT(111, "手机号多次命中现有规则", "mobile-duplicate-hit", "mobile-duplicate-hit"),
    DELIVERY_REGION_EXCLUSIVE(112,"收获地址省份和城市","delivery-region","delivery-region");

    private int code;
    private String msg;
    private String val;
    /**
     * Strategy action code; it is not unique, e.g. three counters share "repeat_place_order", so
     * the key alone does not identify a constant.
     */
    private String key;

    /**
     * Linear scan of values(). The Integer is unboxed for ==, so numbers are compared, not
     * references. Null or an unknown code such as 50 returns null.
     */
    public static ShotOrderFieldEnum fromStatus(Integer code) {
        if (code == null) {
            return null;
        }
        for (ShotOrderFieldEnum shotOrderFieldEnum : ShotOrderFieldEnum.values()) {
            if (shotOrderFieldEnum.getCode() == code) {
                return shotOrderFieldEnum;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on val. Null, empty or whitespace-only input returns null before
     * scanning. Because every val differs, at most one constant can match.
     */
    public static ShotOrderFieldEnum fromVal(String val) {
        if (StringUtils.isBlank(val)) {
            return null;
        }
        for (ShotOrderFieldEnum shotOrderFieldEnum : values()) {
            if (shotOrderFieldEnum.getVal().equals(val)) {
                return shotOrderFieldEnum;
            }
        }
        return null;
    }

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
