package com.soldatia.center.common.entityd.qiho.monitor;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics_monitor_report: how the orders of a plan's strategy stand.
 */
@Data
public class LogisticsMonitorReportEntity {

    private Long id;
    private Long planId;
    private Long strategyId;
    private String logisticsCode;
    private String monitorStatus;
    private Long warehouseId;
    private Long orderCountTotal;
    private Long orderCountNormal;
    private Long orderCountYellow;
    private Long orderCountRed;
    private Long orderCountCrash;
    private Date gmtCreate;
}
