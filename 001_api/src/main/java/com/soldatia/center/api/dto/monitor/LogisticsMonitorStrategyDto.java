/*
 * Plain bean describing a logistics monitoring setting for one plan and warehouse: an area
 * description, a general limit count, a deadline value and the number of days of data to count. It
 * only holds values; no field is checked or defaulted here.
 */
package com.soldatia.center.api.dto.monitor;

import com.soldatia.center.api.dto.BaseDto;

/**
 * The type Logistics monitor strategy.
 * 物流方案
 */
public class LogisticsMonitorStrategyDto extends BaseDto {
    private Long id;//主键
    private Long planId;//方案id
    private String monitorStatus;//取消类型
    private Long warehouseId;//方案所属仓库ID
    /**
     * Kept as one opaque string; its format is agreed between producer and consumer, not enforced
     * here.
     */
    private String areaInfo;//地区信息
    /**
     * The Integer wrappers stay null until set, so code that unboxes generalLimit, deadlineLimit
     * or intervalNum into an int throws NullPointerException on a missing value.
     */
    private Integer generalLimit;//物流限制数量
    private Integer deadlineLimit;//多长时间未发货
    private Integer intervalNum;//数据统计天数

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

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public Integer getGeneralLimit() {
        return generalLimit;
    }

    public void setGeneralLimit(Integer generalLimit) {
        this.generalLimit = generalLimit;
    }

    public Integer getDeadlineLimit() {
        return deadlineLimit;
    }

    public void setDeadlineLimit(Integer deadlineLimit) {
        this.deadlineLimit = deadlineLimit;
    }

    public Integer getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(Integer intervalNum) {
        this.intervalNum = intervalNum;
    }
}
