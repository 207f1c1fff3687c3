/*
 * REST facade for operation logs that writes one log entry and pages through stored logs via
 * BaiqiOperateLogService. Writing converts the DTO to BaiqiOperateLogEntity first, while the page
 * query passes its params through and gets DTOs back.
 */
package com.soldatia.center.biz.remoteservice.impl.operatelog;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.operatelog.BaiqiOperateLogDto;
import com.soldatia.center.api.params.operatelog.BaiqOperateLogParams;
import com.soldatia.center.api.remoteservice.operatelog.RemoteBaiqiOperateLogService;
import com.soldatia.center.biz.service.operatelog.BaiqiOperateLogService;
import com.soldatia.center.common.entityd.qiho.operatelog.BaiqiOperateLogEntity;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

/**
 * 操作日志
 */
@RestController
public class RemoteBaiqiOperateLogServiceImpl implements RemoteBaiqiOperateLogService {

    @Resource
    private BaiqiOperateLogService baiqiOperateLogService;

    @Override
    public Boolean insertLog(BaiqiOperateLogDto baiqiOperateLogDto) {
        // The service's insertLog takes an entity, so the DTO is copied into a new
        // BaiqiOperateLogEntity before the call.
        return baiqiOperateLogService.insertLog(BeanUtils.copy(baiqiOperateLogDto, BaiqiOperateLogEntity.class));
    }

    @Override
    public PagenationDto<BaiqiOperateLogDto> findLogPage(BaiqOperateLogParams operateLogParams) {
        return baiqiOperateLogService.findLogPage(operateLogParams);
    }

}
