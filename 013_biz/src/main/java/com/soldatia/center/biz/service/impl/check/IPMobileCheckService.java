/*
 * Declares a single check that implementations run on an order snapshot before it is saved.
 */
package com.soldatia.center.biz.service.impl.check;

import com.soldatia.center.api.dto.OrderSnapshotDto;

public interface IPMobileCheckService {
    /**
     * 订单保存前的检查
     *
     * @param orderDto 订单信息
     */
    void checkToSave( OrderSnapshotDto orderDto);
}
