/*
 * Declares a single remote query that takes a MonitorReportQueryParam and returns an unpaged list
 * of LogisticsMonitorReportDto for the logistics monitor reports.
 */
package com.soldatia.center.api.remoteservice.monitor;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.monitor.LogisticsMonitorReportDto;
import com.soldatia.center.api.params.MonitorReportQueryParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteMonitorReportService {
    /**
     * 查询列表
     *
     * @param queryParam
     * @return
     */
    List<LogisticsMonitorReportDto> queryList(MonitorReportQueryParam queryParam);
}
