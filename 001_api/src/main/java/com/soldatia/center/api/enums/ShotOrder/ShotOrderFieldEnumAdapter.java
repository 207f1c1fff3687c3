/*
 * Maps order-interception fields to the comparison rules a strategy may configure and to the
 * message shown when an order fails on them. It also maps each StrategyType to the fields that
 * type offers. The three methods are static switches with no shared state, so call order does not
 * matter. Null or an unhandled constant gives the method's default: an empty list for listRule and
 * listOrderField, or the generic failure text for getFailOrderText. Every list returned is a new
 * mutable Guava ArrayList.
 */
package com.soldatia.center.api.enums.ShotOrder;

import com.google.common.collect.Lists;

import java.util.List;

public class ShotOrderFieldEnumAdapter {

    private ShotOrderFieldEnumAdapter() {}

    /**
     * Returns the rules allowed for one field. Each branch assigns a fresh list, so callers may
     * change the result without affecting later calls. Null gets an empty list, and so do
     * CHANNEL_ID and COUNT_CHANNEL_ID, the only constants with no case here.
     */
    public static List<ShotOrderRuleEnum> listRule(ShotOrderFieldEnum field) {
        List<ShotOrderRuleEnum> orderRuleEnumList = Lists.newArrayList();
        if(null == field) {
            return orderRuleEnumList;
        }
        // Numeric fields get all five comparison operators, so a stay-time rule can test less-than
        // as well as greater-than.
        switch (field) {
            case PLACE_ORDER_TIME:
            case COUNT_QUANTITY:
            case ADRESS_LENGTH:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.GREATER_THAN,
                        ShotOrderRuleEnum.GREATER_EQUALS,
                        ShotOrderRuleEnum.LESS_EQUALS,
                        ShotOrderRuleEnum.LESS_THAN,
                        ShotOrderRuleEnum.EQUALS_THAN);
                break;
            // Free-text and identifier fields are matched only by contains or not-contains.
            case LEAVE_WORDS:
            case SKU_NO:
            case TUIA_ID:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.CONTAINS_THAN,
                        ShotOrderRuleEnum.NOT_CONTAINS_THAN);
                break;
            // Count-based checks, including the identity-card counters and
            // REPEAT_ORDER_ALL_MERCHANT, are only tested upward. No LESS_* or EQUALS_THAN operator
            // is offered for them.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
            case MOBILE_DUPLICATE_HIT:
	        case ID_CARD_COUNT:
	        case ID_CARD_ITEM:
	        case ID_CARD_MERCHANT:
	        case REPEAT_ORDER_ALL_MERCHANT:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.GREATER_EQUALS,
				        ShotOrderRuleEnum.GREATER_THAN
		        );
                break;
            // ITEM_ID allows exact equality only, unlike SKU_NO, which allows contains matching.
            case ITEM_ID:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.EQUALS_THAN);
                break;
            // ADDRESS and CONSUMER_NAME share four text rules plus EQUALS_ANY. Only CONSUMER_NAME
            // also allows NOT_ONLY_CN.
            case ADDRESS:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.NOT_CONTAINS_THAN,
		                ShotOrderRuleEnum.CONTAINS_THAN,
		                ShotOrderRuleEnum.CONTAINS_COMMA,
                        ShotOrderRuleEnum.NOT_CONTAIN_CN,
                        ShotOrderRuleEnum.EQUALS_ANY
		        );
                break;
            case CONSUMER_NAME:
                orderRuleEnumList = Lists.newArrayList(
		                ShotOrderRuleEnum.NOT_CONTAINS_THAN,
		                ShotOrderRuleEnum.CONTAINS_THAN,
		                ShotOrderRuleEnum.CONTAINS_COMMA,
                        ShotOrderRuleEnum.NOT_CONTAIN_CN,
                        ShotOrderRuleEnum.NOT_ONLY_CN,
                        ShotOrderRuleEnum.EQUALS_ANY
		        );
                break;
            case INVALID_ADDRESS:
                orderRuleEnumList = Lists.newArrayList(
		                ShotOrderRuleEnum.ADDRESS_INVALID);
                break;
	        case IP_MOBILE_ADDRESS_CHECK:
	        	orderRuleEnumList = Lists.newArrayList(
	        			ShotOrderRuleEnum.ALL_DIFFER,
	        			ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER,
	        			ShotOrderRuleEnum.MOBILE_ADDRESS_DIFFER_CITY);
	        	break;
	        case DELIVERY_REGION_EXCLUSIVE:
	        	orderRuleEnumList = Lists.newArrayList(
	        			ShotOrderRuleEnum.ADDRESS_OUT_OF_RANGE);
	        	break;
	        // ID_CARD_AGE gets its own age bounds instead of the generic comparison operators.
	        // ID_CARD_FORMAT and ID_CARD_AREA each get one invalid-value rule.
	        case ID_CARD_AGE:
	        	orderRuleEnumList = Lists.newArrayList(
	        			ShotOrderRuleEnum.ID_CARD_AGE_GREATER_THAN,
	        			ShotOrderRuleEnum.ID_CARD_AGE_LESS_THAN);
	        	break;
	        case ID_CARD_FORMAT:
	        	orderRuleEnumList = Lists.newArrayList(
	        			ShotOrderRuleEnum.ID_CARD_FORMAT_INVALID);
	        	break;
	        case ID_CARD_AREA:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.ID_CARD_AREA_INVALID);
		        break;
	        // Every identity/name match check resolves to the same ID_NAME_INVALID rule:
	        // ID_CARD_NAME here and the KAISU, BAIQI and YIZUN variants below.
	        case ID_CARD_NAME:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.ID_NAME_INVALID);
		        break;
	        case MOBILE_QUALIFICATION:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.MOBILE_QUALIFICATION_INVALID
		        );
		        break;
	        case KAISU_ID_CARD_NAME:
	        case BAIQI_ID_CARD_NAME:
            case YIZUN_CARD_NAME:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.ID_NAME_INVALID);
		        break;
            case UNICOM_CARD_RISK_CONTROL:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.HIT_UNICOM_CARD_RISK_CONTROL);
                break;
	        // Flow-packet and top-up checks reuse MOBILE_QUALIFICATION_INVALID, so three fields
	        // share that one rule.
	        case MOBILE_FLOW_PACKET_CALIBRATION:
	        case SSD_ORDER_UP:
		        orderRuleEnumList = Lists.newArrayList(
				        ShotOrderRuleEnum.MOBILE_QUALIFICATION_INVALID
		        );
		        break;
            case ZUOYEBANG_OVERSOLD:
                orderRuleEnumList = Lists.newArrayList(
                        ShotOrderRuleEnum.ZUOYEBANG_OVERSOLD
                );
                break;
            // All five custom-config fields get CUSTOM_CONFIG_ERROR. They sit in separate cases
            // but produce equal lists.
            case MOBILE_CUSTOM_API_CONFIG:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CUSTOM_CONFIG_ERROR);
                break;
            case ADDRESS_CUSTOM_API_CONFIG:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CUSTOM_CONFIG_ERROR);
                break;
            case ID_CARD_CUSTOM_API_CONFIG:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CUSTOM_CONFIG_ERROR);
                break;
            case CONSUMER_NAME_CUSTOM_API_CONFIG:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CUSTOM_CONFIG_ERROR);
                break;
            case DELIVERY_REGION_CUSTOM_API_CONFIG:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CUSTOM_CONFIG_ERROR);
                break;
            case ADDRESS_REGION_REPEAT:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.ADDRESS_REGION_REPEAT);
                break;
            case PHONE_SEGMENT:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.PHONE_SEGMENT_INVALID);
                break;
            // PHONE_STATUS keeps the initial empty list, even though SHOT_ORDER still offers it as
            // a field below.
            case PHONE_STATUS:
                //无规则
                break;
            case CHUANGLAN_PHONE_STATUS:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CHUANG_LAN_PHONE_EPYPTY);
                break;
            // All three high-similarity fields yield DUPLICATE_ORDERS as their single rule.
            case NAME_HIGHLY_SIMILAR:
            case ADDRESS_HIGHLY_SIMILAR:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.DUPLICATE_ORDERS);
                break;
            case PHONE_HIGHLY_SIMILAR:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.DUPLICATE_ORDERS);
                break;
            case DEVICE_TYPE:
                orderRuleEnumList = Lists.newArrayList(ShotOrderRuleEnum.CONTAINS_THAN);
	        default:
		        break;
        }
        return orderRuleEnumList;
    }

    /**
     * Starts from the generic "order submission failed" text. This is what null returns, and so
     * does every field without its own case, e.g. PHONE_STATUS and all identity-card checks.
     */
    public static String getFailOrderText(ShotOrderFieldEnum field) {
        String text = "订单提交失败";
        if(null == field) {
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
            case ADRESS_LENGTH:
            case ADDRESS:
                text = "详细地址不符合规范";
                break;
            case LEAVE_WORDS:
                text = "用户留言不规范";
                break;
            // These three return an empty string instead of the generic text.
            case SKU_NO:
            case TUIA_ID:
            case ITEM_ID:
                text = "";
                break;
            // The order-count checks listed here share the "already ordered, do not order again"
            // text. ID_CARD_COUNT, ID_CARD_ITEM, ID_CARD_MERCHANT and MOBILE_DUPLICATE_HIT are not
            // among them and keep the default.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_TUIAID:
            case REPEAT_ORDER_IP:
            case REPEAT_ORDER_PHONE_ITEM:
            case REPEAT_ORDER_PHONE_MERCHANT:
            case REPEAT_ORDER_TUIACID:
	        case REPEAT_ORDER_ALL_MERCHANT:
                text = "您已经下过单了，请勿重复下单";
                break;
            case CONSUMER_NAME:
                text = "收件人姓名不符合规范";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Returns a new list per call, keeping the field order written below. Null and any
     * StrategyType without a case get an empty list.
     */
    public static List<ShotOrderFieldEnum> listOrderField(StrategyType strategyType) {
        List<ShotOrderFieldEnum> fieldList = Lists.newArrayList();
        if(null == strategyType) {
            return fieldList;
        }
        // SHOT_ORDER offers 18 fields. AHEAD_PREVENT_ORDER offers 15: it drops PHONE_STATUS,
        // INVALID_ADDRESS, IP_MOBILE_ADDRESS_CHECK and REPEAT_ORDER_TUIACID, and adds
        // REPEAT_ORDER_ALL_MERCHANT. Among fields coded 113 and up, only REPEAT_ORDER_ALL_MERCHANT
        // appears in any list, and only under AHEAD_PREVENT_ORDER.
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
                        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT,
	                    ShotOrderFieldEnum.REPEAT_ORDER_ALL_MERCHANT
                );
                break;
	        // FILTER_ORDER_RULE offers 18 fields: the SHOT_ORDER set without PHONE_STATUS, plus
	        // MOBILE_DUPLICATE_HIT.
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
				        ShotOrderFieldEnum.INVALID_ADDRESS,
				        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_ITEM,
				        ShotOrderFieldEnum.REPEAT_ORDER_PHONE_MERCHANT,
				        ShotOrderFieldEnum.IP_MOBILE_ADDRESS_CHECK,
				        ShotOrderFieldEnum.REPEAT_ORDER_TUIACID,
		                ShotOrderFieldEnum.MOBILE_DUPLICATE_HIT
		        	 );
	    		break;
            default:
                break;
        }
        return fieldList;
    }

}
