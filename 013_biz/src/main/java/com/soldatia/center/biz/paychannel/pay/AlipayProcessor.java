/*
 * Connects the order and fund services to Alipay. At startup it registers itself with
 * PayChannelDecider under ALIPAY and builds one shared AlipayClient from the injected gateway URL,
 * app id and keys. Payment creates a WAP pay form for an order and stores Alipay's trade number on
 * the PAY fund order. Later calls query the payment, request and query refunds keyed by fund id,
 * and transfer money to an Alipay account, writing results back through fundOrderService.update.
 * Callback parameters are checked by RSA signature verification.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayFundTransToaccountTransferModel;
import com.alipay.api.domain.AlipayTradeFastpayRefundQueryModel;
import com.alipay.api.domain.AlipayTradeQueryModel;
import com.alipay.api.domain.AlipayTradeRefundModel;
import com.alipay.api.domain.AlipayTradeWapPayModel;
import com.alipay.api.internal.util.AlipaySignature;
import com.alipay.api.request.AlipayFundTransToaccountTransferRequest;
import com.alipay.api.request.AlipayTradeFastpayRefundQueryRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.request.AlipayTradeWapPayRequest;
import com.alipay.api.response.AlipayFundTransToaccountTransferResponse;
import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.alipay.api.response.AlipayTradeWapPayResponse;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.FundBizTypeEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.util.AliPayAppUtil;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.common.params.AliPayParam;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Alipay 支付处理器
 */
@Component
public class AlipayProcessor extends PayChannelProcessor implements InitializingBean{

    private static final Logger LOG = LoggerFactory.getLogger(AlipayProcessor.class);
    
    @Value("${alipay.serverUrl}")
    private String serverUrl;
    @Value("${alipay.appId}")
    private String appId;
    @Value("${alipay.privateKey}")
    private String privateKey;
    @Value("${alipay.publicKey}")
    private String alipayPulicKey;
    
    
    private static final String CHARSET = "UTF-8";
    /**
     * The same sign type and charset go to the client and to verify, so callbacks are checked with
     * the settings used to sign requests.
     */
    private static final String SIGN_TYPE = "RSA";
    private static final String FORMAT = "json";
    private static final String PRODUCT_CODE = "QUICK_WAP_PAY";
    private static final String ACCOUNT_REGEX = "^2088\\d{12}$";
    
    @Autowired
    private AliPayParam aliPayParam;
    
    /**
     * Built in afterPropertiesSet; every Alipay call below goes through it, so none of them work
     * before that method has run.
     */
    private AlipayClient alipayClient;
        
    /**
     * Loads the order to fill the WAP pay model: out trade number is the order id, subject the
     * item name, body "sku*quantity", amount the order amount passed through fenToYuan. Returns
     * Alipay's HTML form, or an empty string when the call fails or throws.
     */
    @Override
    public String payExecute(String orderId, Map<String, String> params) {
        OrderDto dto = orderService.findByOrderId(orderId);
        AlipayTradeWapPayRequest alipayRequest = new AlipayTradeWapPayRequest();
        AlipayTradeWapPayModel model = new AlipayTradeWapPayModel();
        model.setOutTradeNo(dto.getOrderId());
        model.setSubject(dto.getOrderItem().getItemName());
        model.setTotalAmount(AliPayAppUtil.fenToYuan(dto.getOrderAmt()));
        model.setBody(dto.getOrderItem().getSkuName()+"*"+dto.getOrderItem().getQuantity());
        model.setProductCode(PRODUCT_CODE);
        // The order id is appended as a query parameter so the return page can tell which order
        // finished; the notify URL carries no order id.
        alipayRequest.setReturnUrl(aliPayParam.getReturnUrl()+"?orderId="+orderId);
        alipayRequest.setNotifyUrl(aliPayParam.getNotifyUrl());
        alipayRequest.setBizModel(model);
        String form = "";
        try {
            AlipayTradeWapPayResponse response = alipayClient.pageExecute(alipayRequest);
            if(response.isSuccess()){
                form = response.getBody();
                // The fund order is touched only after a successful page call.
                this.updateFundOrder(orderId, response);
            }
        }catch (AlipayApiException e) {
            AppLogUtil.error(LOG, "支付宝发起付款失败", e);
        }
        return form;
    }

    /**
     * 更新资金子订单
     * @param orderId 订单号
     * @param response 支付响应
     */
    private void updateFundOrder(String orderId,AlipayTradeWapPayResponse response){
        // Only the first PAY fund order found for the order receives the trade number; an empty
        // list means nothing is written.
        List<FundOrderDto> list = fundOrderService.findByOrderIdAndBizType(orderId, FundBizTypeEnum.PAY.getCode());
        if(CollectionUtils.isNotEmpty(list)){
            FundOrderDto fundOrder = list.get(0);
            fundOrder.setOutSeqNo(response.getTradeNo());
            fundOrderService.update(fundOrder);
        }
    }
    
    /**
     * Queries by out trade number, which is our order id. The result always carries the order id;
     * payer, amount, trade number and success are set only on a successful answer, so a failure or
     * exception leaves them unset.
     */
    @Override
    public PayDto queryPayResult(String orderId) {
        AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
        AlipayTradeQueryModel model = new AlipayTradeQueryModel();
        model.setOutTradeNo(orderId);
        request.setBizModel(model);
        PayDto result = new PayDto();
        result.setOrderId(orderId);
        try {
            AlipayTradeQueryResponse response = alipayClient.execute(request);
            if(response.isSuccess()){
                result.setPayerId(response.getBuyerUserId());
                result.setPayAmt(AliPayAppUtil.yuanToFen(response.getTotalAmount()));
                result.setOutTradeNo(response.getTradeNo());
                // Success means the trade status contains TRADE_SUCCESS or TRADE_FINISHED; any
                // other status gives false.
                result.setSuccess(StringUtils.containsAny(response.getTradeStatus(), "TRADE_SUCCESS","TRADE_FINISHED"));
            }else{
                AppLogUtil.warn(LOG, response.getSubMsg());
            }
        }catch (AlipayApiException e) {
            AppLogUtil.error(LOG, "查询支付宝付款结果失败", e);
        }
        return result;
    }

    /**
     * Uses the fund id as the out request number, so each fund order maps to one Alipay refund
     * request, then writes the outcome onto that fund order.
     */
    @Override
    public void refund(String orderId, String fundId, Integer refundAmt) {
        AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
        AlipayTradeRefundModel model = new AlipayTradeRefundModel();
        FundOrderDto dto = fundOrderService.findByFundId(fundId);
        model.setOutTradeNo(orderId);
        model.setRefundAmount(AliPayAppUtil.fenToYuan(refundAmt));
        model.setOutRequestNo(fundId);
        request.setBizModel(model);
        try {
            AlipayTradeRefundResponse response = alipayClient.execute(request);
            String code = response.getCode();
            if(response.isSuccess()){
                dto.setFundStatus(FundStatusEnum.SUCCESS.getCode());
            }else if(!"10000".equals(code)){
                dto.setFundStatus(FundStatusEnum.FAILED.getCode());
                AppLogUtil.warn(LOG, "订单【orderId={}】请求退款失败 msg={}", orderId,response.getSubMsg());
            }
            // Buyer id and trade number are copied and the fund order saved on every answered
            // call, whichever status branch ran.
            dto.setAccount(response.getBuyerUserId());
            dto.setOutSeqNo(response.getTradeNo());
            fundOrderService.update(dto);
        } catch (AlipayApiException e) {
            // On exception the fund order is not updated, and the caller learns that the refund
            // request did not go through.
            AppLogUtil.error(LOG, "订单【orderId={}】请求退款异常", orderId,e);
            throw new QihoException("请求退款异常");
        }
    }

    /**
     * Looks up the refund made under this fund id. The refund amount is converted and set even
     * when the query is not successful.
     */
    @Override
    public RefundResult refundQuery(String orderId, String fundId) {
        AlipayTradeFastpayRefundQueryRequest request = new AlipayTradeFastpayRefundQueryRequest();
        AlipayTradeFastpayRefundQueryModel model = new AlipayTradeFastpayRefundQueryModel();
        FundOrderDto dto = fundOrderService.findByFundId(fundId);
        model.setOutTradeNo(orderId);
        model.setOutRequestNo(fundId);
        request.setBizModel(model);
        RefundResult result = new RefundResult();
        result.setFundId(fundId);
        result.setOrderId(orderId);
        try {
            AlipayTradeFastpayRefundQueryResponse response = alipayClient.execute(request);
            result.setRefundAmt(AliPayAppUtil.yuanToFen(response.getRefundAmount()));
            // Success needs the returned refund amount text to equal the fund order amount
            // formatted by fenToYuan, so a partial refund, or one formatted differently, counts as
            // not successful.
            if(response.isSuccess() && StringUtils.equals(response.getRefundAmount(), AliPayAppUtil.fenToYuan(dto.getAmt()))){
                result.setIsSuccess(true);
                result.setRefundStatus("success");
                result.setOutTradeNo(response.getTradeNo());
            }else{
                result.setIsSuccess(false);
                AppLogUtil.warn(LOG, "支付宝查询退款失败msg={}", response.getSubMsg());
            }
        } catch (AlipayApiException e) {
            // On exception the result keeps only the order and fund ids, with isSuccess unset.
            AppLogUtil.error(LOG, "支付宝查询退款异常,fundId={}",fundId,e);
        }
        return result;
    }

    @Override
    PayTypeEnum getPayType() {
        return PayTypeEnum.ALIPAY;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        PayChannelDecider.registPaychannel(getPayType(), this);
        alipayClient = new DefaultAlipayClient(serverUrl, appId, privateKey, FORMAT, CHARSET, alipayPulicKey,  SIGN_TYPE);
    }

    /**
     * Checks notification parameters against the Alipay public key; an exception during the check
     * is logged and reported as false, so only a verified signature returns true.
     */
    @Override
    public boolean verify(Map<String, String> params) {
        boolean verifyResult = false;
        try {
            verifyResult = AlipaySignature.rsaCheckV1(params, alipayPulicKey, CHARSET, SIGN_TYPE);
        } catch (AlipayApiException e) {
            AppLogUtil.warn(LOG, "支付宝验签失败，params={}",params,e);
        }
        return verifyResult;
    }

    /**
     * This channel has no open-id lookup and returns null.
     */
    @Override
    public String getOpenIdByCode(String code) {
        return null;
    }

    /**
     * Transfers to an Alipay account with the fund id as the business number, tying the transfer
     * to that fund order. Amounts under 10 are rejected before the fund order is loaded, then a
     * missing fund order is rejected; both throw QihoException.
     */
    @Override
    public void transAccount(String account, String fundId, Integer amount) {
        if(amount < 10){
            throw new QihoException("支付宝单笔转账金额至少0.1元");
        }
        FundOrderDto dto = fundOrderService.findByFundId(fundId);
        if(dto == null){
            throw new QihoException("资金子订单不存在");
        }
        AlipayFundTransToaccountTransferRequest request = new AlipayFundTransToaccountTransferRequest();
        AlipayFundTransToaccountTransferModel model = new AlipayFundTransToaccountTransferModel();
        model.setAmount(AliPayAppUtil.fenToYuan(amount));
        model.setOutBizNo(fundId);
        model.setPayeeAccount(account);
        // 2088 开头的 16 位数字为支付宝用户号，否则按登录账号处理
        if(account.matches(ACCOUNT_REGEX)){
            model.setPayeeType("ALIPAY_USERID");
        }else{
            model.setPayeeType("ALIPAY_LOGONID");
        }
        request.setBizModel(model);
        try {
            AlipayFundTransToaccountTransferResponse response = alipayClient.execute(request);
            if(response.isSuccess()){
                // On success the Alipay order id, not a trade number, becomes the fund order's
                // outSeqNo.
                dto.setOutSeqNo(response.getOrderId());
                dto.setFundStatus(FundStatusEnum.SUCCESS.getCode());
            }else{
                dto.setFundStatus(FundStatusEnum.FAILED.getCode());
                AppLogUtil.warn(LOG, "支付宝转账失败，fundId={} ", fundId,response.getSubMsg());
            }
            fundOrderService.update(dto);
        } catch (AlipayApiException e) {
            // Unlike refund, an exception here is only logged: the fund order keeps its previous
            // status and the caller gets no error.
            AppLogUtil.warn(LOG, "支付宝转账异常，fundId={}", fundId,e);
        }
    }
}
