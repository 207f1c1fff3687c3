/*
 * Keeps logistics orders in step with ERP shipments, the tracker and merchants' delivery files.
 * createLogisticsOrderBatch turns each ERP shipment into a new or updated logistics order and
 * answers each with an ErpErrorCodeReturnEnum code. createLogisticsOrderBatchDelivery inserts a
 * logistics order, copies its waybill into the order snapshot and moves an order waiting at
 * TO_SEND to SEND_OUT, then posts an event on the bus. update and updateStatus pass the tracker's
 * state on to the DAO.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.ErpOrderDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncAckDto;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.dto.logistics.QueryLogisticsOrderDto;
import com.soldatia.center.api.enums.ErpErrorCodeReturnEnum;
import com.soldatia.center.api.enums.LogisticsOrderStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.params.ResolveDeliverParams;
import com.soldatia.center.biz.event.LogisticsInfoUpdateEvent;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.common.dao.QihoErpOrderDAO;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.support.BizEventBus;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Logistics orders. Only what the built callers use is written; the other methods have no caller
 * in the build yet and throw UnsupportedOperationException until they are written.
 */
@Service
public class LogisticsOrderServiceImpl implements LogisticsOrderService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogisticsOrderServiceImpl.class);

    /**
     * Logistics orders, found and written by ERP id, waybill and company.
     */
    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    /**
     * ERP orders, read to turn a shipment's tid into our order, consumer and item data.
     */
    @Autowired
    private QihoErpOrderDAO qihoErpOrderDAO;
    /**
     * Orders, whose status moves to SEND_OUT on delivery.
     */
    @Autowired
    private QihoOrderDAO qihoOrderDAO;
    /**
     * Order snapshots, which take the waybill and follow the status change.
     */
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    /**
     * Carries LogisticsInfoUpdateEvent to its subscribers after a delivery.
     */
    @Autowired
    private BizEventBus bizEventBus;

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    /** The tracker's state of the waybill (postId) of the company (logisticsCode). */
    @Override
    public Integer update(LogisticsOrderDto logisticsOrderDto) {
        // The DTO is copied into an entity and matched by postId and logisticsCode; the DAO's
        // count is returned unchanged.
        return qihoLogisticsOrderDAO.updateByPostIdAndCode(BeanUtils.copy(logisticsOrderDto, LogisticsOrderEntity.class));
    }

    /** The tracker's state of the order's waybill (orderId and postId). */
    @Override
    public void updateStatus(LogisticsOrderEntity logisticsOrderEntity) {
        qihoLogisticsOrderDAO.updateStatus(logisticsOrderEntity);
    }

    /**
     * The ERP's shipments: each makes the logistics order of its ERP order (tid), or gives an
     * existing one the new waybill. One answer each, in order: SUCCESS, ORDER_CODE_NON_ERROR for an
     * unknown ERP order, UPDATE_ERROR when writing failed.
     */
    @Override
    public List<ErpLogisticsSyncAckDto> createLogisticsOrderBatch(List<ErpLogisticsSyncDto> dtoList) {
        // The capacity matches the input because each shipment gets exactly one ack, in the same
        // order, tied back to it by recId.
        List<ErpLogisticsSyncAckDto> acks = Lists.newArrayListWithCapacity(dtoList.size());
        for (ErpLogisticsSyncDto dto : dtoList) {
            ErpErrorCodeReturnEnum code;
            try {
                // An exception in one shipment is caught here so the rest of the batch still runs;
                // it becomes UPDATE_ERROR for that recId only.
                code = createFromErp(dto);
            } catch (Exception e) {
                LOGGER.warn("ERP物流同步 创建物流单失败 tid={}", dto.getTid(), e);
                code = ErpErrorCodeReturnEnum.UPDATE_ERROR;
            }
            ErpLogisticsSyncAckDto ack = new ErpLogisticsSyncAckDto();
            ack.setRecId(dto.getRecId());
            // The status and the message both come from the same enum constant, its code and its
            // desc.
            ack.setStatus(code.getCode());
            ack.setMessage(code.getDesc());
            acks.add(ack);
        }
        return acks;
    }

    private ErpErrorCodeReturnEnum createFromErp(ErpLogisticsSyncDto dto) {
        // tid is matched against the erpId of our ERP orders.
        QihoErpOrderEntity erpOrder = qihoErpOrderDAO.findByErpId(dto.getTid());
        if (erpOrder == null) {
            return ErpErrorCodeReturnEnum.ORDER_CODE_NON_ERROR;
        }
        // Only the waybill fields are set before the existence check; the update path sends just
        // these, with the erpId.
        LogisticsOrderEntity entity = new LogisticsOrderEntity();
        entity.setErpId(erpOrder.getErpId());
        entity.setPostId(dto.getLogisticsNo());
        entity.setLogisticsCode(dto.getLogisticsCode());
        entity.setLogisticsName(dto.getLogisticsName());
        // An ERP order that already has a logistics order gets the new waybill on that row, so a
        // shipment sent again does not add a second row.
        if (qihoLogisticsOrderDAO.findByErpId(erpOrder.getErpId()) != null) {
            qihoLogisticsOrderDAO.updateByErpId(entity);
            return ErpErrorCodeReturnEnum.SUCCESS;
        }
        // A new logistics order starts at ACCEPT, with the desc as its text status and the code as
        // orderStatus, and copies the order, consumer and item data from the ERP order.
        entity.setOrderId(erpOrder.getOrderId());
        entity.setLogisticsStatus(LogisticsOrderStatusEnum.ACCEPT.getDesc());
        entity.setOrderStatus(LogisticsOrderStatusEnum.ACCEPT.getCode());
        entity.setConsumerName(erpOrder.getConsumerName());
        entity.setMobile(erpOrder.getMobile());
        entity.setProvince(erpOrder.getProvince());
        entity.setItemId(erpOrder.getItemId());
        entity.setItemName(erpOrder.getItemName());
        entity.setItemNo(erpOrder.getItemNo());
        entity.setSkuNo(erpOrder.getSkuNo());
        qihoLogisticsOrderDAO.insert(entity);
        return ErpErrorCodeReturnEnum.SUCCESS;
    }

    @Override
    public void initLogisticsOrder(ErpOrderDto erpOrder, ResolveDeliverParams deliverParams) {
        notWritten();
    }

    @Override
    public PagenationDto<LogisticsOrderDto> queryLogisticsOrderPage(QueryLogisticsOrderDto queryLogisticsOrderDto, Integer page, Integer size) {
        return notWritten();
    }

    @Override
    public Integer updateBylogisticsId(String logisticsId, String status) {
        return notWritten();
    }

    @Override
    public List<LogisticsOrderDto> findByOrderId(String orderId) {
        return notWritten();
    }

    @Override
    public LogisticsOrderDto findByErpId(String erpOrderId) {
        return notWritten();
    }

    @Override
    public LogisticsOrderDto findByLogisticsId(String logisticsId) {
        return notWritten();
    }

    @Override
    public LogisticsOrderDto findByPostIdCode(String logisticsNo, String logisticsCode) {
        return notWritten();
    }

    @Override
    public void syncLogisticsStatus(String logisticsId) {
        notWritten();
    }

    @Override
    public void doSync(List<LogisticsOrderEntity> list) {
        notWritten();
    }

    @Override
    public List<LogisticsOrderEntity> queryListToFix(int start, int end, long disableIntervalMinute) {
        return notWritten();
    }

    @Override
    public int queryDistributeOverTimeNum() {
        return notWritten();
    }

    @Override
    public List<LogisticsOrderDto> queryDistributeOverTimePage(Integer start, Integer end) {
        return notWritten();
    }

    @Override
    public Integer updateLogisticsOrderRemark(LogisticsOrderDto logisticsOrderDto) {
        return notWritten();
    }

    @Override
    public PagenationDto<LogisticsOrderDto> queryServiceLogisticsOrder(QueryLogisticsOrderDto queryLogisticsOrderDto, Integer curr, Integer size) {
        return notWritten();
    }

    @Override
    public Long queryMonitorLogisticsOrderCount(String postId, String code, Date startTime, Date endTime, List<String> list) {
        return notWritten();
    }

    @Override
    public void createLogisticsOrder(LogisticsOrderEntity logisticsOrder) {
        notWritten();
    }

    /**
     * The logistics order of a row of a merchant's delivery file: the order takes its waybill and,
     * when it waited for delivery, goes out (SEND_OUT), which is told to the consumer
     * (LogisticsInfoUpdateEvent).
     */
    @Override
    @Transactional(value = "QIHO", rollbackFor = Exception.class)
    public void createLogisticsOrderBatchDelivery(LogisticsOrderEntity orderEntity) {
        // The insert, the snapshot update and the status change share the QIHO transaction, so any
        // exception rolls back all three; the event is posted inside the method, before the
        // commit.
        qihoLogisticsOrderDAO.insert(orderEntity);
        QihoOrderSnapshotEntity snapshot = new QihoOrderSnapshotEntity();
        snapshot.setOrderId(orderEntity.getOrderId());
        snapshot.setLogisticsCode(orderEntity.getLogisticsCode());
        snapshot.setLogisticsName(orderEntity.getLogisticsName());
        snapshot.setLogisticsStatus(orderEntity.getLogisticsStatus());
        snapshot.setPostId(orderEntity.getPostId());
        // The snapshot takes the waybill whatever the order's status, even when the status change
        // below does not apply.
        qihoOrderSnapshotDAO.updateByOrderId(snapshot);
        String orderId = orderEntity.getOrderId();
        // The update is conditional: only an order still at TO_SEND moves to SEND_OUT, so an order
        // in any other status gives 0 and no snapshot status or event follows, and a second
        // delivery row for the same order notifies only once.
        if (qihoOrderDAO.updateOrderStatus(orderId, OrderStatusEnum.SEND_OUT.getCode(), null, OrderStatusEnum.TO_SEND.getCode()) > 0) {
            // The snapshot's status follows under the same TO_SEND guard, keeping it in step with
            // the order.
            qihoOrderSnapshotDAO.updateOrderStatus(orderId, null, OrderStatusEnum.SEND_OUT, null, OrderStatusEnum.TO_SEND);
            LogisticsInfoUpdateEvent event = new LogisticsInfoUpdateEvent();
            event.setOrderId(orderId);
            event.setPostId(orderEntity.getPostId());
            event.setMobile(orderEntity.getMobile());
            event.setConsumerName(orderEntity.getConsumerName());
            // The consumer notice carries the waybill and the contact from the delivery row.
            bizEventBus.post(event);
        }
    }

    @Override
    public String findDeliveryByPostId(String postId) {
        return notWritten();
    }
}
