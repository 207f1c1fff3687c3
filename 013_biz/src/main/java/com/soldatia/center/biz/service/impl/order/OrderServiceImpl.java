/*
 * Creates, audits and closes orders, keeping the order row, its snapshot, and its fund and channel
 * records in step. auditOrder and closeOrder change status only from an expected state and stop
 * when nothing matched. Each writing method runs in one transaction, so a runtime exception undoes
 * all of its writes.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderItemDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.biz.event.OrderClosedEvent;
import com.soldatia.center.biz.event.OrderCreateFromTmpEvent;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;
import com.soldatia.center.common.dao.QihoChannelInfoDAO;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderTmpExtMapper;
import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;
import com.soldatia.center.common.entity.order.QihoFundOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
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
    private QihoChannelInfoDAO qihoChannelInfoDAO;

    @Resource
    private OrderTmpService orderTmpService;

    @Resource
    private QihoFundOrderDAO qihoFundOrderDAO;

    @Resource
    private BaiqiOrderTmpExtMapper baiqiOrderTmpExtMapper;

    @Resource
    private BizEventBus eventBus;

    @Override
    public OrderDto findByOrderId(String orderId) {
        QihoOrderEntity order = qihoOrderDAO.findByOrderId(orderId);
        // Returns null for an unknown order; otherwise it returns the order with its item line
        // attached.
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
        // Only an audit result of exactly 1 passes. Null, 0 or any other value closes the order;
        // for example, 2 gives CLOSED with APPROVE_FAILD.
        boolean pass = Integer.valueOf(1).equals(params.getAuditResult());
        OrderStatusEnum status = pass ? OrderStatusEnum.TO_SEND : OrderStatusEnum.CLOSED;
        OrderApprovalStatusEnum approval = pass ? OrderApprovalStatusEnum.APPROVE_SUCCESS : OrderApprovalStatusEnum.APPROVE_FAILD;
        // The snapshot is updated first, and only from TO_APPROVE. Zero rows means the order was
        // not waiting for approval, so the order row is left alone and false is returned.
        int rows = qihoOrderSnapshotDAO.updateOrderStatus(params.getOrderId(), params.getRemark(), status, approval,
                OrderStatusEnum.TO_APPROVE);
        if (rows == 0) {
            return false;
        }
        // The order row gets the same status and remark, again only from TO_APPROVE.
        qihoOrderDAO.updateOrderStatus(params.getOrderId(), status.getCode(), params.getRemark(), OrderStatusEnum.TO_APPROVE.getCode());
        return true;
    }

    /**
     * An order paid on delivery waits for approval; any other waits for its payment, through its PAY
     * fund order. The item line was stored when the temporary order was checked. Once stored,
     * OrderCreateFromTmpEvent, with the device token of the temporary order, lets the rest of the
     * flow (device fingerprint, ad conversion, shot-order strategies) run on it.
     */
    @Override
    @Transactional
    public void createOrderFromTmp(OrderDto order, ChannelInfoDto channel, String payType) {
        // Any pay type other than the COD code, null included, is treated as online payment.
        boolean cod = PayTypeEnum.COD.getCode().equals(payType);
        order.setPayType(payType);
        order.setOrderStatus(cod ? OrderStatusEnum.TO_APPROVE.getCode() : OrderStatusEnum.TO_PAY.getCode());
        // A COD order gets no fund status because no pay record is made for it.
        order.setFundStatus(cod ? null : FundStatusEnum.TO_PAY.getCode());
        qihoOrderDAO.insert(BeanUtils.copy(order, QihoOrderEntity.class));
        if (!cod) {
            QihoFundOrderEntity fund = new QihoFundOrderEntity();
            // The PAY fund id is "P" plus the order id, so each order has one predictable pay
            // record; order 123 gets P123.
            fund.setFundId("P" + order.getOrderId());
            fund.setOrderId(order.getOrderId());
            fund.setPayType(payType);
            fund.setAmt(order.getOrderAmt());
            fund.setBizType(FundBizTypeEnum.PAY.getCode());
            fund.setFundStatus(FundStatusEnum.TO_PAY.getCode());
            qihoFundOrderDAO.insert(fund);
        }

        QihoOrderSnapshotEntity snapshot = BeanUtils.copy(order, QihoOrderSnapshotEntity.class);
        // Item and then channel fields are laid over the snapshot, skipping id, orderId and the
        // timestamps so the order's values stay. Channel fields are copied last, so they win over
        // item fields of the same name.
        org.springframework.beans.BeanUtils.copyProperties(order.getOrderItem(), snapshot, "id", "orderId", "gmtCreate", "gmtModified");
        // These names don't match between item and snapshot, so cost price is set by hand; the
        // same is done for aCid below.
        snapshot.setItemCost(order.getOrderItem().getCostPrice());
        // Only COD orders start out waiting for approval. Online orders get TO_APPROVE when the
        // paid notification arrives in FundOrderServiceImpl.notifySuccess.
        snapshot.setOrderApprovalStatus(cod ? OrderApprovalStatusEnum.TO_APPROVE.getCode() : null);
        org.springframework.beans.BeanUtils.copyProperties(channel, snapshot, "id", "orderId", "gmtCreate", "gmtModified");
        snapshot.setTuiaCid(channel.getaCid());
        qihoOrderSnapshotDAO.insert(snapshot);

        QihoChannelInfoEntity channelInfo = BeanUtils.copy(channel, QihoChannelInfoEntity.class);
        channelInfo.setOrderId(order.getOrderId());
        qihoChannelInfoDAO.insert(channelInfo);
        OrderCreateFromTmpEvent event = new OrderCreateFromTmpEvent();
        // The device token is read from the temporary order's ext record before the temporary
        // order is deleted.
        event.setTokenId(baiqiOrderTmpExtMapper.findByOrderId(order.getOrderId()).getTokenId());
        orderTmpService.deleteOrderTmpByOrderId(order.getOrderId());

        // The event carries a copy of the snapshot as it was inserted.
        event.setOrderSnapshot(BeanUtils.copy(snapshot, OrderSnapshotDto.class));
        eventBus.post(event);
    }

    @Override
    @Transactional
    public void closeOrder(String orderId, String remark, String fundId) {
        // Only an order still in TO_PAY is closed. If it was paid or closed in the meantime,
        // nothing else changes and no event is posted.
        if (qihoOrderDAO.updateOrderStatus(orderId, OrderStatusEnum.CLOSED.getCode(), remark, OrderStatusEnum.TO_PAY.getCode()) == 0) {
            return;
        }
        qihoOrderSnapshotDAO.updateOrderStatus(orderId, remark, OrderStatusEnum.CLOSED, null, OrderStatusEnum.TO_PAY);
        // A null fundId leaves fund records alone; otherwise that record is marked FAILED.
        if (fundId != null) {
            qihoFundOrderDAO.updateFundStatus(fundId, FundStatusEnum.FAILED.getCode());
        }
        // The close event is posted only after the order has actually moved to CLOSED.
        OrderClosedEvent event = new OrderClosedEvent();
        event.setOrderId(orderId);
        eventBus.post(event);
    }
}
