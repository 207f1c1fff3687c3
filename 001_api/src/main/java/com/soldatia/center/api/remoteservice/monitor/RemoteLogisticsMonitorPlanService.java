package com.soldatia.center.api.remoteservice.monitor;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.monitor.LogisticsMonitorPlanDto;
import com.soldatia.center.api.params.MonitorPlanQueryParam;

/**
 * Only createMonitorPlan declares BizException. The query methods and deleteMonitorPlan declare no
 * checked exception.
 */
@AdvancedFeignClient
public interface RemoteLogisticsMonitorPlanService {
    /**
     * 创建一个计划
     * @param monitorPlanDto
     * @return
     * @throws BizException
     */
    int createMonitorPlan(LogisticsMonitorPlanDto monitorPlanDto) throws BizException;

    /**
     * 分页查询
     * @param queryParam
     * @return
     */
    PagenationDto<LogisticsMonitorPlanDto> queryPageList(MonitorPlanQueryParam queryParam);

    /**
     * 根据id查计划详情
     * @param id
     * @return
     */
    LogisticsMonitorPlanDto selectDetailById(Long id);


    /**
     * 根据id删除
     * @param id
     * @return
     */
    int deleteMonitorPlan(Long id);
}
