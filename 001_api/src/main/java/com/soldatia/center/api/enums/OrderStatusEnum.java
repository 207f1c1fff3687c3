/*
 * Defines seven order states, each a code with a Chinese description, and looks up a constant by
 * its code.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 订单状态枚举
 */
public enum OrderStatusEnum {

    // 待付款
    TO_PAY("TO_PAY","待付款"),
    // 待确认
    TO_APPROVE("TO_APPROVE","待确认"),
   // 待发货
    TO_SEND("TO_SEND","待发货"),
    // 已发货
    SEND_OUT("SEND_OUT","已发货"),
    // 已取消
    CANCELLED("CANCELLED","已取消"),
    // 交易成功
    SUCCESS("SUCCESS","交易成功"),
    // 交易关闭
    CLOSED("CLOSED","交易关闭");





    private String code;
    private String desc;

    private OrderStatusEnum(String code,String desc){
        this.code = code;
        this.desc = desc;
    }


    /**
     * Scans in declaration order. Codes are unique, so at most one constant matches, and an
     * unknown code such as "PAID" returns null.
     */
    public static OrderStatusEnum getByCode(String code){
        for(OrderStatusEnum val:OrderStatusEnum.values()){
            if(StringUtils.equals(code,val.getCode())){
                return val;
            }
        }
        return null;
    }

    public String getCode(){
        return code;
    }

    public String getDesc(){
        return desc;
    }
}
