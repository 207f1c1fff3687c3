/*
 * Lists logistics states as numeric state strings with descriptions. Single-digit codes are
 * top-level states and three-digit codes are their sub-states (201, 202 and 211 under 2, the 3xx
 * codes under 3, the 4xx codes under 4). getByState maps a state string to its constant.
 */
package com.soldatia.center.api.enums;

import java.util.stream.Stream;

/**
 * 物流状态枚举
 */
public enum ExpressBirdLogisticsStatusEnum {
    ACCEPT("1", "已揽收"),
    UNDER_WAY("2", "在途中"),
    // 在途中 子状态
    ARRIVE_CITY("201", "到达派件城市"),
    SENT_SCAN("202", "派件中"),
    ARRIVED_DAK("211", "已放入快递柜或驿站"),
    // 已签收
    SUCCESS("3", "已签收"),
    NORMAL_SIGN("301", "正常签收"),
    FINAL_SIGN("302", "派件异常，最终签收"),
    PROXY_SIGN("304", "代收签收"),
    DAK_PROXY_SIGN("311", "快递柜代收签收"),
    TROUBLE("4", "问题件"),
    NO_INFO("401", "发货无信息"),
    OVERTIME_SIGN("402", "超时未签收"),
    OVERTIME_UPDATE("403", "超时未更新"),
    SEND_EXCEPTION("405", "派件异常"),
    OVERTIME_NOT_TAKE("412", "快递柜或驿站超时未取"),
    REJECTED("404", "异常-拒收（退件）"),
    RETURN_SIGN("406", "退货签收"),
    SEND_BACK("407", "退货未签收");

    private String state;

    private String desc;

    ExpressBirdLogisticsStatusEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * Calls item.getState().equals(state), so a null argument finds no match and returns null.
     * Matching is exact, so "2" does not match "201".
     */
    public static ExpressBirdLogisticsStatusEnum getByState(String state) {
        return Stream.of(values()).
                filter(item -> item.getState().equals(state)).
                findFirst().orElse(null);
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
