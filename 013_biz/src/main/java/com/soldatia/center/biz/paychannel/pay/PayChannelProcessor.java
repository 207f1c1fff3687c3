/*
 * Base for payment channels: each subclass supplies signature checking, payment launch, refunds,
 * queries, transfers and its own PayTypeEnum, while processNotify holds the shared handling of an
 * asynchronous payment notice. A notice is matched to the order's PAY fund record and checked
 * against its amount. It is then either sent back as a refund through FundOrderService, or written
 * onto the record as a success and passed to notifySuccess along with the status the record had
 * before.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.google.common.base.Objects;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.params.AsyncAcceptParams;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class PayChannelProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(PayChannelProcessor.class);

    public abstract boolean verify(Map<String,String> params);

    @Autowired
    protected FundOrderService fundOrderService;

    @Resource
    protected OrderService orderService;

    public abstract String payExecute(String orderId, Map<String, String> params);

    public void processNotify(AsyncAcceptParams params){
        // Only the first PAY fund record for the order is used; when there is none, the notice is
        // dropped with a warning.
        List<FundOrderDto> list = fundOrderService.findByOrderIdAndBizType(params.getOrderId(), FundBizTypeEnum.PAY.getCode());
        if(CollectionUtils.isEmpty(list)){
            AppLogUtil.warn(LOG, "查不到相关订单信息，忽略支付通知，orderId={}, outSeqNo={}",params.getOrderId(),params.getOutSqeNo());
            return;
        }
        FundOrderDto payOrder = list.get(0);
        String originalFundStatus = payOrder.getFundStatus();
        // Guava's Objects.equal treats two nulls as equal; any other difference between the paid
        // and the recorded amount drops the notice with no refund and no update.
        if(!Objects.equal(params.getReceiptAmount(),payOrder.getAmt())){
            AppLogUtil.warn(LOG, "支付金额【{}】与订单金额【{}】不一致",params.getReceiptAmount(),payOrder.getAmt());
            return;
        }

        // A refund here is issued under this channel's own pay type, since the money arrived
        // through this channel even when the record belongs to another.
        if(needRefund(payOrder.getPayType(),payOrder.getFundStatus())){
            AppLogUtil.warn(LOG, "订单支付方式为货到付款，或已支付。发起退款,orderId={}",params.getOrderId());

            fundOrderService.refund(params.getOrderId(),getPayType().getCode(),payOrder.getAmt());
        }else{//非退款操作


            // Same channel and already SUCCESS means this notice was applied before, so it is
            // ignored to keep notifySuccess from running twice for one payment.
            if(StringUtils.equals(payOrder.getPayType(),getPayType().getCode())
                    && StringUtils.equals(originalFundStatus, FundStatusEnum.SUCCESS.getCode())){
                AppLogUtil.warn(LOG, "收到重复消息，忽略，orderId={}, outSeqNo={}",params.getOrderId(),params.getOutSqeNo());
                return;
            }
            // originalFundStatus was captured before these setters overwrite the status, so
            // notifySuccess still sees the state the record had before this notice.
            payOrder.setPayType(getPayType().getCode());
            payOrder.setFundStatus(FundStatusEnum.SUCCESS.getCode());
            payOrder.setOutSeqNo(params.getOutSqeNo());
            payOrder.setAccount(params.getAccount());

            doProcess(payOrder,originalFundStatus);

        }

    }

    private void doProcess(FundOrderDto payOrder, String originalFundStatus) {
        fundOrderService.notifySuccess(payOrder,originalFundStatus);
    }

    /**
     * True when the record has FAILED, is of type COD, or is SUCCESS under a different channel;
     * e.g. a record already SUCCESS with another pay type that receives this channel's notice
     * yields true, while a PENDING-style record of this channel yields false.
     */
    private boolean needRefund(String payType, String fundStatus) {
        return StringUtils.equals(fundStatus,FundStatusEnum.FAILED.getCode())
                ||StringUtils.equals(PayTypeEnum.COD.getCode(),payType)
                ||(!StringUtils.equals(payType,getPayType().getCode())
                    &&StringUtils.equals(fundStatus,FundStatusEnum.SUCCESS.getCode()));
    }

    public abstract void refund(String orderId, String fundId, Integer refundAmt);

    public abstract RefundResult refundQuery(String orderId, String fundId);

    /**
     * Each concrete channel returns its own type, which drives both the refund decision and the
     * pay type written onto the record.
     */
    abstract PayTypeEnum getPayType();

    public abstract PayDto queryPayResult(String orderId);

    public abstract String getOpenIdByCode(String code);

    public abstract void transAccount(String account,String fundId,Integer amount);

}
