/*
 * Translates numeric external states into the system's logistics status codes. Each constant
 * carries the system status, the external numeric state and a description. Several external states
 * collapse to one system status. getByExpressBird finds the constant for an external state, and
 * its getStatus() gives the system code.
 */
package com.soldatia.center.api.enums;

import java.util.stream.Stream;

public enum ExpressBirdOrderStatusEnum {
    ACCEPT("ACCEPT", "1", "接单"),
    UNDER_WAY("UNDER_WAY", "2", "在途"),

    /**
     * Distinct external states map to the same system status here, so the status alone cannot
     * recover which external state was received.
     */
    ARRIVE_CITY("SENT_SCAN", "201", "派件"),
    SENT_SCAN("SENT_SCAN", "202", "派件"),
    ARRIVED_DAK("SENT_SCAN", "211", "派件"),
    SUCCESS("SUCCESS", "3", "签收成功"),
    NORMAL_SIGN("SUCCESS", "301", "签收成功"),
    FINAL_SIGN("SUCCESS", "302", "签收成功"),
    PROXY_SIGN("SUCCESS", "304", "签收成功"),
    DAK_PROXY_SIGN("SUCCESS", "311", "签收成功"),

    /**
     * Every 4xx state except 404, 406 and 407 becomes FAILED; those three map to REJECTED, RETURN
     * and SEND_BACK instead.
     */
    TROUBLE("FAILED", "4", "签收失败"),
    NO_INFO("FAILED", "401", "签收失败"),
    OVERTIME_SIGN("FAILED", "402", "签收失败"),
    OVERTIME_UPDATE("FAILED", "403", "签收失败"),
    SEND_EXCEPTION("FAILED", "405", "签收失败"),
    OVERTIME_NOT_TAKE("FAILED", "412", "签收失败"),
    REJECTED("REJECTED", "404", "拒签"),
    RETURN_SIGN("RETURN", "406", "退件成功"),
    SEND_BACK("SEND_BACK", "407", "退回中");

    /**
     * 系统状态
     */
    private String status;

    /**
     * 快递鸟状态
     */
    private String expressBirdStatus;

    private String desc;

    ExpressBirdOrderStatusEnum(String status, String expressBirdStatus, String desc) {
        this.status = status;
        this.expressBirdStatus = expressBirdStatus;
        this.desc = desc;
    }

    /**
     * The parameter is the external numeric state, not the system status. For example, "302"
     * returns FINAL_SIGN, whose status is SUCCESS. An unknown or null value returns null.
     */
    public static ExpressBirdOrderStatusEnum getByExpressBird(String status) {
        return Stream.of(values()).
                filter(item -> item.getExpressBirdStatus().equals(status)).
                findFirst().orElse(null);
    }

    public String getStatus() {
        return status;
    }

    public String getExpressBirdStatus() {
        return expressBirdStatus;
    }

    public String getDesc() {
        return desc;
    }
}
