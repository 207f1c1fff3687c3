/*
 * Runs scheduled sweeps over unpaid orders and pending refunds. Each public method pages through
 * its records pageSize at a time, moves minId to the last id of each page and stops on an empty
 * page. A failure on one record is logged and the sweep goes on with the next. remainOrderPay
 * sends a pay reminder SMS, and closeOverTimeOrder asks the payment channel whether to settle or
 * close each stale unpaid order. syncFundOrderStatus polls the channel for pending refunds through
 * doProcess and writes back their final status.
 */
package com.soldatia.center.biz.service.impl.order;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.params.AsyncAcceptParams;
import com.soldatia.center.api.params.FundPageParam;
import com.soldatia.center.api.params.OrderQueryParams;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.biz.paychannel.pay.PayChannelDecider;
import com.soldatia.center.biz.paychannel.pay.PayChannelProcessor;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.order.OrderTaskService;
import com.soldatia.center.biz.service.order.SmsService;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoTemplateDAO;
import com.soldatia.center.common.entity.QihoTemplateEntity;
import com.soldatia.center.common.entity.order.QihoOrderEntity;
import com.soldatia.center.common.enums.SmsTemplateEnum;
import com.soldatia.center.common.util.ShortUrlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Function:          定时任务的实现
 */
@Service
public class OrderTaskServiceImpl implements OrderTaskService {

    private static Logger log = LoggerFactory.getLogger(OrderTaskServiceImpl.class);

    /**
     * Page size for every sweep; it is also passed to queryFundOrderToSync.
     */
    private static int pageSize = 100;

    /**
     * Shared formatter for the reminder's deadline text: month, day, hour and minute, with no
     * year.
     */
    private SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH时mm分");

    @Autowired
    private SmsService smsService;

    @Autowired
    private QihoOrderDAO qihoOrderDAO;

    @Autowired
    private QihoTemplateDAO qihoTemplateDAO;

    @Autowired
    private FundOrderService fundOrderService;

    @Autowired
    private OrderService orderService;

    @Autowired
    private PayChannelDecider payChannelDecider;

    /**
     * Targets TO_PAY orders created between 20 and 15 minutes ago, with the window computed from
     * the current time after its seconds are set to 0. The template is looked up once before
     * paging. Each order gets a deadline of creation time plus 30 minutes, so an order created at
     * 10:05 shows 10时35分, and a short link built from its order id.
     */
    @Override
    public void remainOrderPay() {

        OrderQueryParams params = new OrderQueryParams();
        params.setOrderStatus(OrderStatusEnum.TO_PAY.getCode());
        params.setGmtCreateStart(DateUtils.addMinutes(DateUtils.setSeconds(new Date(),0),-20));
        params.setGmtCreateEnd(DateUtils.addMinutes(DateUtils.setSeconds(new Date(),0),-15));
        //获取模板
        QihoTemplateEntity template = qihoTemplateDAO.findByCode(SmsTemplateEnum.PAY_REMIND.getCode());
        params.setOffset(0);
        params.setMax(pageSize);
        Long minId = 0L;

        while (true) {
            params.setMinId(minId);
            List<QihoOrderEntity> orderList = qihoOrderDAO.findOrderPageListByParams(params);
            if (CollectionUtils.isEmpty(orderList)) {
                break;
            }
            // The next page continues from the last id of this page, while the offset stays 0
            // throughout.
            minId = orderList.get(orderList.size() - 1).getId();
            for (QihoOrderEntity entity : orderList) {
                try {
                    Map<String, String> context = Maps.newHashMap();
                    context.put("payLimitTime", format.format(DateUtils.addMinutes(entity.getGmtCreate(), 30)));
                    context.put("orderDetailUrl", ShortUrlUtil.getShortUrlByOrderId(entity.getOrderId()));

                    smsService.singleSend(template, context, entity.getMobile());
                } catch (Exception e) {
                    log.error("OrderTaskServiceImpl call remainOrderPay error, entity => {}",
                            JSON.toJSONString(entity), e);
                }
            }
        }
    }

    @Override
    public void closeOverTimeOrder() {

        OrderQueryParams params = new OrderQueryParams();
        params.setOrderStatus(OrderStatusEnum.TO_PAY.getCode());
        params.setGmtCreateEnd(DateUtils.addHours(new Date(), -1));
        Long minId = 0L;

        while (true) {
            params.setMinId(minId);
            params.setOffset(0);
            params.setMax(pageSize);
            List<QihoOrderEntity> orderList = qihoOrderDAO.findOrderPageListByParams(params);
            if (CollectionUtils.isEmpty(orderList)) {
                break;
            }
            minId = orderList.get(orderList.size() - 1).getId();
            for (QihoOrderEntity entity : orderList) {
                try {
                    List<FundOrderDto> fundOrderList = fundOrderService.findByOrderIdAndBizType(entity.getOrderId(),
                            FundBizTypeEnum.PAY.getCode());
                    //没有付款单，直接关闭
                    if (CollectionUtils.isEmpty(fundOrderList)) {
                        orderService.closeOrder(entity.getOrderId(), "付款失败", null);
                        continue;
                    }
                    // Only the first pay fund order returned is consulted; its pay type picks the
                    // channel that is asked for the real payment result.
                    FundOrderDto fundOrder = fundOrderList.get(0);
                    //根据付款方式获取支付渠道
                    PayChannelProcessor payChannelProcessor = payChannelDecider
                            .decidePayChannel(PayTypeEnum.getEnumByCode(fundOrder.getPayType()));
                    PayDto result = payChannelProcessor.queryPayResult(entity.getOrderId());
                    //支付成功
                    if (result.isSuccess()) {
                        // A payment the channel reports as successful goes through the channel's
                        // own notify handling with the payer, external trade number and amount, so
                        // the order is settled instead of closed.
                        AsyncAcceptParams param = new AsyncAcceptParams();
                        param.setAccount(result.getPayerId());
                        param.setOrderId(entity.getOrderId());
                        param.setOutSqeNo(result.getOutTradeNo());
                        param.setReceiptAmount(result.getPayAmt());
                        payChannelProcessor.processNotify(param);
                        continue;
                    }
                    // Any other query result closes the order with the FAILED description and the
                    // fund id.
                    orderService.closeOrder(entity.getOrderId(), FundStatusEnum.FAILED.getDesc(), fundOrder.getFundId());
                } catch (Exception e) {
                    log.error("OrderTaskServiceImpl call closeOverTimeOrder error, entity => {}",
                            JSON.toJSONString(entity), e);
                }
            }
        }
    }

    @Override
    public void syncFundOrderStatus() {

        FundPageParam param = new FundPageParam();
        param.setBizType(FundBizTypeEnum.REFUND.getCode());
        param.setFundStatus(FundStatusEnum.TO_PAY.getCode());
        Long minId = 0L;
        while (true) {
            param.setMinId(minId);
            List<FundOrderDto> list = fundOrderService.queryFundOrderToSync(param, pageSize, 1);
            if (CollectionUtils.isEmpty(list)) {
                break;
            }
            minId = list.get(list.size() - 1).getId();
            for (FundOrderDto dto : list) {
                try {
                    doProcess(dto);
                } catch (Exception e) {
                    log.error("OrderTaskServiceImpl call syncFundOrderStatus error, entity => {}",
                            JSON.toJSONString(dto), e);
                }
            }
        }
    }


    /**
     * Leaves the record untouched, to be polled again on a later run, when the channel query
     * returns null, a null or false success flag, or the status "processing". Only "success" maps
     * to SUCCESS and any other status string maps to FAILED. A blank external trade number keeps
     * the stored outSeqNo.
     */
    private void doProcess(FundOrderDto dto) {
        // COD方式不必走此方法
        if (Objects.equal(PayTypeEnum.getEnumByCode(dto.getPayType()), PayTypeEnum.COD)) {
            return;
        }
        PayChannelProcessor payChannelProcessor = payChannelDecider
                .decidePayChannel(PayTypeEnum.getEnumByCode(dto.getPayType()));
        RefundResult result = payChannelProcessor.refundQuery(dto.getOrderId(),dto.getFundId());

        if (null == result || null == result.getIsSuccess() || !result.getIsSuccess()) {
            return;
        }

        if (StringUtils.equals(result.getRefundStatus(), "processing")) {
            return;
        }

        dto.setFundStatus(StringUtils.equals(result.getRefundStatus(), "success") ?
                FundStatusEnum.SUCCESS.getCode() : FundStatusEnum.FAILED.getCode());
        dto.setOutSeqNo(StringUtils.isBlank(result.getOutTradeNo()) ? dto.getOutSeqNo():result.getOutTradeNo());
        fundOrderService.update(dto);
    }

}
