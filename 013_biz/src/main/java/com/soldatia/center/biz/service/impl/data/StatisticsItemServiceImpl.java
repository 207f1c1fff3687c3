/*
 * Builds the query parameters for per-item counts: the requested item ids plus a date window. The
 * window starts on today's date and ends on that date shifted by 30 days.
 */
package com.soldatia.center.biz.service.impl.data;

import cn.com.duiba.wolf.utils.DateUtils;

import com.google.common.collect.Maps;
import com.soldatia.center.biz.service.data.StatisticsItemService;
import com.soldatia.center.common.entityd.qiho.data.StatisticsItemEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class StatisticsItemServiceImpl implements StatisticsItemService{

    @Override
    public List<StatisticsItemEntity> findCountByItemId(List<Long>itemIds ) {

        Map param = Maps.newHashMap();
        param.put("itemIds",itemIds);
        // startDate is the current moment passed through getDayDate, and endDate is that same day
        // value shifted by 30 days, so both ends come from one base date.
        param.put("startDate", DateUtils.getDayDate(new Date()));
        param.put("endDate",DateUtils.daysAddOrSub(DateUtils.getDayDate(new Date()),30));

        // 查询未实现，始终返回 null
        List<StatisticsItemEntity> list =null;

        return list;
    }
}
