/*
 * Exposes a list query for logistics monitoring reports over REST, forwarding the query param
 * object to MonitorReportService and returning its list unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.monitor;

import com.soldatia.center.api.dto.monitor.LogisticsMonitorReportDto;
import com.soldatia.center.api.params.MonitorReportQueryParam;
import com.soldatia.center.api.remoteservice.monitor.RemoteMonitorReportService;
import com.soldatia.center.biz.service.monitor.MonitorReportService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteMonitorReportServiceImpl implements RemoteMonitorReportService{

    @Resource
    MonitorReportService monitorReportService;

    @Override
    public List<LogisticsMonitorReportDto> queryList(MonitorReportQueryParam param) {
        return monitorReportService.queryList(param);
    }
}
