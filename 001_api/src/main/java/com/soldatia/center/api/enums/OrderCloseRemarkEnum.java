/*
 * Enumerates the reasons an order was closed, each with a lowercase code and a Chinese
 * description. It offers lookup by code and a list of all codes in declaration order.
 */
package com.soldatia.center.api.enums;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单关闭备注
 */
public enum OrderCloseRemarkEnum {

    /**
     * 客服审核不通过
     */
    CUSTOMERSERVICE_AUDIT_REJECT("customerservice_audit_reject", "客服审核不通过"),

    /**
     * 客服取消发货
     */
    CUSTOMERSERVICE_CANCEL_DELIVERY("customerservice_cancel_delivery", "客服取消发货"),
    
    /**
     * 用户取消订单
     */
    CONSUMER_CANCEL_ORDER("consumer_cancel_order", "用户取消订单"),
    
    /**
     * 风控规则审核不通过
     */
    SHIELD_AUDIT_REJECT("shield_audit_reject", "风控规则审核不通过"),

    /**
     * 商家审核不通过
     */
    MERCHANT_AUDIT_REJECT("merchant_audit_reject", "商家审核不通过"),
    
    /**
     * 商家取消发货
     */
    MERCHANT_CANCEL_DELIVERY("merchant_cancel_delivery", "商家取消发货"),
    
    /**
     * 用户拒签
     */
    BULLPOSITION_REJECT_SIGNFOR("bullposition_reject_signfor", "用户拒签");

    private String code;
    private String desc;

    private OrderCloseRemarkEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 根据code获取
     */
    public static OrderCloseRemarkEnum getByCode(String code){
        for(OrderCloseRemarkEnum enumVal : OrderCloseRemarkEnum.values()){
            if(StringUtils.equals(code, enumVal.getCode())){
                return enumVal;
            }
        }
        return null;
    }
    
    /**
     * Builds a new ArrayList on each call, so changing the returned list does not affect the enum.
     * It holds seven codes, the first "customerservice_audit_reject" and the last
     * "bullposition_reject_signfor".
     */
    public static List<String> getCodeList() {
        List<String> codeList = new ArrayList<String>();
        for (OrderCloseRemarkEnum enumVal: OrderCloseRemarkEnum.values()) {
            codeList.add(enumVal.code);
        }
        return codeList;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
