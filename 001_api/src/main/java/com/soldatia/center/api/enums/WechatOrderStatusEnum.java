/*
 * Order statuses with a code string and a Chinese description; getByCode scans the constants for
 * an exact code match.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

public enum WechatOrderStatusEnum {

    /**
     * TO_APPROVE and TO_SEND carry the same description, so desc alone cannot tell them apart;
     * look them up by code.
     */
    TO_APPROVE("TO_APPROVE", "待发货"),

    TO_SEND("TO_SEND", "待发货"),

    SEND_OUT("SEND_OUT", "已发货"),

    SUCCESS("SUCCESS", "交易成功"),

    CLOSED("CLOSED", "交易关闭");



    private String code;
    private String desc;

    WechatOrderStatusEnum(String code, String desc){
        this.code=code;
        this.desc=desc;
    }

    public static WechatOrderStatusEnum getByCode(String code){
        for(WechatOrderStatusEnum it : WechatOrderStatusEnum.values()){
            if(StringUtils.equals(code,it.getCode())){
                return it;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
