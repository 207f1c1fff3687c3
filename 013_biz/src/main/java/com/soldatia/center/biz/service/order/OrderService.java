package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.params.OrderAuditParams;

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

    /**
     * 审核订单: an order awaiting approval passes (to be sent) or is rejected (closed).
     *
     * @return true when the order was awaiting approval and is audited now
     */
    Boolean auditOrder(OrderAuditParams params);

    /**
     * 关闭订单: closes an order awaiting payment (the order and its snapshot, with the remark), marks
     * its payment fundId (when given) failed and posts OrderClosedEvent; an order no longer awaiting
     * payment is left as it is.
     */
    void closeOrder(String orderId, String remark, String fundId);
}
