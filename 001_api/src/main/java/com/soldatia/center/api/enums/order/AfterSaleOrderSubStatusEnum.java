/*
 * Defines the nine second-level after-sale statuses, each with a string code equal to its constant
 * name, and translates between them and the first-level AfterSaleOrderStatusEnum. Two static maps,
 * filled once in the static block, hold the translations: the forward map covers only three
 * first-level codes, while the reverse map sends six sub-statuses to AFTER_SALEING. Both
 * translation methods return an empty string instead of null when no mapping exists.
 */
package com.soldatia.center.api.enums.order;

import com.soldatia.center.api.enums.AfterSaleOrderStatusEnum;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 售后单二级状态
 */
public enum AfterSaleOrderSubStatusEnum{
    TO_COMFIRM("TO_COMFIRM", "申请中"),

    REFUND_REJECT("REFUND_REJECT", "退款拒绝"),

    TO_BE_RETURN("TO_BE_RETURN", "待退货"),

    TO_BE_RECEIVE("TO_BE_RECEIVE", "待收货"),

    RETURN_PRODUCT_REJECT("RETURN_PRODUCT_REJECT", "退货拒绝"),

    TO_BE_REFUND("TO_BE_REFUND", "退款中"),

    REFUND_FAIL("REFUND_FAIL", "退款失败"),

    REFUND_CANCEL("REFUND_CANCEL", "退款取消"),

    REFUND_SUCCESS("REFUND_SUCCESS", "退款成功")
    ;


    private String status;
    private String desc;
    /**
     * Keyed by first-level status code; the static block runs after all constants are constructed,
     * so the constants can be stored as values.
     */
    static Map<String, AfterSaleOrderSubStatusEnum> statusEnumMap = new HashMap<String, AfterSaleOrderSubStatusEnum>();
    /**
     * Keyed by sub-status code; each of the nine constants has an entry, so only strings outside
     * this enum miss.
     */
    static Map<String, AfterSaleOrderStatusEnum> subStatusMap = new HashMap<String, AfterSaleOrderStatusEnum>();

    static{
        statusEnumMap.put(AfterSaleOrderStatusEnum.CANCLE.getCode(), REFUND_CANCEL);
        statusEnumMap.put(AfterSaleOrderStatusEnum.TO_COMFIRM.getCode(), TO_COMFIRM);
        statusEnumMap.put(AfterSaleOrderStatusEnum.SUCCESS.getCode(), REFUND_SUCCESS);


        subStatusMap.put(REFUND_CANCEL.getStatus(), AfterSaleOrderStatusEnum.CANCLE);
        subStatusMap.put(TO_COMFIRM.getStatus(), AfterSaleOrderStatusEnum.TO_COMFIRM);
        subStatusMap.put(REFUND_SUCCESS.getStatus(), AfterSaleOrderStatusEnum.SUCCESS);
        subStatusMap.put(REFUND_REJECT.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
        subStatusMap.put(TO_BE_RETURN.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
        subStatusMap.put(TO_BE_RECEIVE.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
        subStatusMap.put(RETURN_PRODUCT_REJECT.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
        subStatusMap.put(TO_BE_REFUND.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
        subStatusMap.put(REFUND_FAIL.getStatus(), AfterSaleOrderStatusEnum.AFTER_SALEING);
    }



    /**
     * Linear scan with the null-safe StringUtils.equals; a null or unknown code returns null,
     * unlike the map-based methods below.
     */
    public static AfterSaleOrderSubStatusEnum getByCode(String code) {
        AfterSaleOrderSubStatusEnum[] enums = AfterSaleOrderSubStatusEnum.values();
        for (AfterSaleOrderSubStatusEnum enumVal : enums) {
            if (StringUtils.equals(code, enumVal.getStatus())) {
                return enumVal;
            }
        }
        return null;
    }

    /**
     * 根据售后单一级状态获取二级状态
     */
    public static String getSubStatusByAfterSaleStatus(String afterStatus){
        AfterSaleOrderSubStatusEnum afterSaleOrderSubStatusEnum = statusEnumMap.get(afterStatus);
        if(afterSaleOrderSubStatusEnum == null){
            return "";
        }
        return afterSaleOrderSubStatusEnum.getStatus();
    }


    /**
     * 根据售后单二级状态获取一级状态
     */
    public static String getStatusByAfterSaleSubStatus(String subStatus){
        AfterSaleOrderStatusEnum statusEnum = subStatusMap.get(subStatus);
        if(statusEnum == null){
            return "";
        }
        return statusEnum.getCode();
    }



    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    private AfterSaleOrderSubStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
