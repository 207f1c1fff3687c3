/*
 * Manages the pay and refund records of orders. The lookups and plain updates copy between entity
 * and DTO. refund stores a new REFUND record and then hands it to the pay-channel processor.
 * notifySuccess applies a paid notification to the fund record, the order and its snapshot in one
 * transaction.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.FundPageParam;
import com.soldatia.center.biz.paychannel.pay.PayChannelDecider;
import com.soldatia.center.biz.paychannel.pay.PayChannelProcessor;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoFundOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FundOrderServiceImpl implements FundOrderService {

    @Resource
    private QihoFundOrderDAO qihoFundOrderDAO;
    @Resource
    private QihoOrderDAO qihoOrderDAO;
    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Resource
    private PayChannelDecider payChannelDecider;

    @Override
    public List<FundOrderDto> findByOrderId(String orderId) {
        return BeanUtils.copyList(qihoFundOrderDAO.findByOrderId(orderId), FundOrderDto.class);
    }

    @Override
    public List<FundOrderDto> findByOrderIdAndBizType(String orderId, String bizType) {
        return BeanUtils.copyList(qihoFundOrderDAO.findByOrderIdAndBizType(orderId, bizType), FundOrderDto.class);
    }

    @Override
    public FundOrderDto findByFundId(String fundId) {
        return BeanUtils.copy(qihoFundOrderDAO.findByFundId(fundId), FundOrderDto.class);
    }

    @Override
    public void update(FundOrderDto dto) {
        qihoFundOrderDAO.update(BeanUtils.copy(dto, QihoFundOrderEntity.class));
    }

    /**
     * The refund goes through the channel of the pay type, under a new fund id, and waits
     * (TO_PAY) until the channel or the refund status sync settles it.
     */
    @Override
    public void refund(String orderId, String payType, Integer amt) {
        // A pay type code with no enum or no channel processor is rejected before anything is
        // stored.
        PayChannelProcessor processor = payChannelDecider.decidePayChannel(PayTypeEnum.getEnumByCode(payType));
        if (processor == null) {
            throw new QihoException("不支持的退款方式:" + payType);
        }
        QihoFundOrderEntity entity = new QihoFundOrderEntity();
        // The fund id is "R", then the current millis, then the random number zero-padded to four
        // digits (42 becomes "0042"). Two refunds in the same millisecond get the same id only if
        // their random parts also match.
        entity.setFundId("R" + System.currentTimeMillis() + String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
        entity.setOrderId(orderId);
        entity.setPayType(payType);
        entity.setAmt(amt);
        entity.setBizType(FundBizTypeEnum.REFUND.getCode());
        entity.setFundStatus(FundStatusEnum.TO_PAY.getCode());
        // The record is stored before the channel is asked to refund, and the processor receives
        // this same fund id.
        qihoFundOrderDAO.insert(entity);
        processor.refund(orderId, entity.getFundId(), amt);
    }

    /**
     * The order and its snapshot take the fund order's pay type and paid status; an order still
     * waiting for payment then waits for approval.
     */
    @Override
    @Transactional
    public void notifySuccess(FundOrderDto payOrder, String originalFundStatus) {
        QihoFundOrderEntity current = qihoFundOrderDAO.findByFundId(payOrder.getFundId());
        // The notification is applied only while the stored fund record still has the status the
        // caller saw. A missing record, or one already changed (for example by a repeated
        // notification), is ignored, so the same payment is not applied twice.
        if (current == null || !Objects.equals(originalFundStatus, current.getFundStatus())) {
            return;
        }
        update(payOrder);
        qihoOrderDAO.updatePaid(payOrder.getOrderId(), payOrder.getPayType(), payOrder.getFundStatus(),
                OrderStatusEnum.TO_PAY.getCode(), OrderStatusEnum.TO_APPROVE.getCode());
        // Only order id, pay type and fund status are set, so updataFundInfo receives just the
        // fund fields of the snapshot.
        QihoOrderSnapshotEntity snapshot = new QihoOrderSnapshotEntity();
        snapshot.setOrderId(payOrder.getOrderId());
        snapshot.setPayType(payOrder.getPayType());
        snapshot.setFundStatus(payOrder.getFundStatus());
        qihoOrderSnapshotDAO.updataFundInfo(snapshot);
        // The snapshot makes the same TO_PAY to TO_APPROVE move with no remark. All these writes
        // share one transaction, so a runtime exception in any of them also rolls back the fund
        // update.
        qihoOrderSnapshotDAO.updateOrderStatus(payOrder.getOrderId(), null, OrderStatusEnum.TO_APPROVE,
                OrderApprovalStatusEnum.TO_APPROVE, OrderStatusEnum.TO_PAY);
    }

    @Override
    public List<FundOrderDto> queryFundOrderToSync(FundPageParam param, int pageSize, int pageNum) {
        // pageNum is 1-based: page 3 with size 50 reads from offset 100.
        return BeanUtils.copyList(qihoFundOrderDAO.findPage(param, pageSize, (pageNum - 1) * pageSize), FundOrderDto.class);
    }
}
