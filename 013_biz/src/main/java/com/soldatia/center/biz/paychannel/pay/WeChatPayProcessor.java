/*
 * WeChat H5 payment channel: at startup it registers itself with PayChannelDecider under
 * WECHATPAY, and it launches payment by building and signing an MWEB unified order from the stored
 * order, returning the mweb_url from the reply. Refund, refund query and payment query reuse
 * WechatPayBaseProcessor but append the suffix to the order id first, so the out_trade_no sent on
 * every call matches the one used when the payment was created.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.util.StringRandUtil;
import com.soldatia.center.api.util.WechatPayAppUtil;
import com.soldatia.center.api.util.XmlTranformUtil;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.common.util.AppLogUtil;
import com.soldatia.center.api.util.HttpClientUtil;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 微信支付
 */
@Component
public class WeChatPayProcessor extends WechatPayBaseProcessor implements InitializingBean{

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Appended to the order id wherever it is sent as out_trade_no; e.g. order 123 is sent as
     * 123w, and every later call must add the same suffix for WeChat to find the trade.
     */
    private static String suffix = "w";


    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after Spring has injected the services, so the decider can hand notices and calls
        // for WECHATPAY to this bean.
        PayChannelDecider.registPaychannel(getPayType(), this);
    }

    @Override
    public String payExecute(String orderId, Map<String, String> params) {
        try {
            // Any failure, including the exception from buildPayParams for an unknown order, is
            // logged and turned into an empty string rather than thrown; a URL comes back only
            // when return_code and result_code are both SUCCESS.
            Map<String, String> data = buildPayParams(orderId, params);
            String parmaStr = XmlTranformUtil.mapToXml(data);
            String httpResultStr = HttpClientUtil.postData("https://api.mch.weixin.qq.com/pay/unifiedorder", parmaStr);
            Map<String, String> resultMap = XmlTranformUtil.xmlToMap(httpResultStr);
            if("SUCCESS".equals(resultMap.get("return_code"))){
                if("SUCCESS".equals(resultMap.get("result_code"))){
                    return resultMap.get("mweb_url");
                }
                AppLogUtil.error(logger, "微信支付发起失败,支付报文请求报文={},返回报文={}",parmaStr,httpResultStr);
            }else{
                AppLogUtil.error(logger, "微信支付发起失败,支付报文请求报文={},返回报文={}",parmaStr,httpResultStr);
            }
        }catch (Exception e){
            AppLogUtil.error(logger,"唤起微信支付异常,orderId = {}",orderId,e);
        }
        return "";
    }

    private Map<String, String> buildPayParams(String orderId, Map<String, String> params) {
        OrderDto orderDto = orderService.findByOrderId(orderId);
        if(null == orderDto){
            throw new QihoException("无效的订单ID");
        }
        Map<String, String> dataMap = Maps.newHashMap();
        dataMap.put("appid", WechatPayAppUtil.getAppId());
        dataMap.put("mch_id", WechatPayAppUtil.getMchId());
        dataMap.put("nonce_str", StringRandUtil.getRandomString(32));
        // The product name is trimmed and prefixed with the shop label to form the body shown to
        // the payer.
        dataMap.put("body", "优品—" + StringUtils.trim(orderDto.getOrderItem().getItemName()));
        dataMap.put("out_trade_no", orderId + suffix );
        // The order amount is sent as its plain toString form in total_fee.
        dataMap.put("total_fee", orderDto.getOrderAmt().toString());
        dataMap.put("spbill_create_ip", params.get("ip"));
        dataMap.put("notify_url", WechatPayAppUtil.getNotifyUrl());
        dataMap.put("trade_type", "MWEB");
        dataMap.put("scene_info", "{\"h5_info\": {\"type\":\"Wap\",\"wap_url\": \"http://www.shop.example/\",\"wap_name\": \"优品\"}}");
        // Signing comes last so that every field put above is covered; sign skips the sign key
        // itself.
        dataMap.put("sign", sign(dataMap,WechatPayAppUtil.getSecret()));
        return dataMap;
    }


    @Override
    PayTypeEnum getPayType() {
        return PayTypeEnum.WECHATPAY;
    }

    @Override
    public RefundResult refundQuery(String orderId, String fundId) {
        // The base builds the result around the suffixed id, so the caller's plain order id is put
        // back on it.
        RefundResult result = super.refundQuery(orderId + suffix, fundId);
        result.setOrderId(orderId);
        return result;
    }

    @Override
    public PayDto queryPayResult(String orderId) {

        return super.queryPayResult(orderId+suffix);
    }

    @Override
    public void refund(String orderId, String fundId, Integer refundAmt) {
        super.refund(orderId+suffix,fundId,refundAmt);

    }


}
