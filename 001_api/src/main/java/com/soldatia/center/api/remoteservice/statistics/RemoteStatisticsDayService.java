/*
 * Declares a remote contract for daily statistics, each result wrapped in a DubboResult: a
 * filtered paged query, plus a count and an unpaged list driven by export parameters.
 */
package com.soldatia.center.api.remoteservice.statistics;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.statistics.QueryStatisticsDayDto;
import com.soldatia.center.api.dto.statistics.StatisticsDayDto;
import com.soldatia.center.api.params.ExportStatisticsDayParams;

import java.util.List;

public interface RemoteStatisticsDayService {

    DubboResult<PagenationDto<StatisticsDayDto>> queryStatisticsDayPage(QueryStatisticsDayDto query, Integer pageNo, Integer pageSize);

    /**
     * Takes the same parameter type as queryAllStatisticsDay, so both calls can be given one
     * export request.
     */
    DubboResult<Integer> findAllStatisticsDayCount(ExportStatisticsDayParams exportStatisticsDayParams);

    DubboResult<List<StatisticsDayDto>> queryAllStatisticsDay(ExportStatisticsDayParams exportStatisticsDayParams);

}
