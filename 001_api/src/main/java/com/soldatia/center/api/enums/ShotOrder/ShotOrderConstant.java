/*
 * Defines string action codes for order-interception strategies in the nested StrategyAction
 * holder. Neither class can be instantiated, so the codes are only read as static fields. Each
 * code is compared as an exact string, and most equal the key column of ShotOrderFieldEnum, which
 * is how a field constant is tied to its action. For example, REPEAT_PLACE_ORDER is the key shared
 * by REPEAT_ORDER_PHONE, REPEAT_ORDER_TUIAID and REPEAT_ORDER_IP. ID_CARD_COUNT, by contrast,
 * equals both the val and the key of the enum constant of the same name.
 */
package com.soldatia.center.api.enums.ShotOrder;

/**
 * 拦截字段值
 */
public class ShotOrderConstant {
    /**
     * Private constructor keeps this a holder of constants only; the nested class repeats the
     * pattern.
     */
    private ShotOrderConstant () {}
    /**
     * 策略执行动作
     */
    public static class StrategyAction {
        /**
         * Two codes are named differently from the field constant they key. DISTRICT_CUSTOM_API is
         * the key of DELIVERY_REGION_CUSTOM_API_CONFIG, and SSD_ORDER_TOP_UP is both val and key
         * of SSD_ORDER_UP. The five *_CUSTOM_API codes are the keys of the *_CUSTOM_API_CONFIG
         * fields, whose vals differ from these codes. Values mix underscores, hyphens and letter
         * case (e.g. "count-idCard"). Because comparison is exact and ShotOrderFieldEnum repeats
         * each string as a literal, changing a value here requires the identical change to the
         * matching enum key.
         */
        private StrategyAction () {}

        /**
         * 重复下单
         */
        public static final String REPEAT_PLACE_ORDER = "repeat_place_order";
        /**
         * 重复下单:单一店铺的重复下单，跨店铺的重复下单
         */
        public static final String REPEAT_ORDER_ALL_MERCHANT = "repeat_order_all_merchant";
        /**
         * 地址&地区重复
         */
        public static final String ADDRESS_REGION_REPEAT = "address_region_repeat";
        /**
         * 地址长度
         */
        public static final String ADRESS_LENGTH = "adress_length";
        public static final String REPEAT_CHECK = "repeat_check";
        /**
         * 下单手机号状态
         */
        public static final String ORDER_MOBILE = "order_mobile";
        /**
         * 同一手机号商品统计
         */
        public static final String COUNT_PHONT_ITEM = "ct-phone-item";
        /**
         * 地址有效性检测
         */
        public static final String INVALID_ADDRESS = "invalid_address";

        /**
         * 同一手机号同一商家统计
         */
        public static final String COUNT_PHONE_MERCHANT = "ct-phone-merchant";

        /**
         * IP归属地、手机号归属地、收货地址校验
         */
        public static final String IP_MOBILE_ADDRESS_CHECK = "ip-mobile-address-check";

        /**
         * 下单量(推啊用户id统计)
         */
        public static final String REPEAT_ORDER_TUIACID = "repeat_order_tuiacid";

        /**
         * 手机号多次命中现有规则
         */
        public static final String MOBILE_DUPLICATE_HIT = "mobile-duplicate-hit";

        /**
         * 收货地址省份和城市排除
         */
        public static final String DELIVERY_REGION_EXCLUSIVE = "delivery-region";

        /**
         * 下单量(身份证号统计)
         */
        public static final String ID_CARD_COUNT = "count-idCard";

        /**
         * 同一身份证同一商品
         */
        public static final String ID_CARD_ITEM = "ct-idCard-item";

        /**
         * 同一身份证同一店铺
         */
        public static final String ID_CARD_MERCHANT = "ct-idCard-merchant";

        /**
         * 六律-身份证姓名匹配
         */
        public static final String ID_CARD_NAME = "name-idCard";

        /**
         * 六律-手机号下单资格
         */
        public static final String MOBILE_QUALIFICATION = "mobile-order-qualification";

        /**
         * 开速-身份证姓名匹配
         */
        public static final String KAISU_ID_CARD_NAME= "kaisu-name-idCard";

        /**
         * 六律流量包办理校验
         */
        public static final String MOBILE_FLOW_PACKET_CALIBRATION = "ll-flow-packet-calibration";

        /**
         * 作业帮商品超卖拦截
         */
        public static final String ZUOYEBANG_OVERSOLD = "zuoyebang-oversold";

        /**
         * 手机号自定义规则
         */
        public static final String MOBILE_CUSTOM_API = "mobile-custom-api";

        /**
         * 收货地址自定义规则
         */
        public static final String ADDRESS_CUSTOM_API = "address-custom-api";

        /**
         * 身份证自定义规则
         */
        public static final String ID_CARD_CUSTOM_API = "idCard-custom-api";

        /**
         * 收货人姓名自定义规则
         */
        public static final String NAME_CUSTOM_API = "name-custom-api";

        /**
         * 收货地址省份、城市自定义规则
         */
        public static final String DISTRICT_CUSTOM_API = "district-custom-api";

        /**
         * 联通卡风控
         */
        public static final String UNICOM_CARD_RISK_CONTROL = "unicom-card-risk-control";

        /**
         * 易尊-身份证姓名匹配
         */
        public static final String YIZUN_CARD_NAME = "yizun-card-name";
        /**
         * 百奇-身份证姓名匹配
         */
        public static final String BAIQI_ID_CARD_NAME = "baiqi-name-idCard";
        /**
         * 下单充值
         */
        public static final String SSD_ORDER_TOP_UP = "ssd-order-top-up";
        /**
         * 指定号段
         */
        public static final String PHONE_SEGMENT = "phone-segment";
        /**
         * 创蓝号码状态检测
         */
        public static final String CHUANGLAN_PHONE_STATUS = "chuanglan-phone-status";
        /**
         * 设备类型
         */
        public static final String DEVICE_TYPE = "device-type";
        /**
         * 地址高相似
         */
        public static final String ADDRESS_HIGHLY_SIMILAR = "address-highly-similar";
        /**
         * 手机号高相似
         */
        public static final String PHONE_HIGHLY_SIMILAR = "phone-highly-similar";
        /**
         * 姓名高相似
         */
        public static final String NAME_HIGHLY_SIMILAR = "name-highly-similar";
    }
}
