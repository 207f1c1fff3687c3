/*
 * Enumerates the order fields and checks that a strategy rule can target. Each constant carries a
 * numeric code, a display label (msg), a val naming the field or metric, and a key equal to a
 * ShotOrderConstant.StrategyAction code. Constants coded 0 to 13 have an empty key, while those
 * coded 101 to 137 each have a non-empty key, which several may share. fromStatus resolves a
 * constant by code and fromVal by val. ShotOrderFieldEnumAdapter then turns a constant into its
 * allowed rules and its failure text.
 */
package com.soldatia.center.api.enums.ShotOrder;

import org.apache.commons.lang.StringUtils;

/**
 * Every code and every val is distinct, so each lookup method finds at most one constant.
 */
public enum ShotOrderFieldEnum {

    TUIA_ID(0, "推啊id", "tuiaId", ""),
    PLACE_ORDER_TIME(1, "页面停留时长(秒)", "remainTime", ""),
    LEAVE_WORDS(2, "用户留言", "message", ""),
    /**
     * CHANNEL_ID and COUNT_CHANNEL_ID have no case in the adapter's listRule or getFailOrderText.
     * They therefore get an empty rule list and the generic failure text.
     */
    CHANNEL_ID(3, "结算7hoId", "channelId", ""),
    COUNT_CHANNEL_ID(4, "统计7hoId", "countChannelId", ""),
    COUNT_QUANTITY(5, "订单件数", "quantity", ""),
    CONSUMER_NAME(6, "收件人姓名", "consumerName", ""),
    ADDRESS(7, "详细地址", "info-address", ""),
    SKU_NO(8, "货号", "itemNo", ""),
    ITEM_ID(9, "商品id", "itemId", ""),
    /**
     * Identity-card checks are coded 10, 11 and 13. No constant has code 12, so fromStatus(12)
     * returns null.
     */
    ID_CARD_AGE(10, "身份证年龄", "age-idCard", ""),
    ID_CARD_AREA(11, "身份证区号", "area-idCard", ""),
    ID_CARD_FORMAT(13, "身份证格式", "format-idCard", ""),

    /**
     * From code 101 on, the key names the strategy action. REPEAT_ORDER_PHONE, REPEAT_ORDER_TUIAID
     * and REPEAT_ORDER_IP all share "repeat_place_order", so the key alone does not identify a
     * constant, while the code or the val does.
     */
    REPEAT_ORDER_PHONE(101, "下单量(手机号统计-单一店铺)", "count-mobile", "repeat_place_order"),
    REPEAT_ORDER_TUIAID(102, "下单量(推啊id统计)", "count-tuiaId", "repeat_place_order"),
    ADRESS_LENGTH(103, "详细地址的长度", "address", "adress_length"),
    REPEAT_ORDER_IP(104, "下单量(ip统计)", "count-ip", "repeat_place_order"),
    PHONE_STATUS(105, "下单手机号状态", "mobile", "order_mobile"),
    INVALID_ADDRESS(106, "地址有效性", "invalid-address", "invalid_address"),
    REPEAT_ORDER_PHONE_ITEM(107, "下单量(同一手机号同一商品)", "ct-phone-item", "ct-phone-item"),
    REPEAT_ORDER_PHONE_MERCHANT(108, "下单量(同一手机号同一商家)", "ct-phone-merchant", "ct-phone-merchant"),
    IP_MOBILE_ADDRESS_CHECK(109, "IP归属地手机号归属地收货地址校验", "ip-mobile-address-check", "ip-mobile-address-check"),
    REPEAT_ORDER_TUIACID(110, "下单量(推啊用户id统计)", "count-tuiacid", "repeat_order_tuiacid"),
    MOBILE_DUPLICATE_HIT(111, "手机号多次命中现有规则", "mobile-duplicate-hit", "mobile-duplicate-hit"),
    DELIVERY_REGION_EXCLUSIVE(112, "收获地址省份和城市", "delivery-region", "delivery-region"),
    ID_CARD_COUNT(113, "下单量(身份证号统计)", "count-idCard", "count-idCard"),
    ID_CARD_ITEM(114, "下单量(同一身份证，同一商品)", "ct-idCard-item", "ct-idCard-item"),
    ID_CARD_MERCHANT(115, "下单量(同一身份证，同一店铺)", "ct-idCard-merchant", "ct-idCard-merchant"),
    ID_CARD_NAME(116, "六律-身份证姓名匹配", "name-idCard", "name-idCard"),
    MOBILE_QUALIFICATION(117, "六律-手机号下单资格", "mobile-order-qualification", "mobile-order-qualification"),
    KAISU_ID_CARD_NAME(118, "开速-身份证姓名匹配", "kaisu-name-idCard", "kaisu-name-idCard"),
    ZUOYEBANG_OVERSOLD(119, "作业帮-商品超卖", "zuoyebang-oversold", "zuoyebang-oversold"),
    MOBILE_FLOW_PACKET_CALIBRATION(120, "六律流量包办理校验", "ll-flow-packet-calibration", "ll-flow-packet-calibration"),
    UNICOM_CARD_RISK_CONTROL(121, "联通卡风控", "unicom-card-risk-control", "unicom-card-risk-control"),
    YIZUN_CARD_NAME(122, "易尊-身份证姓名匹配", "yizun-card-name", "yizun-card-name"),
    BAIQI_ID_CARD_NAME(123, "百奇-身份证姓名匹配", "baiqi-name-idCard", "baiqi-name-idCard"),
    /**
     * The five custom-rule constants share one label, so msg cannot tell them apart. Their keys
     * are the StrategyAction *_CUSTOM_API codes, with DELIVERY_REGION_CUSTOM_API_CONFIG keyed to
     * DISTRICT_CUSTOM_API.
     */
    MOBILE_CUSTOM_API_CONFIG(124, "自定义规则类型", "mobile-custom-config", "mobile-custom-api"),
    ADDRESS_CUSTOM_API_CONFIG(125, "自定义规则类型", "address-custom-config", "address-custom-api"),
    ID_CARD_CUSTOM_API_CONFIG(126, "自定义规则类型", "idCard-custom-config", "idCard-custom-api"),
    CONSUMER_NAME_CUSTOM_API_CONFIG(127, "自定义规则类型", "name-custom-config", "name-custom-api"),
    DELIVERY_REGION_CUSTOM_API_CONFIG(128, "自定义规则类型", "delivery-region-custom-config", "district-custom-api"),
    /**
     * The constant's name differs from its action constant: val and key both equal
     * StrategyAction.SSD_ORDER_TOP_UP.
     */
    SSD_ORDER_UP(129, "三思德-下单充值", "ssd-order-top-up", "ssd-order-top-up"),
    /**
     * Kept separate from REPEAT_ORDER_PHONE, whose label marks it single-store. This one has its
     * own val "allCount-mobile" and key "repeat_order_all_merchant".
     */
    REPEAT_ORDER_ALL_MERCHANT(130, "下单量(手机号统计)", "allCount-mobile", "repeat_order_all_merchant"),
    ADDRESS_REGION_REPEAT(131, "地址&地区重复", "repeat-address", "address_region_repeat"),
    PHONE_SEGMENT(132, "指定号段", "phone-segment", "phone-segment"),
    CHUANGLAN_PHONE_STATUS(133, "创蓝号码状态检测", "chuanglan-phone-status", "chuanglan-phone-status"),
    /**
     * These three carry bare one-word labels (name, address, mobile number), and the adapter gives
     * each of them only DUPLICATE_ORDERS.
     */
    NAME_HIGHLY_SIMILAR(134, "姓名", "name-highly-similar", "name-highly-similar"),
    ADDRESS_HIGHLY_SIMILAR(135, "地址", "address-highly-similar", "address-highly-similar"),
    PHONE_HIGHLY_SIMILAR(136, "手机号", "phone-highly-similar", "phone-highly-similar"),
    DEVICE_TYPE(137, "设备类型", "device-type", "device-type");
    private int code;
    private String msg;
    private String val;
    /**
     * Strategy action code; empty for codes 0 to 13 and shared by some counters.
     */
    private String key;

    /**
     * Linear scan of values(). The Integer is unboxed for ==, so the numbers themselves are
     * compared. Null returns null at once, and an unknown code such as 12 or 200 returns null
     * after the scan.
     */
    public static ShotOrderFieldEnum fromStatus(Integer status) {
        if (status == null) {
            return null;
        }
        for (ShotOrderFieldEnum activeStatusEnum : ShotOrderFieldEnum.values()) {
            if (activeStatusEnum.getCode() == status) {
                return activeStatusEnum;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on val. Null, empty or whitespace-only input returns null before
     * scanning. For example, "count-idCard" finds ID_CARD_COUNT but "count-idcard" returns null.
     */
    public static ShotOrderFieldEnum fromVal(String val) {
        if (StringUtils.isBlank(val)) {
            return null;
        }
        for (ShotOrderFieldEnum activeStatusEnum : ShotOrderFieldEnum.values()) {
            if (activeStatusEnum.getVal().equals(val)) {
                return activeStatusEnum;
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
