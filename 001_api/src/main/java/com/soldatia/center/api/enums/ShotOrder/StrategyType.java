package com.soldatia.center.api.enums.ShotOrder;

/**
 * 订单策略类型
 */
public enum StrategyType {

    /**
     * 刷单策略
     */
    SHOT_ORDER,
    /**
     * 前置防刷策略
     */
    AHEAD_PREVENT_ORDER,
    /**
     * 过滤订单规则
     */
    FILTER_ORDER_RULE
}
