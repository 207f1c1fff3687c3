/*
 * Declares saving, paging, lookup by id and deletion of logistics monitoring plans. Only saving
 * declares BizException, so a failed save reaches the caller as a business error.
 */
package com.soldatia.center.biz.service.monitor;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.monitor.LogisticsMonitorPlanDto;
import com.soldatia.center.api.params.MonitorPlanQueryParam;

/**
 * Logistics monitoring plans with their strategies.
 */
public interface LogisticsMonitorPlanService {

    int saveLogistMonitorPlan(LogisticsMonitorPlanDto dto) throws BizException;

    PagenationDto<LogisticsMonitorPlanDto> queryPageList(MonitorPlanQueryParam queryParam);

    LogisticsMonitorPlanDto getLogisticsMonitorPlanById(Long id);

    int deleteMonitorPlan(Long id);
}
