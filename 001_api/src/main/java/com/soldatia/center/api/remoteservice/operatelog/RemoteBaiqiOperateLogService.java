/*
 * Declares remote calls for operation logs: inserting one BaiqiOperateLogDto, which returns a
 * Boolean, and paging through logs filtered by BaiqOperateLogParams, which returns a
 * PagenationDto.
 */
package com.soldatia.center.api.remoteservice.operatelog;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.operatelog.BaiqiOperateLogDto;
import com.soldatia.center.api.params.operatelog.BaiqOperateLogParams;

@AdvancedFeignClient
public interface RemoteBaiqiOperateLogService {

    /**
     * 新增
     *
     * @param operateLogDto
     * @return
     */
    Boolean insertLog(BaiqiOperateLogDto operateLogDto);

    /**
     * 分页查询
     *
     * @param logParams
     * @return
     */
    PagenationDto<BaiqiOperateLogDto> findLogPage(BaiqOperateLogParams logParams);
}
