/*
 * Maps order-interception fields to the comparison rules a strategy may apply to them and to the
 * message shown when an order fails on them. It also maps each StrategyType to the fields that
 * type offers. All three lookups are static switches over enums with no shared state, so they can
 * be called in any order. A null argument or an unhandled constant yields the method's default: an
 * empty list for the two list lookups, or the generic failure text for getFailOrderText.
 */
package com.soldatia.center.api.enums.ShotOrder;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 为订单中的字段进行规则和提示消息的结合
 */
public class ShotOrderFieldEnumAdapter {

    private ShotOrderFieldEnumAdapter() {

    }

    /**
     * List 某一个字段对应的规则
     *
     * @param field
     * @return
     */
    public static List<ShotOrderRuleEnum> listRule(ShotOrderFieldEnum field) {
        // Every branch assigns a freshly built mutable Guava ArrayList, so a caller may add or
        // remove entries without affecting later calls.
        List<ShotOrderRuleEnum> orderRuleEnumList = Lists.newArrayList();
        // Null gets the same empty list as a field that has no case below, rather than an
        // exception.
        if (null == field) {
            return orderRuleEnumList;
        }

        // Numeric fields get the full set of five comparison operators, counters get only lower
        // bounds, and text fields get contains-style rules.
        switch (field) {
            case PLACE_ORDER_TIME:
            case COUNT_QUANTITY:
            case ADRESS_LENGTH:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.GREATER_THAN,
                        ShotOrderRuleEnum.GREATER_EQUALS,
                        ShotOrderRuleEnum.LESS_EQUALS,
                        ShotOrderRuleEnum.LESS_THAN,
                        ShotOrderRuleEnum.EQUALS_THAN
                );
                break;
            // These single-rule checks accept one operator each: ADDRESS_INVALID for
            // INVALID_ADDRESS, and ADDRESS_OUT_OF_RANGE for DELIVERY_REGION_EXCLUSIVE.
            case INVALID_ADDRESS:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ADDRESS_INVALID);
                break;
            case DELIVERY_REGION_EXCLUSIVE:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ADDRESS_OUT_OF_RANGE);
                break;
            // ADDRESS and CONSUMER_NAME share four text rules, including the comma and
            // missing-Chinese checks that the other text fields do not get.
            case ADDRESS:
            case CONSUMER_NAME:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.NOT_CONTAINS_THAN,
                        ShotOrderRuleEnum.CONTAINS_THAN,
                        ShotOrderRuleEnum.CONTAINS_COMMA,
                        ShotOrderRuleEnum.NOT_CONTAIN_CN);
                break;
            case PHONE_STATUS:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.EMPTY_NUM,
                        ShotOrderRuleEnum.UN_KNOWS,
                        ShotOrderRuleEnum.CLOSE_DOWN,
                        ShotOrderRuleEnum.BLACKLIST,
                        ShotOrderRuleEnum.TIME_OUT
                );
                break;
            // Count-based checks are tested only upward. No LESS_* or EQUALS_THAN operator is
            // offered for these seven fields.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
            case MOBILE_DUPLICATE_HIT:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.GREATER_EQUALS,
                        ShotOrderRuleEnum.GREATER_THAN);
                break;
            case LEAVE_WORDS:
            case TUIA_ID:
            case SKU_NO:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.CONTAINS_THAN,
                        ShotOrderRuleEnum.NOT_CONTAINS_THAN);
                break;
            // ITEM_ID allows exact equality only, whereas SKU_NO in the case above allows contains
            // and not-contains matching.
            case ITEM_ID:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.EQUALS_THAN
                );
                break;
            case IP_MOBILE_ADDRESS_CHECK:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.ALL_DIFFER,
                        ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER,
                        ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER_CITY
                );
                break;
            // Only CHANNEL_ID and COUNT_CHANNEL_ID reach this branch, and they keep the empty
            // list.
            default:
                break;
        }

        return orderRuleEnumList;
    }

    /**
     * 不同订单字段的提示文言
     *
     * @param field
     * @return
     */
    public static String getFailOrderText(ShotOrderFieldEnum field) {
        // Starts from the generic "order submission failed" text. This is what null returns, and
        // so does every field without its own case, such as PHONE_STATUS or MOBILE_DUPLICATE_HIT.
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
            // ADDRESS and ADRESS_LENGTH share one message, so the text alone does not tell which
            // of the two checks failed.
            case ADDRESS:
            case ADRESS_LENGTH:
                text = "详细地址不符合规范";
                break;
            case LEAVE_WORDS:
                text = "用户留言不规范";
                break;
            // All REPEAT_ORDER_* counters share the "already ordered, do not order again" text.
            // MOBILE_DUPLICATE_HIT is not among them and keeps the default.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
                text = "您已经下过单了，请勿重复下单";
                break;
            case CONSUMER_NAME:
                text = "收件人姓名不符合规范";
                break;
            // These three return an empty string instead of the generic text.
            case SKU_NO:
            case TUIA_ID:
            case ITEM_ID:
                text = "";
                break;
            default:
                break;
        }

        return text;
    }


    /**
     * 订单策略类型对应的订单的字段
     *
     * @param strategyType
     * @return
     */
    public static List<ShotOrderFieldEnum> listOrderField(StrategyType strategyType) {
        // Returns a new list per call, and the field order written below is kept in the result.
        List<ShotOrderFieldEnum> fieldList = Lists.newArrayList();

        if (null == strategyType) {
            return fieldList;
        }

        // SHOT_ORDER offers 18 fields. AHEAD_PREVENT_ORDER offers 14, dropping PHONE_STATUS,
        // INVALID_ADDRESS, IP_MOBILE_ADDRESS_CHECK and REPEAT_ORDER_TUIACID. FILTER_ORDER_RULE
        // offers 19: the SHOT_ORDER set plus MOBILE_DUPLICATE_HIT. CHANNEL_ID, COUNT_CHANNEL_ID
        // and DELIVERY_REGION_EXCLUSIVE appear in none of the three lists.
        switch (strategyType) {
            case SHOT_ORDER:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID,
                        ShotOrderFieldEnum.PLACE_ORDER_TIME,
                        ShotOrderFieldEnum.LEAVE_WORDS,
                        ShotOrderFieldEnum.COUNT_QUANTITY,
                        ShotOrderFieldEnum.CONSUMER_NAME,
                        ShotOrderFieldEnum.ADDRESS,
                        ShotOrderFieldEnum.SKU_NO,
                        ShotOrderFieldEnum.ITEM_ID,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE,
                        ShotOrderFieldEnum.REPEAT_ORDER_TUIAID,
                        ShotOrderFieldEnum.ADRESS_LENGTH,
                        ShotOrderFieldEnum.REPEAT_ORDER_IP,
                        ShotOrderFieldEnum.PHONE_STATUS,
                        ShotOrderFieldEnum.INVALID_ADDRESS,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT,
                        ShotOrderFieldEnum.IP_MOBILE_ADDRESS_CHECK,
                        ShotOrderFieldEnum.REPEAT_ORDER_TUIACID
                );
                break;
            case AHEAD_PREVENT_ORDER:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID,
                        ShotOrderFieldEnum.PLACE_ORDER_TIME,
                        ShotOrderFieldEnum.LEAVE_WORDS,
                        ShotOrderFieldEnum.COUNT_QUANTITY,
                        ShotOrderFieldEnum.CONSUMER_NAME,
                        ShotOrderFieldEnum.ADDRESS,
                        ShotOrderFieldEnum.SKU_NO,
                        ShotOrderFieldEnum.ITEM_ID,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE,
                        ShotOrderFieldEnum.REPEAT_ORDER_TUIAID,
                        ShotOrderFieldEnum.ADRESS_LENGTH,
                        ShotOrderFieldEnum.REPEAT_ORDER_IP,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT
                );
                break;
            case FILTER_ORDER_RULE:
                fieldList = Lists.newArrayList(
                        ShotOrderFieldEnum.TUIA_ID,
                        ShotOrderFieldEnum.PLACE_ORDER_TIME,
                        ShotOrderFieldEnum.LEAVE_WORDS,
                        ShotOrderFieldEnum.COUNT_QUANTITY,
                        ShotOrderFieldEnum.CONSUMER_NAME,
                        ShotOrderFieldEnum.ADDRESS,
                        ShotOrderFieldEnum.SKU_NO,
                        ShotOrderFieldEnum.ITEM_ID,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE,
                        ShotOrderFieldEnum.REPEAT_ORDER_TUIAID,
                        ShotOrderFieldEnum.ADRESS_LENGTH,
                        ShotOrderFieldEnum.REPEAT_ORDER_IP,
                        ShotOrderFieldEnum.PHONE_STATUS,
                        ShotOrderFieldEnum.INVALID_ADDRESS,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM,
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT,
                        ShotOrderFieldEnum.IP_MOBILE_ADDRESS_CHECK,
                        ShotOrderFieldEnum.REPEAT_ORDER_TUIACID,
                        ShotOrderFieldEnum.MOBILE_DUPLICATE_HIT
                );
                break;
            // Any StrategyType not matched above yields the empty list.
            default:
                break;
        }

        return fieldList;
    }
}
