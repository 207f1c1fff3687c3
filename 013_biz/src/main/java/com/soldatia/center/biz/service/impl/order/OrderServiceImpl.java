package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderItemDto;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.biz.event.OrderClosedEvent;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderEntity;
import com.soldatia.center.common.support.BizEventBus;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderServiceImpl implements OrderService {

    @Resource
    private QihoOrderDAO qihoOrderDAO;

    @Resource
    private QihoOrderItemInfoDAO qihoOrderItemInfoDAO;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Resource
    private QihoFundOrderDAO qihoFundOrderDAO;

    @Resource
    private BizEventBus eventBus;

    @Override
    public OrderDto findByOrderId(String orderId) {
        QihoOrderEntity order = qihoOrderDAO.findByOrderId(orderId);
        if (order == null) {
            return null;
        }
        OrderDto dto = BeanUtils.copy(order, OrderDto.class);
        dto.setOrderItem(BeanUtils.copy(qihoOrderItemInfoDAO.findByOrderId(orderId), OrderItemDto.class));
        return dto;
    }

    @Override
    @Transactional
    public Boolean auditOrder(OrderAuditParams params) {
        boolean pass = Integer.valueOf(1).equals(params.getAuditResult());
        OrderStatusEnum status = pass ? OrderStatusEnum.TO_SEND : OrderStatusEnum.CLOSED;
        OrderApprovalStatusEnum approval = pass ? OrderApprovalStatusEnum.APPROVE_SUCCESS : OrderApprovalStatusEnum.APPROVE_FAILD;
        int rows = qihoOrderSnapshotDAO.updateOrderStatus(params.getOrderId(), params.getRemark(), status, approval,
                OrderStatusEnum.TO_APPROVE);
        if (rows == 0) {
            return false;
        }
        qihoOrderDAO.updateOrderStatus(params.getOrderId(), status.getCode(), params.getRemark(), OrderStatusEnum.TO_APPROVE.getCode());
        return true;
    }

    @Override
    @Transactional
    public void closeOrder(String orderId, String remark, String fundId) {
        if (qihoOrderDAO.updateOrderStatus(orderId, OrderStatusEnum.CLOSED.getCode(), remark, OrderStatusEnum.TO_PAY.getCode()) == 0) {
            return;
        }
        qihoOrderSnapshotDAO.updateOrderStatus(orderId, remark, OrderStatusEnum.CLOSED, null, OrderStatusEnum.TO_PAY);
        if (fundId != null) {
            qihoFundOrderDAO.updateFundStatus(fundId, FundStatusEnum.FAILED.getCode());
        }
        OrderClosedEvent event = new OrderClosedEvent();
        event.setOrderId(orderId);
        eventBus.post(event);
    }
}
