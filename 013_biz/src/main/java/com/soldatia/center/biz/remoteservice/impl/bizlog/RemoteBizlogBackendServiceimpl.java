/*
 * Serves business log records over remote calls. An insert converts the API DTO into the
 * persistence entity before handing it to QihoBizLogService, while status updates and paged
 * queries pass through unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.bizlog;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.bizlog.QihoBizlogDto;
import com.soldatia.center.api.params.bizlog.QihoBizlogParams;
import com.soldatia.center.api.remoteservice.bizlog.RemoteBizlogBackendService;
import com.soldatia.center.biz.service.bizlog.QihoBizLogService;
import com.soldatia.center.common.entityd.qiho.bizlog.QihoBizLogEntity;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBizlogBackendServiceimpl implements RemoteBizlogBackendService {

    @Resource
    private QihoBizLogService qihoBizLogService;

    @Override
    public Long insertBizLog(QihoBizlogDto bizlogDto) {
        // BeanUtils.copy creates a QihoBizLogEntity from the DTO's matching properties, and the
        // Long that the service returns is passed back as is.
        return qihoBizLogService.insertBizLog(BeanUtils.copy(bizlogDto,QihoBizLogEntity.class));
    }

    @Override
    public Boolean updateStatusById(Long id, Integer bizStatus) {

        return qihoBizLogService.updateStatusById(id,bizStatus);
    }

    @Override
    public PagenationDto<QihoBizlogDto> findPage(QihoBizlogParams params) {
        return qihoBizLogService.findPage(params);
    }

}
