package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

/**
 * The state of the delivery records, as OrderFileDeliveryJob and its runnables work them off.
 */
public interface OrderFileDeliveryService {

    /**
     * The oldest record still waiting, or null.
     */
    DeliveryRecordDto getJob();

    /**
     * Marks the record as failed as a whole, with the reason as its remark.
     */
    void setStateError(Long id, String remark);

    /**
     * Marks a waiting record as running with its row count; false when it was not waiting.
     */
    boolean setStateRunning(Long id, int totalCount);

    /**
     * Writes the non-null fields of the entity to its record; false when there is none.
     */
    boolean updateByIdSelective(DeliveryRecordEntity entity);
}
