/*
 * Converts kuaidi100 numeric states into system logistics status codes. Each constant pairs a
 * system status with one external state. getByKuaiDi100Status resolves an external state, checking
 * one special case before the table.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 物流状态枚举
 */
public enum KuaiDi100OrderStatusEnum {

    ACCEPT("ACCEPT", "1", "接单"),
    UNDER_WAY("UNDER_WAY", "0", "在途"),
    ABNORMAL("ABNORMAL", "2", "签收异常"),
    SENT_SCAN("SENT_SCAN", "5", "派件"),
    SUCCESS("SUCCESS", "3", "签收成功"),
    RETURN("RETURN", "4", "退件成功"),
    SEND_BACK("SEND_BACK", "6", "退回中"),
    REJECTED("REJECTED", "14", "拒签"),
    FAILED("FAILED", "50", "签收失败");

    /**
     * 系统状态
     */
    private String status;

    /**
     * 快递100
     */
    private String kuaiDi100Status;

    private String desc;

    KuaiDi100OrderStatusEnum(String status, String kuaiDi100Status, String desc) {
        this.status = status;
        this.kuaiDi100Status = kuaiDi100Status;
        this.desc = desc;
    }

    public static KuaiDi100OrderStatusEnum getByKuaiDi100Status(String kuaiDi100State) {
        // KuaiDi100LogisticsOrderStatusEnum.TRANSIT's state is tested before the loop, so that
        // value always yields UNDER_WAY even if it also equals another constant's kuaiDi100Status.
        if (StringUtils.equals(KuaiDi100LogisticsOrderStatusEnum.TRANSIT.getState(),kuaiDi100State)) {
            return UNDER_WAY;
        }
        // Otherwise the first exact match wins; for example, "14" gives REJECTED, and an unmatched
        // value returns null.
        for (KuaiDi100OrderStatusEnum enumVal : KuaiDi100OrderStatusEnum.values()) {
            if (StringUtils.equals(kuaiDi100State, enumVal.getKuaiDi100Status())) {
                return enumVal;
            }
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public String getKuaiDi100Status() {
        return kuaiDi100Status;
    }

    public String getDesc() {
        return desc;
    }

}
