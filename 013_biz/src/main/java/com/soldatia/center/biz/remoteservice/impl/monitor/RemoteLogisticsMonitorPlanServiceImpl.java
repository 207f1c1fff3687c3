/*
 * REST facade for logistics monitoring plans: create, page, fetch detail and delete, each handed
 * to LogisticsMonitorPlanService. Only creation declares BizException, so failures the service
 * reports for new plans reach the caller as that exception.
 */
package com.soldatia.center.biz.remoteservice.impl.monitor;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.monitor.LogisticsMonitorPlanDto;
import com.soldatia.center.api.params.MonitorPlanQueryParam;
import com.soldatia.center.api.remoteservice.monitor.RemoteLogisticsMonitorPlanService;
import com.soldatia.center.biz.service.monitor.LogisticsMonitorPlanService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteLogisticsMonitorPlanServiceImpl implements RemoteLogisticsMonitorPlanService {
    @Resource
    private LogisticsMonitorPlanService logisticsMonitorPlanService;

    @Override
    public int createMonitorPlan(LogisticsMonitorPlanDto dto) throws BizException {
        // The interface name createMonitorPlan maps to the service's saveLogistMonitorPlan; its
        // int result is returned unchanged.
        return logisticsMonitorPlanService.saveLogistMonitorPlan(dto);
    }

    @Override
    public PagenationDto<LogisticsMonitorPlanDto> queryPageList(MonitorPlanQueryParam queryParam) {
        return logisticsMonitorPlanService.queryPageList(queryParam);
    }

    @Override
    public LogisticsMonitorPlanDto selectDetailById(Long id) {
        // The detail lookup goes through getLogisticsMonitorPlanById, so what a missing id yields
        // is up to the service.
        return logisticsMonitorPlanService.getLogisticsMonitorPlanById(id);
    }

    @Override
    public int deleteMonitorPlan(Long id) {
        return logisticsMonitorPlanService.deleteMonitorPlan(id);
    }
}
