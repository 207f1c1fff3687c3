/*
 * Stores logistics monitor plans and their strategies through two mappers. Saving checks the
 * delivery company code with LogisticsService, inserts the plan, then inserts each strategy under
 * the new plan's id, all in one transaction on the QIHO transaction manager. Reading a plan
 * fetches its strategies by the same id. Deleting removes the strategies before the plan, also in
 * one transaction.
 */
package com.soldatia.center.biz.service.impl.monitor;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.monitor.LogisticsMonitorPlanDto;
import com.soldatia.center.api.dto.monitor.LogisticsMonitorStrategyDto;
import com.soldatia.center.api.params.MonitorPlanQueryParam;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.biz.service.monitor.LogisticsMonitorPlanService;
import com.soldatia.center.common.daoh.qiho.monitor.LogisticsMonitorPlanMapper;
import com.soldatia.center.common.daoh.qiho.monitor.LogisticsMonitorStrategyMapper;
import com.soldatia.center.common.entityd.qiho.monitor.LogisticsMonitorPlanEntity;
import com.soldatia.center.common.entityd.qiho.monitor.LogisticsMonitorStrategyEntity;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A plan watches one known delivery company; its strategies are kept with it and go with it.
 */
@Service
public class LogisticsMonitorPlanServiceImpl implements LogisticsMonitorPlanService {

    @Autowired
    private LogisticsMonitorPlanMapper logisticsMonitorPlanMapper;
    @Autowired
    private LogisticsMonitorStrategyMapper logisticsMonitorStrategyMapper;
    @Autowired
    private LogisticsService logisticsService;

    /** Answers the number of plans created (1). */
    @Override
    @Transactional("QIHO")
    public int saveLogistMonitorPlan(LogisticsMonitorPlanDto dto) throws BizException {
        // The check runs before any insert, so an unknown code leaves nothing written.
        if (logisticsService.findByCode(dto.getLogisticsCode()) == null) {
            throw new BizException("物流公司不存在:" + dto.getLogisticsCode());
        }
        LogisticsMonitorPlanEntity plan = BeanUtils.copy(dto, LogisticsMonitorPlanEntity.class);
        // The insert must put the generated id on plan, because every strategy below is linked
        // through plan.getId(). The count returned covers only this plan insert, not the
        // strategies.
        int count = logisticsMonitorPlanMapper.insert(plan);
        if (CollectionUtils.isNotEmpty(dto.getStrategyList())) {
            for (LogisticsMonitorStrategyDto strategy : dto.getStrategyList()) {
                LogisticsMonitorStrategyEntity entity = BeanUtils.copy(strategy, LogisticsMonitorStrategyEntity.class);
                // Any plan id the strategy dto carried is replaced by the new plan's id.
                entity.setPlanId(plan.getId());
                logisticsMonitorStrategyMapper.insert(entity);
            }
        }
        return count;
    }

    @Override
    public PagenationDto<LogisticsMonitorPlanDto> queryPageList(MonitorPlanQueryParam queryParam) {
        PagenationDto<LogisticsMonitorPlanDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(logisticsMonitorPlanMapper.findPage(queryParam), LogisticsMonitorPlanDto.class));
        // List and total come from the same query params, so the total covers all matches, not
        // just this page.
        page.setTotal(logisticsMonitorPlanMapper.count(queryParam));
        return page;
    }

    /** With its strategies; null when there is no such plan. */
    @Override
    public LogisticsMonitorPlanDto getLogisticsMonitorPlanById(Long id) {
        LogisticsMonitorPlanDto dto = BeanUtils.copy(logisticsMonitorPlanMapper.findById(id), LogisticsMonitorPlanDto.class);
        if (dto != null) {
            // Strategies are loaded by the requested id, and this step is skipped when no plan was
            // found.
            dto.setStrategyList(BeanUtils.copyList(logisticsMonitorStrategyMapper.findByPlanId(id), LogisticsMonitorStrategyDto.class));
        }
        return dto;
    }

    @Override
    @Transactional("QIHO")
    public int deleteMonitorPlan(Long id) {
        // Strategies are deleted first. The result is the number of plan rows deleted, so an
        // unknown id returns 0 while its strategy delete still ran.
        logisticsMonitorStrategyMapper.deleteByPlanId(id);
        return logisticsMonitorPlanMapper.delete(id);
    }
}
