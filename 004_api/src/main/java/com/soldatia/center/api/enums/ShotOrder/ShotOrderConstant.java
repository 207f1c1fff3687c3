/*
 * String constants naming the strategy action each offline order check belongs to.
 * ShotOrderFieldEnum passes these constants as the fourth constructor argument (its key) for every
 * field coded 100 or above.
 */
package com.soldatia.center.api.enums.ShotOrder;

/**
 * The private constructors here and on the nested class block instantiation, since both classes
 * exist only to hold constants.
 */
public class ShotOrderConstant {
    private ShotOrderConstant() {
    }

    /**
     * Several fields can share one action: REPEAT_PLACE_ORDER is the key of three fields in
     * ShotOrderFieldEnum (the phone, tuiaId and ip counts), while most other constants here back a
     * single field.
     */
    public static class StrategyAction {

        //24小时重复下单
        public static final String REPEAT_PLACE_ORDER = "repeat_place_order";

        //地址长度
        public static final String ADRESS_LENGTH="adress_length";

        //下单时间差
        public static final String REPEAT_CHECK="repeat_check";

        //下单手机号状态
        public static final String ORDER_MOBILE="order_mobile";

        //同一手机同一商品个数
        public static final String COUNT_PHONT_ITEM = "ct-phone-item";

        //地址有效性
        public static final String INVALID_ADDRESS = "invalid_address";

        //同一手机同一商家个数
        public static final String COUNT_PHONE_MERCHANT = "ct-phone-merchant";

        //ip归属手机号归属地收货地址校验
        public static final String IP_MOBILE_ADDRESS_CHECK = "ip-mobile-address-check";

        //推啊用户id重复下单
        public static final String REPEAT_ORDER_TUIACID = "repeat_order_tuiacid";

        //手机号多次命中现有规则
        public static final String MOBILE_DUPLICATE_HIT = "mobile-duplicate-hit";

        //投送区域专用策略
        public static final String DELIVERY_REGION_EXCLUSIVE = "delivery-region";

        //同一身份证统计
        public static final String ID_CARD_COUNT = "count-idCard";

        //同一身份证同一商品
        public static final String ID_CARD_ITEM = "ct-idCard-item";

        //同一身份证同一店铺
        public static final String ID_CARD_MERCHANT = "ct-idCard-merchant";



        private StrategyAction() {
        }
    }
}
