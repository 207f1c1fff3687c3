/*
 * Holds the string keys that name risk-check strategies as constants in a nested class, so callers
 * share one spelling of each. Each ShotOrderFieldEnum entry stores one of these strings in its key
 * field, which ties an order field to the strategy that checks it. The strings match by exact text
 * and mix underscores and hyphens, so changing a value here without changing the matching enum
 * entry breaks that link. Several fields can point at the same key: "repeat_place_order" is shared
 * by the phone, tuiaId and ip order-count fields.
 */
package com.soldatia.center.api.enums.ShotOrder;

/**
 * 策略常量类
 */
public class ShotOrderConstant {

    /**
     * Private so the outer holder cannot be instantiated; only its nested constants are meant for
     * use.
     */
    private ShotOrderConstant() {

    }


    /**
     * A key's text need not equal the field's front-end name. "adress_length" pairs with the field
     * val "address", and "district-custom-api" pairs with "delivery-region-custom-config". Others,
     * such as "ct-phone-item", use the same string for both, so check the enum before assuming
     * either way.
     */
    public static class StrategyAction {
        /**
         * 重复下单
         */
        public static final String REPEAT_PLACE_ORDER = "repeat_place_order";
        /**
         * 收货地址长度校验
         */
        public static final String ADRESS_LENGTH = "adress_length";

        /**
         * 重复校验
         */
        public static final String REPEAT_CHECK = "repeat_check";

        /**
         * 手机号状态校验
         */
        public static final String ORDER_MOBILE = "order_mobile";

        /**
         * 同一手机号同一商品
         */
        public static final String COUNT_PHONT_ITEM = "ct-phone-item";

        /**
         * 地址信息是否完整
         */
        public static final String INVALID_ADDRESS = "invalid_address";

        /**
         * 同一手机号同一商家
         */
        public static final String COUNT_PHONE_MERCHANT = "ct-phone-merchant";

        /**
         * ip手机号地址校验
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
         * 收货地址省份和城市
         */
        public static final String DELIVERY_REGION_EXCLUSIVE = "delivery-region";


        /**
         * 下单量(身份证号统计)
         */
        public static final String ID_CARD_COUNT = "count-idCard";

        /**
         * 同一身份证同一商品的下单量
         */
        public static final String ID_CARD_ITEM = "ct-idCard-item";

        /**
         * 同一身份证同一店铺的下单量
         */
        public static final String ID_CARD_MERCHANT = "ct-idCard-merchant";

        /**
         * 身份证姓名是否匹配
         */
        public static final String ID_CARD_NAME = "name-idCard";

        /**
         * 购买资格
         */
        public static final String MOBILE_QUALIFICATION = "mobile-order-qualification";

        /**
         * 开速 - 校验姓名和身份证号码一致性
         */
        public static final String KAISU_ID_CARD_NAME = "kaisu-name-idCard";
        /**
         * 流量包办理校验
         */
        public static final String MOBILE_FLOW_PACKET_CALIBRATION="ll-flow-packet-calibration";
        /**
         * 作业帮-超卖
         */
        public static final String ZUOYEBANG_OVERSOLD  = "zuoyebang-oversold";
        /**
         * 自定义-手机号规则
         */
        public static final String MOBILE_CUSTOM_API  = "mobile-custom-api";
        /**
         * 自定义-详细地址规则
         */
        public static final String ADDRESS_CUSTOM_API  = "address-custom-api";
        /**
         * 自定义-身份证规则
         */
        public static final String ID_CARD_CUSTOM_API  = "idCard-custom-api";
        /**
         * 自定义-收货人规则
         */
        public static final String NAME_CUSTOM_API  = "name-custom-api";
        /**
         * 自定义-收获地址省市区规则
         */
        public static final String DISTRICT_CUSTOM_API  = "district-custom-api";
        /**
         * 联通卡风控
         */
        public static final String UNICOM_CARD_RISK_CONTROL  = "unicom-card-risk-control";

        /**
         * 易尊身份证姓名匹配
         */
        public static final String YIZUN_CARD_NAME  = "yizun-card-name";

        /**
         * 百奇身份证号码姓名匹配
         */
        public static final String BAIQI_ID_CARD_NAME  = "baiqi-name-idCard";


        /**
         * Private constructor keeps this a pure constant holder with no instances.
         */
        private StrategyAction() {

        }
    }


}
