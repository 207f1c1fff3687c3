/*
 * Declares business-log operations: inserting an entry with a Long result, updating an entry's
 * status by ID, and paging entries as DTOs.
 */
package com.soldatia.center.biz.service.bizlog;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.bizlog.QihoBizlogDto;
import com.soldatia.center.api.params.bizlog.QihoBizlogParams;
import com.soldatia.center.common.entityd.qiho.bizlog.QihoBizLogEntity;

public interface QihoBizLogService {

    Long insertBizLog(QihoBizLogEntity entity);

    Boolean updateStatusById(Long id, Integer status);

    PagenationDto<QihoBizlogDto> findPage(QihoBizlogParams params);
}
