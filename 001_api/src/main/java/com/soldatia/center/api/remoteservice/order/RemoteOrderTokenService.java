package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

/**
 * Tokens for orders not yet placed: a token stands for one order id, and is used once.
 */
@AdvancedFeignClient
public interface RemoteOrderTokenService {

    /**
     * 为尚未下单的订单号发放token
     *
     * @param orderId 订单号
     * @return token; null when the order already exists
     */
    String getTokenWithUnexist(String orderId);

    /**
     * 根据token查询订单号，token用后失效
     *
     * @param token token
     * @return the order id, or null for an unknown, expired or used token
     */
    String getOrderIdByToken(String token);
}
