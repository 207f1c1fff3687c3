package com.soldatia.center.biz.service.monitor;

import com.soldatia.center.api.dto.monitor.LogisticsMonitorReportDto;
import com.soldatia.center.api.params.MonitorReportQueryParam;

import java.util.List;

/**
 * The reports of the logistics monitoring plans.
 */
public interface MonitorReportService {

    List<LogisticsMonitorReportDto> queryList(MonitorReportQueryParam param);
}
