/*
 * Ships ERP orders, either manually or by pushing them to an external ERP vendor, and closes and
 * refunds orders whose shipment fails. Manual operators call cancelDeliver or resolveDeliver
 * inside a QIHO transaction, and both first pass the checkEnableErpOrder guard unless a logistics
 * order already exists. autoDelivery picks a vendor from configuration, builds the payload in a
 * Callable and runs it on a Guava listening executor. The matching FutureCallback then marks the
 * ERP order SUCCESS, or fails it and closes the order through failErpAndCloseOrder. closeOrder and
 * refund are shared by the failure paths, so rejecting an order always goes together with settling
 * its payment.
 */
package com.soldatia.center.biz.bo;

import cn.com.duiba.wolf.utils.DateUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.soldatia.center.api.dto.ErpOrderDto;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.enums.DeliveryEnum;
import com.soldatia.center.api.enums.ErpManufacturerType;
import com.soldatia.center.api.enums.ErpStatusEnum;
import com.soldatia.center.api.enums.ErpTypeEnum;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.ResolveDeliverParams;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.service.ConfigService;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.biz.service.order.ErpOrderService;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.annotations.BizEventListener;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entity.order.QihoErpOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderItemInfoEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.util.AppLogUtil;
import com.soldatia.center.common.util.ERPClientUtil;
import com.soldatia.center.common.util.EdbLib;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

@Service
@BizEventListener
public class ErpOrderBo {
    private static final Logger LOG = LoggerFactory.getLogger(ErpOrderBo.class);
    @Autowired
    private ErpOrderService erpOrderService;
    @Autowired
    private OrderBo orderBo;
    @Autowired
    private OrderService orderService;
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Autowired
    private QihoOrderItemInfoDAO qihoOrderItemInfoDAO;
    @Autowired
    private LogisticsOrderService logisticsOrderService;
    @Autowired
    private FundOrderService fundOrderService;
    @Resource
    private ExecutorService executorService;
    @Autowired
    @Qualifier("QIHO")
    private PlatformTransactionManager transactionManager;

    /**
     * Shop number sent as shop_no in every payload built by AutoErpReliverRunnable.
     */
    @Value("${qiho.erp.shop.no}")
    private String shopNo;

    /**
     * Endpoint that AutoErpReliverRunnable posts to through ERPClientUtil.
     */
    @Value("${qiho.erp.auto.reliver.url}")
    private String erpAutoReliverUrl;

    /**
     * Listening wrapper over the injected executor; it is null until init runs, so autoDelivery
     * depends on the post-construct step having happened.
     */
    private ListeningExecutorService service;

    /**
     * Wraps the plain ExecutorService so that submit returns a ListenableFuture, which
     * Futures.addCallback needs in autoDelivery.
     */
    @PostConstruct
    public void init() {
        service = MoreExecutors.listeningDecorator(executorService);
    }


    @Autowired
    private EdbLib edbLib;

    @Autowired
    private ConfigService configService;

    @Autowired
    private ExpressBo expressBo;

    /**
     * Remark written on the order when a manually shipped SEND-type ERP order is cancelled.
     */
    private static final String CANCEL_SEND_TEXT = "手动发货-取消发货";

    /**
     * 取消发货
     */
    @Transactional("QIHO")
    public void cancelDeliver(String erpId) {
        // Throws unless the ERP order exists, is still TO_NOTIFY and uses MANUAL delivery, so an
        // order already handed to a vendor cannot be cancelled here.
        checkEnableErpOrder(erpId);
        // Passes FAILED and TO_NOTIFY, the status just verified, with the cancel text as the
        // message; the returned DTO supplies the type and order id used below.
        ErpOrderDto erpOrderDto = erpOrderService
                .updateErpStatus(erpId, ErpStatusEnum.FAILED, ErpStatusEnum.TO_NOTIFY,"取消发货");
        // Only SEND-type ERP orders reject the underlying order; for other types only the payment
        // side is settled.
        if (Objects.equal(erpOrderDto.getErpType(), ErpTypeEnum.SEND.getCode())) {
            orderBo.rejectOrder(erpOrderDto.getOrderId(), CANCEL_SEND_TEXT, null);
        }
        // Runs for every ERP type, after any rejection, inside the same QIHO transaction.
        refund(erpOrderDto.getOrderId());
    }

    /**
     * Settles the payment of a closed order from its first PAY fund order: cash-on-delivery is
     * marked FAILED because nothing was collected, and a successful online payment is refunded.
     */
    private void refund(String orderId) {
        // Throws an unchecked exception when no PAY fund order exists, which rolls back the
        // caller's transaction, including any order rejection done before.
        List<FundOrderDto> list = fundOrderService.findByOrderIdAndBizType(orderId, FundBizTypeEnum.PAY.getCode());
        if (CollectionUtils.isEmpty(list)) {
            throw new QihoException("数据异常，付款子订单不存在，orderId=" + orderId);
        }
        // Only the first PAY record is used, so an order is assumed to have a single payment.
        FundOrderDto fundOrder = list.get(0);
        // For cash-on-delivery, both the fund order row and the fund status copy on the order
        // snapshot are set to FAILED so the two stay consistent.
        if (StringUtils.equals(fundOrder.getPayType(), PayTypeEnum.COD.getCode())) {
            fundOrder.setFundStatus(FundStatusEnum.FAILED.getCode());
            fundOrderService.update(fundOrder);
            QihoOrderSnapshotEntity order = new QihoOrderSnapshotEntity();
            order.setOrderId(orderId);
            order.setFundStatus(FundStatusEnum.FAILED.getCode());
            qihoOrderSnapshotDAO.updataFundInfo(order);
        } else {
            // Online payments are refunded for the full stored amount only when their fund status
            // is SUCCESS; any other status, such as unpaid, leaves the records untouched.
            if (!StringUtils.equals(fundOrder.getPayType(), PayTypeEnum.COD.getCode()) &&
                    StringUtils.equals(fundOrder.getFundStatus(), FundStatusEnum.SUCCESS.getCode())) {
                fundOrderService.refund(fundOrder.getOrderId(), fundOrder.getPayType(), fundOrder.getAmt());
            }
        }
    }

    /**
     * 解决辅助：已有物流单时更新物流数据并订阅，否则修改erp状态并创建物流订单
     */
    @Transactional("QIHO")
    public void resolveDeliver(ResolveDeliverParams params) {
        // The express code must be 1 to 40 ASCII letters or digits, so "SF1234567890" passes while
        // "SF-123", an empty string or a 41-character code throws before any data changes.
        Pattern pat = Pattern.compile(numAndLetterRegEx, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pat.matcher(params.getExpressCode());
        boolean rs = matcher.matches();
        if (!rs) {
            throw new QihoException("快递单号格式有误，只能是数字或者数字加字母!");
        }
        // An existing logistics row for this ERP id means shipment was already recorded, so only
        // its tracking data is corrected and the status checks below are skipped.
        LogisticsOrderEntity logisticsOrderEntity = qihoLogisticsOrderDAO.findByErpId(params.getErpId());
        //更新物流数据
        if (logisticsOrderEntity != null) {
            //1.1 更新logistics_order
            LogisticsOrderEntity entity = new LogisticsOrderEntity();
            entity.setPostId(params.getExpressCode());
            entity.setLogisticsName(params.getBaiqiLogisticsName());
            entity.setLogisticsCode(params.getBaiqiLogisticsCode());
            entity.setErpId(params.getErpId());
            // Updates are keyed by ERP id, so only the post id, logistics name and logistics code
            // set on this entity are intended to change.
            qihoLogisticsOrderDAO.updateByErpId(entity);
            //1.2 更新orderSnapshot
            QihoOrderSnapshotEntity orderSnapshot = new QihoOrderSnapshotEntity();
            orderSnapshot.setPostId(params.getExpressCode());
            orderSnapshot.setLogisticsName(params.getBaiqiLogisticsName());
            orderSnapshot.setLogisticsCode(params.getBaiqiLogisticsCode());
            orderSnapshot.setOrderId(logisticsOrderEntity.getOrderId());
            // The snapshot is updated by the order id taken from the found logistics row, keeping
            // the order view in step with the corrected tracking data.
            qihoOrderSnapshotDAO.updateByOrderId(orderSnapshot);
            //1.3 订阅物流数据
            List<LogisticsOrderDo> list = Lists.newArrayList();
            LogisticsOrderDo logisticsOrderDo = new LogisticsOrderDo();
            logisticsOrderDo.setLogisticsCode(params.getBaiqiLogisticsCode());
            logisticsOrderDo.setPostId(params.getExpressCode());
            list.add(logisticsOrderDo);
            // Subscribes the corrected express code so tracking updates flow for the new number.
            expressBo.subscribeExpress(list);
            // Returns early so the ERP status is not moved again and no second logistics order is
            // created.
            return;
        }
        // First resolution for this ERP order: it must still be TO_NOTIFY and manually delivered.
        checkEnableErpOrder(params.getErpId());
        // Passes SUCCESS and TO_NOTIFY; the returned DTO seeds the new logistics order together
        // with the operator's express data.
        ErpOrderDto erpOrderDto = erpOrderService
                .updateErpStatus(params.getErpId(), ErpStatusEnum.SUCCESS, ErpStatusEnum.TO_NOTIFY, null);
        logisticsOrderService.initLogisticsOrder(erpOrderDto, params);
    }


    /**
     * Shared guard for the manual paths; each failure throws a QihoException with a distinct
     * message, so callers either continue or abort before changing anything.
     */
    private void checkEnableErpOrder(String erpId) {
        ErpOrderDto erpOrder = erpOrderService.findErpOrderByErpId(erpId);
        if (erpOrder == null) {
            throw new QihoException("订单不存在");
        }
        if (!StringUtils.equals(erpOrder.getErpStatus(), ErpStatusEnum.TO_NOTIFY.getCode())) {
            throw new QihoException("订单非待通知状态");
        }
        if (!StringUtils.equals(erpOrder.getDelivery(), DeliveryEnum.MANUAL.getCode())) {
            throw new QihoException("订单非手动发货方式");
        }
    }


    /**
     * 待发货订单异步推送到配置的ERP厂商
     */
    public void autoDelivery(QihoErpOrderEntity erp) {
        // The snapshot is read synchronously, before submission, and handed to the Callable so the
        // worker thread builds its payload from this state.
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(erp.getOrderId());
        // Only orders still in TO_SEND are pushed; anything else is logged and skipped, so repeat
        // calls for a shipped or closed order do nothing.
        if (!StringUtils.equals(order.getOrderStatus(), OrderStatusEnum.TO_SEND.getCode())) {
            AppLogUtil.warn(LOG, "订单非代发货状态，【orderId={}, orderStatus={}】", order.getOrderId(), order.getOrderStatus());
            return;
        }
        //区分不同厂商
        String erpManufacturerType = configService.findByName("ERP_MANUFACTURER_TYPE");
        // The vendor is read from configuration on every call, so a change to
        // ERP_MANUFACTURER_TYPE affects the next push without a restart.
        if (Objects.equal(erpManufacturerType, ErpManufacturerType.EDB.getCode())) {
            AutoEDianBaoReliverRunnable runnable = new AutoEDianBaoReliverRunnable(erp, order);
            AutoErpEDianBaoFutureCallback callback = new AutoErpEDianBaoFutureCallback();
            callback.setQihoErpOrderEntity(erp);
            // Submission returns at once; the HTTP call and the status update happen later on
            // executor and callback threads, not in the caller's transaction.
            ListenableFuture<JSONObject> future = service.submit(runnable);
            // The callback carries the ERP entity so it can update or fail the right ERP order
            // once the future completes.
            Futures.addCallback(future, callback);
        } else if (Objects.equal(erpManufacturerType, ErpManufacturerType.WDT.getCode())) {
            AutoErpReliverRunnable runnable = new AutoErpReliverRunnable(erp, order);
            AutoErpReliverFutureCallback callback = new AutoErpReliverFutureCallback();
            callback.setQihoErpOrderEntity(erp);
            ListenableFuture<JSONObject> future = service.submit(runnable);
            Futures.addCallback(future, callback);
        } else {
            // An unknown vendor code leaves the ERP order untouched in its current status and is
            // only logged.
            LOG.warn("ERP厂商不存在  数据库配置有误:{}", erpManufacturerType);
            return;
        }
    }

    /**
     * Runs on the executor thread: it builds the XML order for the EDB vendor, posts it through
     * EdbLib and returns the parsed JSON reply to AutoErpEDianBaoFutureCallback.
     */
    private class AutoEDianBaoReliverRunnable implements Callable<JSONObject> {
        private QihoErpOrderEntity qihoErpOrderEntity;

        private QihoOrderSnapshotEntity qihoOrderSnapshotEntity;

        public AutoEDianBaoReliverRunnable(QihoErpOrderEntity qihoErpOrderEntity, QihoOrderSnapshotEntity qihoOrderSnapshotEntity) {
            this.qihoErpOrderEntity = qihoErpOrderEntity;
            this.qihoOrderSnapshotEntity = qihoOrderSnapshotEntity;
        }

        @Override
        public JSONObject call() {
            // Common request parameters for the edbTradeAdd method come from EdbLib; the order XML
            // is added as xmlValues.
            Map<String, String> params = edbLib.edbGetCommonParams("edbTradeAdd");
            params.put("xmlValues", getParams());
            String result = edbLib.edbRequstPost(params);
            return JSONObject.parseObject(result);
        }

        /**
         * 组装E店宝订单XML
         */
        private String getParams() {
            // Builds one order with one product line; free-text fields are XML-escaped so names or
            // addresses containing characters such as ampersands do not break the document.
            StringBuilder builder = new StringBuilder();
            builder.append("<info>");
            builder.append("<orderInfo>");
            builder.append("<out_tid>" + qihoErpOrderEntity.getErpId() + "</out_tid>");
            builder.append("<shop_id>1</shop_id>");
            builder.append("<buyer_id>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getConsumerName()) + "</buyer_id>");
            builder.append("<buyer_msg>" + StringEscapeUtils.escapeXml10(qihoOrderSnapshotEntity.getMessage()) + "</buyer_msg>");
            builder.append("<consignee>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getConsumerName()) + "</consignee>");
            builder.append("<mobilPhone>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getMobile()) + "</mobilPhone>");
            builder.append("<privince>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getProvince()) + "</privince>");
            builder.append("<city>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getCity()) + "</city>");
            builder.append("<area>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getDistrict()) + "</area>");
            builder.append("<address>" + StringEscapeUtils.escapeXml10(qihoErpOrderEntity.getAddress()) + "</address>");
            String payStatus = "未付款";
            int deliveryTerm = 1;
            // Cash-on-delivery keeps is_COD 1 and the unpaid status; any other pay type sends 0
            // and the paid status.
            if (!StringUtils.equals(qihoOrderSnapshotEntity.getPayType(), PayTypeEnum.COD.getCode())) {
                deliveryTerm = 0;
                payStatus = "已付款";
            }
            // Amounts are stored in cents, so an order amount of 12990 is sent as 129.9, and the
            // same value fills both the order and product totals since freight is sent as 0.
            float codAmount = qihoOrderSnapshotEntity.getOrderAmt() / 100.0F;
            builder.append("<actual_freight_get>0</actual_freight_get>");
            builder.append("<is_COD>" + deliveryTerm + "</is_COD>");
            builder.append("<order_totalMoney>" + codAmount + "</order_totalMoney>");
            builder.append("<product_totalMoney>" + codAmount + "</product_totalMoney>");
            //订单下单时间
            builder.append("<order_date>" + DateUtils.getSecondStr(qihoErpOrderEntity.getGmtCreate()) + "</order_date>");
            //物流公司
            builder.append("<express>京东快递</express>");
            builder.append("<pay_status>" + payStatus + "</pay_status>");
            builder.append("</orderInfo>");
            // The item line is loaded from the order's item info, so only a single item per order
            // is represented.
            QihoOrderItemInfoEntity orderItemInfo = qihoOrderItemInfoDAO.findByOrderId(qihoOrderSnapshotEntity.getOrderId());
            builder.append("<product_info>");
            builder.append("<product_item>");
            builder.append("<barCode>" + StringEscapeUtils.escapeXml10(orderItemInfo.getSkuNo()) + "</barCode>");
            builder.append("<product_title>" + StringEscapeUtils.escapeXml10(orderItemInfo.getItemName()) + "</product_title>");
            builder.append("<orderGoods_Num>" + orderItemInfo.getQuantity() + "</orderGoods_Num>");
            builder.append("<cost_Price>" + orderItemInfo.getSellingPrice() / 100.0F + "</cost_Price>");
            // The ERP id is repeated inside the product line as well as in the order header.
            builder.append("<out_tid>" + qihoErpOrderEntity.getErpId() + "</out_tid>");
            builder.append("</product_item>");
            builder.append("</product_info>");
            builder.append("</info>");
            return builder.toString();
        }
    }


    /**
     * Handles the EDB reply: a reply without a Success key fails the ERP order and closes the
     * order, otherwise the ERP order is marked SUCCESS.
     */
    private class AutoErpEDianBaoFutureCallback implements FutureCallback<JSONObject> {

        private QihoErpOrderEntity qihoErpOrderEntity;

        @Override
        @Transactional("QIHO")
        public void onSuccess(JSONObject result) {
            // Failure is detected only by the absence of the Success key, not by its value.
            if (result.get("Success") == null) {
                String errorMessage = "ERP自动发货返回失败";
                failErpAndCloseOrder(qihoErpOrderEntity.getErpId(), qihoErpOrderEntity.getOrderId(), errorMessage);
                LOG.error("ERP自动发货返回失败:" + result.getString("message"));
                return;
            }
            // Passes SUCCESS and TO_NOTIFY, the same pair the manual resolveDeliver path uses.
            erpOrderService.updateErpStatus(qihoErpOrderEntity.getErpId(), ErpStatusEnum.SUCCESS, ErpStatusEnum.TO_NOTIFY, null);
        }

        /**
         * A transport or parsing error is only logged; the ERP order stays in its current status
         * and the order is not closed.
         */
        @Override
        public void onFailure(Throwable t) {
            LOG.error("ERP订单自动发货请求失败,ERP={}", qihoErpOrderEntity.getErpId(), t);
        }

        public void setQihoErpOrderEntity(QihoErpOrderEntity qihoErpOrderEntity) {
            this.qihoErpOrderEntity = qihoErpOrderEntity;
        }
    }

    /**
     * Runs on the executor thread: it builds the trade list for the WDT vendor, posts it to the
     * configured URL and returns the parsed JSON reply to AutoErpReliverFutureCallback.
     */
    private class AutoErpReliverRunnable implements Callable<JSONObject> {
        private QihoErpOrderEntity qihoErpOrderEntity;
        private QihoOrderSnapshotEntity qihoOrderSnapshotEntity;

        public AutoErpReliverRunnable(QihoErpOrderEntity qihoErpOrderEntity, QihoOrderSnapshotEntity qihoOrderSnapshotEntity) {
            this.qihoErpOrderEntity = qihoErpOrderEntity;
            this.qihoOrderSnapshotEntity = qihoOrderSnapshotEntity;
        }

        @Override
        public JSONObject call() {
            // Parameters are built on the worker thread, so the item info lookup also runs there.
            Map<String, String> params = getParams();
            String result = ERPClientUtil.execute(erpAutoReliverUrl, params);
            return JSONObject.parseObject(result);
        }

        /**
         * Produces shop_no plus trade_list, a JSON array string holding one trade with one order
         * line.
         */
        private Map<String, String> getParams() {
            Map<String, String> parmas = Maps.newHashMap();
            parmas.put("shop_no", shopNo);
            JSONArray tradeList = new JSONArray();
            JSONObject tradeItem = new JSONObject();

            tradeItem.put("tid", qihoErpOrderEntity.getErpId());
            // Fixed codes such as trade_status, logistics_type, status and cid are sent unchanged
            // for every order.
            tradeItem.put("trade_status", 30);

            // Defaults describe cash-on-delivery; for an order of 5000 cents, COD sends cod_amount
            // 50.0 and paid 0, while a prepaid order sends pay_status 2, delivery_term 1,
            // cod_amount 0 and paid 50.0.
            int payStatus = 0;
            int deliveryTerm = 2;
            float codAmount = qihoOrderSnapshotEntity.getOrderAmt() / 100.0F;
            float paid = 0;
            if (!StringUtils.equals(qihoOrderSnapshotEntity.getPayType(), PayTypeEnum.COD.getCode())) {
                payStatus = 2;
                deliveryTerm = 1;
                codAmount = 0;
                paid = qihoOrderSnapshotEntity.getOrderAmt() / 100.0F;
            }

            tradeItem.put("pay_status", payStatus);
            tradeItem.put("delivery_term", deliveryTerm);
            tradeItem.put("trade_time", DateUtils.getSecondStr(qihoErpOrderEntity.getGmtCreate()));
            tradeItem.put("buyer_nick", qihoErpOrderEntity.getConsumerName());
            tradeItem.put("receiver_name", qihoErpOrderEntity.getConsumerName());
            tradeItem.put("receiver_province", qihoErpOrderEntity.getProvince());
            tradeItem.put("receiver_city", qihoErpOrderEntity.getCity());
            tradeItem.put("receiver_district", qihoErpOrderEntity.getDistrict());
            tradeItem.put("receiver_address", qihoErpOrderEntity.getAddress());
            tradeItem.put("receiver_mobile", qihoErpOrderEntity.getMobile());
            tradeItem.put("logistics_type", 4);
            tradeItem.put("buyer_message", qihoOrderSnapshotEntity.getMessage());
            tradeItem.put("post_amount", 0);
            tradeItem.put("cod_amount", codAmount);
            tradeItem.put("ext_cod_fee", 0);
            tradeItem.put("other_amount", 0);
            tradeItem.put("paid", paid);


            JSONArray orderList = new JSONArray();
            JSONObject orderItem = new JSONObject();

            QihoOrderItemInfoEntity orderItemInfo = qihoOrderItemInfoDAO.findByOrderId(qihoOrderSnapshotEntity.getOrderId());

            // The single order line id is the ERP id with suffix -1, which stays unique because
            // only one line is sent.
            orderItem.put("oid", qihoErpOrderEntity.getErpId() + "-1");
            orderItem.put("num", orderItemInfo.getQuantity());
            orderItem.put("price", orderItemInfo.getSellingPrice() / 100.0F);
            orderItem.put("status", 10);
            orderItem.put("refund_status", 0);
            orderItem.put("goods_id", orderItemInfo.getItemId());
            orderItem.put("spec_id", orderItemInfo.getSkuId());
            orderItem.put("goods_no", orderItemInfo.getItemNo());
            orderItem.put("goods_name", orderItemInfo.getItemName());
            orderItem.put("spec_no", orderItemInfo.getSkuNo());
            orderItem.put("spec_name", orderItemInfo.getSkuName());
            orderItem.put("cid", 1);

            orderList.add(orderItem);

            tradeItem.put("order_list", orderList);

            tradeList.add(tradeItem);
            // The trade list is serialized to a string because the request parameters map holds
            // only strings.
            parmas.put("trade_list", tradeList.toJSONString());
            return parmas;
        }
    }

    /**
     * Handles the WDT reply: any nonzero code fails the ERP order and closes the order, and code 0
     * marks the ERP order SUCCESS.
     */
    private class AutoErpReliverFutureCallback implements FutureCallback<JSONObject> {

        private QihoErpOrderEntity qihoErpOrderEntity;

        @Override
        @Transactional("QIHO")
        public void onSuccess(JSONObject result) {
            // The vendor's message is only logged; the stored failure text is the fixed
            // errorMessage.
            if (result.getInteger("code") != 0) {
                String errorMessage = "ERP自动发货返回失败";
                failErpAndCloseOrder(qihoErpOrderEntity.getErpId(), qihoErpOrderEntity.getOrderId(), errorMessage);
                LOG.error("ERP自动发货返回失败:" + result.getString("message"));
                return;
            }

            // Passes SUCCESS and TO_NOTIFY, matching the EDB callback.
            erpOrderService.updateErpStatus(qihoErpOrderEntity.getErpId(), ErpStatusEnum.SUCCESS, ErpStatusEnum.TO_NOTIFY, null);
        }

        @Override
        public void onFailure(Throwable t) {
            LOG.error("ERP订单自动发货请求失败,ERP={}", qihoErpOrderEntity.getErpId(), t);
        }

        public void setQihoErpOrderEntity(QihoErpOrderEntity qihoErpOrderEntity) {
            this.qihoErpOrderEntity = qihoErpOrderEntity;
        }
    }


    /**
     * Returns 1 when it fails a successful ERP order and closes its order, and 0 when it did
     * nothing.
     */
    @Transactional("QIHO")
    public Integer reviewFaildErpOrder(ErpOrderDto dto) {
        // An existing logistics order means the goods are already in transit, so the review result
        // is ignored and 0 is returned.
        LogisticsOrderDto logisticsOrderDto = logisticsOrderService.findByErpId(dto.getErpId());
        if (logisticsOrderDto != null) {
            return 0;
        }
        // Passes FAILED and SUCCESS with the review message; a null result is treated as nothing
        // updated and yields 0 without closing the order.
        ErpOrderDto updatedto = erpOrderService.updateErpStatus(dto.getErpId(), ErpStatusEnum.FAILED, ErpStatusEnum.SUCCESS, dto.getFailedMessage());
        if (updatedto == null) {
            return 0;
        }
        // The review's failure message becomes the rejection remark on the order.
        closeOrder(updatedto.getOrderId(), dto.getFailedMessage());
        return 1;
    }

    /**
     * Rejects the order with APPROVE_FAILD and then refunds it; because refund throws when no PAY
     * fund order exists, the rejection is undone when it runs inside a transaction.
     */
    private void closeOrder(String orderId, String remark) {
        orderBo.rejectOrder(orderId, remark, OrderApprovalStatusEnum.APPROVE_FAILD);
        refund(orderId);

    }

    /**
     * Used from the vendor callbacks, which run outside any caller transaction, so it opens its
     * own QIHO transaction programmatically.
     */
    private void failErpAndCloseOrder(final String erpId, final String orderId, final String errorMessage) {
        // The status change and the order close commit together, so an exception in closeOrder
        // also undoes the FAILED status and leaves the ERP order in TO_NOTIFY.
        new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                erpOrderService.updateErpStatus(erpId, ErpStatusEnum.FAILED, ErpStatusEnum.TO_NOTIFY, errorMessage);
                closeOrder(orderId, errorMessage);
            }
        });
    }

    /**
     * Static and initialized when the class loads, so it is set before resolveDeliver can run even
     * though it is declared below it.
     */
    private static String numAndLetterRegEx = "^[A-Za-z0-9]{1,40}$";

    @Autowired
    KuaiDi100Bo kuaiDi100Bo;

    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;

}
