/*
 * Passes the report query straight to the monitor report mapper and returns its rows copied into
 * DTOs, with no paging, total or extra filtering.
 */
package com.soldatia.center.biz.service.impl.monitor;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.monitor.LogisticsMonitorReportDto;
import com.soldatia.center.api.params.MonitorReportQueryParam;
import com.soldatia.center.biz.service.monitor.MonitorReportService;
import com.soldatia.center.common.daoh.qiho.monitor.LogisticsMonitorReportMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorReportServiceImpl implements MonitorReportService {

    @Autowired
    private LogisticsMonitorReportMapper logisticsMonitorReportMapper;

    @Override
    public List<LogisticsMonitorReportDto> queryList(MonitorReportQueryParam param) {
        // Which rows come back, and in what order, is decided entirely by the mapper's queryList.
        return BeanUtils.copyList(logisticsMonitorReportMapper.queryList(param), LogisticsMonitorReportDto.class);
    }
}
