package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.StrategyCheckResultDto;

/**
 * @Description :风控校验service
 */
@AdvancedFeignClient
public interface RemoteOrderStategyCheckService {

    /**
     * 风控校验（承接订单时）
     *
     * @param orderDto      正在处理的订单信息
     * @param channelInfoDto 商品渠道信息
     * @param checkType      校验类型
     * @return 校验结果
     */
    DubboResult<StrategyCheckResultDto> checkStrategyAheadOrder(OrderDto orderDto, ChannelInfoDto channelInfoDto, String checkType);

    /**
     * 校验并把命中风控策略的订单保存到数据库中
     *
     * @param orderParam 订单信息
     */
    void checkStrategyAndRecordLog(OrderSnapshotDto orderParam);
}
