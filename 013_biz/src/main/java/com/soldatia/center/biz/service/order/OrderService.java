package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.OrderDto;

/**
 * Orders.
 */
public interface OrderService {

    /**
     * 根据订单号查询订单（含商品信息）
     *
     * @param orderId 订单号
     * @return the order, or null when there is none
     */
    OrderDto findByOrderId(String orderId);
}
