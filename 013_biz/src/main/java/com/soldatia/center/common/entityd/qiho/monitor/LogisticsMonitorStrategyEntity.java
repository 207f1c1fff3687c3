package com.soldatia.center.common.entityd.qiho.monitor;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics_monitor_strategy: a strategy of a monitoring plan.
 */
@Data
public class LogisticsMonitorStrategyEntity {

    private Long id;
    private Long planId;
    private String monitorStatus;
    private Long warehouseId;
    private String areaInfo;
    private Integer generalLimit;
    private Integer deadlineLimit;
    private Integer intervalNum;
    private Date gmtCreate;
}
