package com.soldatia.center.common.es.dao;

import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.common.entity.OrderSnapshotESEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.List;

/**
 * The search index of the order snapshots, which the order queries read outside dev.
 */
public interface OrderSnapshotESDao {

    /** The number of orders that match the params. */
    int pagingCount(OrderPageParams params);

    /** One page of the orders that match the params, newest first. */
    List<QihoOrderSnapshotEntity> pagingList(OrderPageParams params);

    /** One part of an export of the orders that match, from the params' scrollId on. */
    OrderSnapshotESEntity exportOrderPage(OrderPageParams params);
}
