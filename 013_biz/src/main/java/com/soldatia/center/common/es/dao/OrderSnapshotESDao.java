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

    /** Puts the order into the index as it is, in place of the one with its id. */
    void index(QihoOrderSnapshotEntity entity);

    /** Takes the order of the id out of the index. */
    void delete(Long id);
}
