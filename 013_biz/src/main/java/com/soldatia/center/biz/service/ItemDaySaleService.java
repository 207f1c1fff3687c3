/*
 * Declares a batch lookup mapping item IDs to sale counts over a date range.
 */
package com.soldatia.center.biz.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ItemDaySaleService {

	Map<Long, Long> queryItemSaleCountBatch(List<Long> itemIds, Date startDate, Date endDate);
}
