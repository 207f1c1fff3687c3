/*
 * Holds one row of logistics monitoring statistics. For a plan, strategy, delivery method and
 * warehouse it records the total order count, the count in normal logistics state, and the counts
 * in the over-three, over-seven and over-ten-day buckets. It is a plain bean with no calculation,
 * so whoever fills it decides the counts and how the buckets relate to the total.
 */
package com.soldatia.center.api.dto.monitor;

import com.soldatia.center.api.dto.BaseDto;

/**
 * 物流方案执行情况统计
 */
public class LogisticsMonitorReportDto extends BaseDto {
    /**
     * Every field is a boxed type, so any of them, the id included, stays null until a setter is
     * called.
     */
    private Long id;//主键
    private Long planId;//方案id
    private Long strategyId;//策略id
    private String logisticsCode;//配送方式
    /**
     * Stored as a free-form string; nothing here restricts it to particular values, so any text,
     * including a misspelling, is kept exactly as given.
     */
    private String monitorStatus;//正常订单或超时订单
    private Long warehouseId;//方案所属仓库ID
    /**
     * The counts are boxed Longs, so an unset count is null rather than 0. Adding or comparing
     * them with primitive arithmetic unboxes them and throws NullPointerException when any one is
     * null.
     */
    private Long orderCountTotal;//总的订单数
    private Long orderCountNormal;//物流状态正常订单数量
    private Long orderCountYellow;//超三天数量
    private Long orderCountRed;//超七天数量
    private Long orderCountCrash;//超十天数量

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(Long strategyId) {
        this.strategyId = strategyId;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getOrderCountTotal() {
        return orderCountTotal;
    }

    public void setOrderCountTotal(Long orderCountTotal) {
        this.orderCountTotal = orderCountTotal;
    }

    public Long getOrderCountNormal() {
        return orderCountNormal;
    }

    public void setOrderCountNormal(Long orderCountNormal) {
        this.orderCountNormal = orderCountNormal;
    }

    public Long getOrderCountYellow() {
        return orderCountYellow;
    }

    public void setOrderCountYellow(Long orderCountYellow) {
        this.orderCountYellow = orderCountYellow;
    }

    public Long getOrderCountRed() {
        return orderCountRed;
    }

    public void setOrderCountRed(Long orderCountRed) {
        this.orderCountRed = orderCountRed;
    }

    public Long getOrderCountCrash() {
        return orderCountCrash;
    }

    public void setOrderCountCrash(Long orderCountCrash) {
        this.orderCountCrash = orderCountCrash;
    }
}
