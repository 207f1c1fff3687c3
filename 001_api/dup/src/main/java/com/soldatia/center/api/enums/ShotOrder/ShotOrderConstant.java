/*
 * Holds string action codes for order-interception strategies in the nested StrategyAction holder.
 * Both classes have private constructors, so the codes are only read as static fields. Most codes
 * equal the key column of ShotOrderFieldEnum. For example, REPEAT_PLACE_ORDER is the key shared by
 * REPEAT_ORDER_PHONE, REPEAT_ORDER_TUIAID and REPEAT_ORDER_IP, so one action covers several
 * fields.
 */
package com.soldatia.center.api.enums.ShotOrder;

/**
 * 常量相关池
 */
public class ShotOrderConstant {

    private ShotOrderConstant() {

    }

    /**
     * 针对于 打枪规则类的ACTION
     */
    public static class StrategyAction {

        /**
         * Values mix underscore and hyphen styles and are compared as exact strings.
         * ShotOrderFieldEnum repeats them as literals rather than referencing these fields, so
         * changing a value here means changing the matching enum key as well.
         */
        private StrategyAction() {

        }

        /**
         * 24小时以内下单量
         */
        public static final String REPEAT_PLACE_ORDER = "repeat_place_order";

        /**
         * 详细地址校验
         */
        public static final String ADRESS_LENGTH = "adress_length";

        /**
         * 用户留言
         */
        public static final String REPEAT_CHECK = "repeat_check";

        /**
         * 手机号码打标校验
         */
        public static final String ORDER_MOBILE = "order_mobile";

        /**
         * 24小时以内校验 同一个手机号下单同一件商品
         */
        public static final String COUNT_PHONT_ITEM = "ct-phone-item";

        /**
         * 地址有效性判断
         */
        public static final String INVALID_ADDRESS = "invalid_address";

        /**
         * 24小时以内校验 同一个手机号下单同一个商家
         */
        public static final String COUNT_PHONE_MERCHANT = "ct-phone-merchant";

        /**
         * ip 手机号  地址 校验策略
         */
        public static final String IP_MOBILE_ADDRESS_CHECK = "ip-mobile-address-check";

        /**
         * 推啊用户重复下单校验
         */
        public static final String REPEAT_ORDER_TUIACID = "repeat_order_tuiacid";

        /**
         * 手机号多次命中现有规则
         */
        public static final String MOBILE_DUPLICATE_HIT = "mobile-duplicate-hit";

        /**
         * 订单收货地址区域排查
         */
        public static final String DELIVERY_REGION_EXCLUSIVE = "delivery-region";
    }

}
