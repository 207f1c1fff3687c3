package com.soldatia.center.biz.bo;

import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.biz.event.OrderClosedEvent;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.support.BizEventBus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Order state changes shared by several flows.
 */
@Component
public class OrderBo {

    @Autowired
    private QihoOrderDAO qihoOrderDAO;
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Autowired
    private BizEventBus eventBus;

    /**
     * Closes an order that waits for approval or delivery, with the remark as the reason and the
     * approval status when one is given, and tells the listeners (OrderClosedEvent). Any other
     * order throws.
     */
    public void rejectOrder(String orderId, String remark, OrderApprovalStatusEnum approvalStatus) {
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(orderId);
        OrderStatusEnum status = order == null ? null : OrderStatusEnum.getByCode(order.getOrderStatus());
        if (status != OrderStatusEnum.TO_APPROVE && status != OrderStatusEnum.TO_SEND) {
            throw new QihoException("订单非待确认或待发货状态, orderId=" + orderId);
        }
        qihoOrderDAO.updateOrderStatus(orderId, OrderStatusEnum.CLOSED.getCode(), remark, status.getCode());
        qihoOrderSnapshotDAO.updateOrderStatus(orderId, remark, OrderStatusEnum.CLOSED, approvalStatus, status);
        OrderClosedEvent event = new OrderClosedEvent();
        event.setOrderId(orderId);
        eventBus.post(event);
    }
}
