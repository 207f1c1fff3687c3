package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.consumer.ConsumerOrderDto;

import java.util.List;

/**
 * Lookups keyed by the string consumerId. The "latest" methods return one dto, and the list
 * methods return all matches.
 */
@AdvancedFeignClient
public interface RemoteComsumerOrderService {

    /**
     * 获取某个用户最近一单订单信息
     *
     * @param consumerId consumerId
     * @return ConsumerOrderDto
     */
    ConsumerOrderDto getLatestOrderByConsumerId(String consumerId);

    /**
     * 获取某个用户所有订单
     * @param consumerId consumerId
     * @return list
     */
    List<ConsumerOrderDto> getOrderListByConsumerId(String consumerId);

    /**
     * Keyed by order id alone, with no consumerId in the signature.
     */
    ConsumerOrderDto getOrderById(String orderId);

    /**
     * 获取最新的百麒或虚拟订单
     * @param consumerId consumerId
     * @return ConsumerOrderDto
     */
    ConsumerOrderDto getLatestBaiqiAndVirtualOrder(String consumerId);

    /**
     * 获取所有的百麒或虚拟订单列表
     *
     * @param consumerId consumerId
     * @return list
     */
    List<ConsumerOrderDto> listBaiqiAndVirtualOrder(String consumerId);

}
