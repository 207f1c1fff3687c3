/*
 * Declares item sale-count syncing, with the older sync deprecated, and a batch count lookup per
 * item ID.
 */
package com.soldatia.center.biz.service;

import java.util.List;
import java.util.Map;

public interface ItemSaleCountService {

    @Deprecated
    void syncItemHistorySaleNum();

    void newSyncItemHistorySaleNum();

    Map<Long,Integer> queryItemSaleNum(List<Long> itemIds);
}
