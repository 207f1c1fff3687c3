/*
 * Declares one query returning statistics entities for a given list of Long item IDs.
 */
package com.soldatia.center.biz.service.data;

import com.soldatia.center.common.entityd.qiho.data.StatisticsItemEntity;

import java.util.List;

public interface StatisticsItemService {
    List<StatisticsItemEntity> findCountByItemId(List<Long> collect);
}
