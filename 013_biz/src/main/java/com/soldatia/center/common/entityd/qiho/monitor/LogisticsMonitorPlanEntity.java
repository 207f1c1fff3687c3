package com.soldatia.center.common.entityd.qiho.monitor;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics_monitor_plan: a monitoring plan of a delivery company.
 */
@Data
public class LogisticsMonitorPlanEntity {

    private Long id;
    private String planName;
    private String logisticsCode;
    private Date gmtCreate;
    private Date gmtModified;
}
