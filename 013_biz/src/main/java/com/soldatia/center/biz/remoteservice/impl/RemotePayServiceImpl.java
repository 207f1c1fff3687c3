/*
 * Sends remote payment calls to a PayChannelProcessor chosen by the pay type code: starting a
 * payment, handling async notifications, checking signatures and turning an OAuth code into an
 * openId. Processor failures become a fail result carrying the exception message, except in
 * signature checks, which return false. The channel lookup runs before each try block, so its
 * exceptions are not turned into fail results.
 */
package com.soldatia.center.biz.remoteservice.impl;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.params.AsyncAcceptParams;
import com.soldatia.center.api.remoteservice.RemotePayService;
import com.soldatia.center.biz.paychannel.pay.PayChannelDecider;
import com.soldatia.center.biz.paychannel.pay.PayChannelProcessor;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemotePayServiceImpl implements RemotePayService {

    Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private PayChannelDecider payChannelDecider;


    @Override
    public DubboResult<String> submitPay(String orderId, String payType) {
        if (StringUtils.isBlank(orderId) || StringUtils.isBlank(payType)) {
            return DubboResult.failResult("参数非法,订单id或者支付类型不能为空");
        }
        PayChannelProcessor payChannelProcessor = payChannelDecider.decidePayChannel(PayTypeEnum.getEnumByCode(payType));
        try {
            // Passes null params; the official-account processor needs params and fails inside its
            // own catch, returning an empty string.
            return DubboResult.successResult(payChannelProcessor.payExecute(orderId, null));
        } catch (Exception e) {
            AppLogUtil.error(logger, "提交支付请求失败 msg={} orderId={} payTpye={}", e.getMessage(), orderId, payType);
            return DubboResult.failResult(e.getMessage());
        }
    }

    @Override
    public DubboResult<Boolean> notifyCheck(AsyncAcceptParams reportContent) {
        // Only the pay type is checked; the processor validates the rest of the notification.
        if (StringUtils.isBlank(reportContent.getPayType())) {
            return DubboResult.failResult("参数非法,支付类型不能为空");
        }
        PayChannelProcessor payChannelProcessor = payChannelDecider.decidePayChannel(PayTypeEnum.getEnumByCode(reportContent.getPayType()));
        try {
            payChannelProcessor.processNotify(reportContent);
            return DubboResult.successResult(true);
        } catch (Exception e) {
            AppLogUtil.error(logger, "提交支付请求失败 reportContent={}", reportContent, e);
            return DubboResult.failResult(e.getMessage());
        }
    }

    @Override
    public DubboResult<Boolean> checkSign(String reportContent, String payType) {
        PayChannelProcessor payChannelProcessor = payChannelDecider.decidePayChannel(PayTypeEnum.getEnumByCode(payType));
        try {
             // Parses the JSON report into a flat string map for the processor's verify.
             Map<String, String> rc=JSON.parseObject(reportContent, new TypeReference<Map<String, String>>() {});
            return DubboResult.successResult(payChannelProcessor.verify(rc));
        } catch (Exception e) {
            // Any failure, including malformed JSON, is reported as a successful result with
            // false, so callers see an unverified sign rather than an error.
            return DubboResult.successResult(Boolean.FALSE);
        }
    }

    @Override
    public DubboResult<String> submitPayWithParams(String orderId, String payType, Map<String, String> params) {
        if (StringUtils.isBlank(orderId) || StringUtils.isBlank(payType)) {
            return DubboResult.failResult("参数非法,订单id或者支付类型不能为空");
        }
        PayChannelProcessor payChannelProcessor = payChannelDecider.decidePayChannel(PayTypeEnum.getEnumByCode(payType));
        try {
            return DubboResult.successResult(payChannelProcessor.payExecute(orderId, params));
        } catch (Exception e) {
            AppLogUtil.error(logger, "提交支付请求失败 msg={} orderId={} payTpye={}", e.getMessage(), orderId, payType);
            return DubboResult.failResult(e.getMessage());
        }
    }

    @Override
    public DubboResult<String> getOpenIdByCode(String code) {
        // Always uses the public-account WeChat channel, whatever pay type the caller uses.
        PayChannelProcessor payChannelProcessor = payChannelDecider.decidePayChannel(PayTypeEnum.WECHATPAY_PUB);
        try {
            return DubboResult.successResult(payChannelProcessor.getOpenIdByCode(code));
        } catch (Exception e) {
            AppLogUtil.error(logger, "获取openId失败 msg={},code={}", e.getMessage(), code);
            return DubboResult.failResult(e.getMessage());
        }
    }

}
