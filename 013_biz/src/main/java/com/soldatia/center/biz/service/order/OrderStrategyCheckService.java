package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.StrategyCheckResultDto;

/**
 * Checks orders against the strategies in force.
 */
public interface OrderStrategyCheckService {

    /**
     * 下单前风控校验: the first strategy that stops the order (before it is placed) decides.
     *
     * @param order       the order about to be placed
     * @param channelInfo where it comes from
     * @param payType     how it is to be paid (PayTypeEnum code)
     * @return the outcome; checkResult false when no strategy stops the order
     */
    StrategyCheckResultDto checkStrategyAheadOrder(OrderDto order, ChannelInfoDto channelInfo, String payType);

    /**
     * 校验订单并记录命中的风控策略: each strategy on placed orders that the order hits is recorded
     * as an anti-cheat rule of the order.
     */
    void checkStrategyAndRecordLog(OrderSnapshotDto orderSnapshot);
}
