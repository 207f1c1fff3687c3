/*
 * Declares writing one log entry and paging entries back. The write answers with a boxed Boolean,
 * not a row count.
 */
package com.soldatia.center.biz.service.operatelog;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.operatelog.BaiqiOperateLogDto;
import com.soldatia.center.api.params.operatelog.BaiqOperateLogParams;
import com.soldatia.center.common.entityd.qiho.operatelog.BaiqiOperateLogEntity;

/**
 * 操作日志: written as entities, paged back as BaiqiOperateLogDto.
 */
public interface BaiqiOperateLogService {

    Boolean insertLog(BaiqiOperateLogEntity entity);

    PagenationDto<BaiqiOperateLogDto> findLogPage(BaiqOperateLogParams params);
}
