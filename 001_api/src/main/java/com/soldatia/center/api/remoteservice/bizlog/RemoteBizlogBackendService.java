package com.soldatia.center.api.remoteservice.bizlog;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.bizlog.QihoBizlogDto;
import com.soldatia.center.api.params.bizlog.QihoBizlogParams;

/**
 * insertBizLog returns a Long, the same type updateStatusById takes as the log id. Status is
 * passed as a plain Integer.
 */
@AdvancedFeignClient
public interface RemoteBizlogBackendService {

    /**
     * 插入日志
     *
     * @param qihoBizlogDto qihoBizlogDto
     */
    Long insertBizLog(QihoBizlogDto qihoBizlogDto);

    /**
     * 修改保存发版状态为成功
     * @param id    日志id
     * @param status 状态
     * @return 返回
     */
    Boolean updateStatusById(Long id, Integer status);

    /**
     * 查询业务日志列表
     * @param params 查询参数
     * @return 结果
     */
    PagenationDto<QihoBizlogDto>  findPage(QihoBizlogParams params);

}
