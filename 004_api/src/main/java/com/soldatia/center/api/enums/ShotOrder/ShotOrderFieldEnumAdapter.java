/*
 * Relates each ShotOrderFieldEnum field to the comparison rules allowed for it and to the failure
 * text for an order that fails on it. It also gives the list of fields offered for a StrategyType.
 * All three methods are static, keep no state and build a new list or string on each call, so a
 * caller may modify the list it gets back. A null argument gives the default result, either an
 * empty list or the generic failure text.
 */
package com.soldatia.center.api.enums.ShotOrder;

import com.google.common.collect.Lists;

import java.util.List;

public class ShotOrderFieldEnumAdapter {

    /**
     * The constructor is private because the class only provides static helpers.
     */
    private ShotOrderFieldEnumAdapter() {

    }

    /**
     * 规则适配
     *
     * @param field
     * @return
     */
    public static List<ShotOrderRuleEnum> listRule(ShotOrderFieldEnum field) {
        // The list starts empty, so a null field, or a field with no case below, returns an empty
        // list rather than null.
        List<ShotOrderRuleEnum> orderRuleEnumList = Lists.newArrayList();
        if (null == field) {
            return orderRuleEnumList;
        }
        // Only CHANNEL_ID and COUNT_CHANNEL_ID fall to the default branch. A field added to
        // ShotOrderFieldEnum without a case here gets no selectable rules.
        switch (field) {
            //数字类型
            case PLACE_ORDER_TIME:
            // These numeric fields get all five comparisons, from GREATER_THAN through
            // EQUALS_THAN.
            case COUNT_QUANTITY:
            case ADRESS_LENGTH:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.GREATER_THAN, ShotOrderRuleEnum.GREATER_EQUALS,
                        ShotOrderRuleEnum.LESS_EQUALS, ShotOrderRuleEnum.LESS_THAN, ShotOrderRuleEnum.EQUALS_THAN);
                break;
            //字段包含
            case LEAVE_WORDS:
            case SKU_NO:
            case TUIA_ID:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CONTAINS_THAN, ShotOrderRuleEnum.NOT_CONTAINS_THAN);
                break;
            //离线统计
            case REPEAT_ORDER_PHONE:
            // The offline count fields allow only GREATER_EQUALS and GREATER_THAN, so a rule can
            // test these counts only from below.
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
            case MOBILE_DUPLICATE_HIT:
            case ID_CARD_COUNT:
            case ID_CARD_ITEM:
            case ID_CARD_MERCHANT:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.GREATER_EQUALS, ShotOrderRuleEnum.GREATER_THAN);
                break;
            //等于
            case ITEM_ID:
                // ITEM_ID takes only an exact match, unlike the other attribute fields, which get
                // containment or numeric rules.
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.EQUALS_THAN);
                break;
            //字符类型
            case ADDRESS:
                // ADDRESS and CONSUMER_NAME share the same four text rules in the same order, and
                // CONSUMER_NAME adds NOT_ONLY_CN as a fifth.
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.NOT_CONTAINS_THAN, ShotOrderRuleEnum.CONTAINS_THAN,
                        ShotOrderRuleEnum.CONTAINS_COMMA, ShotOrderRuleEnum.NOT_CONTAIN_CN);
                break;
            case CONSUMER_NAME:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.NOT_CONTAINS_THAN, ShotOrderRuleEnum.CONTAINS_THAN,
                        ShotOrderRuleEnum.CONTAINS_COMMA, ShotOrderRuleEnum.NOT_CONTAIN_CN, ShotOrderRuleEnum.NOT_ONLY_CN);
                break;
            //地址有效性
            case INVALID_ADDRESS:
                // INVALID_ADDRESS, DELIVERY_REGION_EXCLUSIVE, ID_CARD_FORMAT and ID_CARD_AREA each
                // return a one-element list holding their own dedicated rule.
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ADDRESS_INVALID);
                break;
            //手机号状态
            case PHONE_STATUS:
                // PHONE_STATUS is the only field whose rules are the five phone states (EMPTY_NUM,
                // UN_KNOWS, CLOSE_DOWN, BLACKLIST, TIME_OUT) rather than comparisons.
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.EMPTY_NUM, ShotOrderRuleEnum.UN_KNOWS,
                        ShotOrderRuleEnum.CLOSE_DOWN, ShotOrderRuleEnum.BLACKLIST, ShotOrderRuleEnum.TIME_OUT);
                break;

            case IP_MOBILE_ADDRESS_CHECK:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ALL_DIFFER,ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER,
                ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER_CITY);
                break;
            case DELIVERY_REGION_EXCLUSIVE:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ADDRESS_OUT_OF_RANGE);
                break;
            // ID_CARD_AGE uses its own age-bound rules instead of the generic GREATER_THAN and
            // LESS_THAN.
            case ID_CARD_AGE:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ID_CARD_AGE_GREATER_THAN, ShotOrderRuleEnum.ID_CARD_AGE_LESS_THAN);
                break;
            case ID_CARD_FORMAT:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ID_CARD_FORMAT_INVALID);
                break;
            case ID_CARD_AREA:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ID_CARD_AREA_INVALID);
                break;
            default:
                break;
        }
        return orderRuleEnumList;
    }

    /**
     * 下单失败文案
     *
     * @param field
     * @return
     */
    public static String getFailOrderText(ShotOrderFieldEnum field) {
        // This default text is returned for null and for any field without a case, such as
        // PHONE_STATUS, INVALID_ADDRESS or the ID card fields.
        String text = "订单提交失败";
        if (null == field) {
            return text;
        }
        switch (field) {
            case PLACE_ORDER_TIME:
                text = "下单失败，请重新提交订单";
                break;
            case COUNT_QUANTITY:
                text = "订单数量";
                break;
            case ADRESS_LENGTH:
            case ADDRESS:
                text = "详细地址不符合规范";
                break;
            case LEAVE_WORDS:
                text = "用户留言不规范";
                break;
            case CONSUMER_NAME:
                text = "收件人姓名不符合规范";
                break;
            case SKU_NO:
            case TUIA_ID:
            case ITEM_ID:
                // SKU_NO, TUIA_ID and ITEM_ID set an empty string instead of keeping the default,
                // so callers get no message text for them.
                text = "";
                break;
            // The six 24-hour repeat-order counters share one duplicate-order message. Other
            // offline fields, such as MOBILE_DUPLICATE_HIT and the ID card counts, fall through to
            // the default.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
                text = "您已经下过单了，请勿重复下单";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * 快抢订单默认展示信息填充
     * @param strategyType 策略类型
     * @return 展示快抢字段
     */
    public static List<ShotOrderFieldEnum> listOrderField(StrategyType strategyType) {
        // The list starts empty, which covers null and any StrategyType without a case below.
        List<ShotOrderFieldEnum> fieldList = Lists.newArrayList();
        if (null == strategyType) {
            return fieldList;
        }
        switch (strategyType) {
            // SHOT_ORDER offers 18 fields: eight attribute fields and ten offline ones. It leaves
            // out CHANNEL_ID, COUNT_CHANNEL_ID, all six ID card fields, MOBILE_DUPLICATE_HIT and
            // DELIVERY_REGION_EXCLUSIVE.
            case SHOT_ORDER:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID, ShotOrderFieldEnum.PLACE_ORDER_TIME, ShotOrderFieldEnum.LEAVE_WORDS
                        , ShotOrderFieldEnum.COUNT_QUANTITY, ShotOrderFieldEnum.CONSUMER_NAME, ShotOrderFieldEnum.ADDRESS
                        , ShotOrderFieldEnum.SKU_NO, ShotOrderFieldEnum.ITEM_ID, ShotOrderFieldEnum.REPEAT_ORDER_PHONE
                        , ShotOrderFieldEnum.REPEAT_ORDER_TUIAID, ShotOrderFieldEnum.ADRESS_LENGTH
                        , ShotOrderFieldEnum.REPEAT_ORDER_IP, ShotOrderFieldEnum.PHONE_STATUS, ShotOrderFieldEnum.INVALID_ADDRESS
                        , ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM, ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT
                        , ShotOrderFieldEnum.IP_MOBILE_ADDRESS_CHECK, ShotOrderFieldEnum.REPEAT_ORDER_TUIACID);
                break;
            // AHEAD_PREVENT_ORDER offers 14 fields: the SHOT_ORDER set without PHONE_STATUS,
            // INVALID_ADDRESS, IP_MOBILE_ADDRESS_CHECK and REPEAT_ORDER_TUIACID.
            case AHEAD_PREVENT_ORDER:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID, ShotOrderFieldEnum.PLACE_ORDER_TIME, ShotOrderFieldEnum.LEAVE_WORDS
                        , ShotOrderFieldEnum.COUNT_QUANTITY, ShotOrderFieldEnum.CONSUMER_NAME, ShotOrderFieldEnum.ADDRESS
                        , ShotOrderFieldEnum.SKU_NO, ShotOrderFieldEnum.ITEM_ID, ShotOrderFieldEnum.REPEAT_ORDER_PHONE
                        , ShotOrderFieldEnum.REPEAT_ORDER_TUIAID, ShotOrderFieldEnum.ADRESS_LENGTH, ShotOrderFieldEnum.REPEAT_ORDER_IP
                        , ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM, ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT);
                break;
            // FILTER_ORDER_RULE is the SHOT_ORDER set in the same order with MOBILE_DUPLICATE_HIT
            // added at the end, for 19 fields.
            case FILTER_ORDER_RULE:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID, ShotOrderFieldEnum.PLACE_ORDER_TIME, ShotOrderFieldEnum.LEAVE_WORDS
                        , ShotOrderFieldEnum.COUNT_QUANTITY, ShotOrderFieldEnum.CONSUMER_NAME, ShotOrderFieldEnum.ADDRESS
                        , ShotOrderFieldEnum.SKU_NO, ShotOrderFieldEnum.ITEM_ID, ShotOrderFieldEnum.REPEAT_ORDER_PHONE
                        , ShotOrderFieldEnum.REPEAT_ORDER_TUIAID, ShotOrderFieldEnum.ADRESS_LENGTH
                        , ShotOrderFieldEnum.REPEAT_ORDER_IP, ShotOrderFieldEnum.PHONE_STATUS, ShotOrderFieldEnum.INVALID_ADDRESS
                        , ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM, ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT
                        , ShotOrderFieldEnum.IP_MOBILE_ADDRESS_CHECK, ShotOrderFieldEnum.REPEAT_ORDER_TUIACID
                        , ShotOrderFieldEnum.MOBILE_DUPLICATE_HIT);
                break;
            default:
                break;
        }
        // The fields come back in the order written above, and the list is newly built on each
        // call.
        return fieldList;
    }

}
