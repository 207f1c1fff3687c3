package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.discount.OrderDiscountDto;

/**
 * The discounts orders were placed with.
 */
public interface OrderDiscountService {

    /** Saves the discount of the order; an order placed without one saves nothing. */
    void insertDiscountOrder(OrderDiscountDto orderDiscountDto, String orderId);
}
