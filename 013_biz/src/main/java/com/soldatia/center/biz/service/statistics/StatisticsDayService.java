/*
 * Declares read operations for daily statistics: a paged query built from a query DTO, plus a
 * count and an unpaged list that both take export parameters.
 */
package com.soldatia.center.biz.service.statistics;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.statistics.QueryStatisticsDayDto;
import com.soldatia.center.api.dto.statistics.StatisticsDayDto;
import com.soldatia.center.api.params.ExportStatisticsDayParams;

import java.util.List;

public interface StatisticsDayService {

	PagenationDto<StatisticsDayDto> queryStatisticsDayPage(QueryStatisticsDayDto queryStatisticsDayDto, Integer start, Integer pageSize);

	/**
	 * Takes the same parameter type as queryAllStatisticsDay, so one filter can serve both calls.
	 */
	Integer findAllStatisticsDayCount(ExportStatisticsDayParams queryStatisticsDayDto);

	List<StatisticsDayDto> queryAllStatisticsDay(ExportStatisticsDayParams queryStatisticsDayDto);

}
