/*
 * Starts WeChat JSAPI payments from a public account and handles refunds and payment queries for
 * them; it registers itself as the WECHATPAY_PUB channel once Spring has built it. payExecute
 * looks up the order, builds and signs a unified-order request, posts it as XML and turns a
 * successful reply into the signed JSON that the page's JSAPI call needs. Each operation adds the
 * same suffix to the order id before it reaches WeChat or the base class, so trade numbers stay
 * the same across pay, query and refund.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.alibaba.fastjson.JSON;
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

@Component
public class WechatPayOfficialAccountProcessor extends WechatPayBaseProcessor implements InitializingBean {

    private Logger logger = LoggerFactory.getLogger(WechatPayOfficialAccountProcessor.class);
    /**
     * Added to every order id sent to WeChat, so order "1001" becomes trade number "1001p".
     */
    private static final String SUFFIX = "p";

    @Override
    public String payExecute(String orderId, Map<String, String> params) {
        Map<String, String> map = Maps.newHashMap();
        try {
            Map<String, String> dataMap = buildPayParams(orderId, params);
            String parmaStr = XmlTranformUtil.mapToXml(dataMap);
            String httpResultStr = HttpClientUtil.postData("https://api.mch.weixin.qq.com/pay/unifiedorder", parmaStr);
            Map<String, String> resultMap = XmlTranformUtil.xmlToMap(httpResultStr);
            // Both the communication status and the business result must be SUCCESS; otherwise the
            // request and reply are logged and an empty string is returned.
            if ("SUCCESS".equals(resultMap.get("return_code")) && "SUCCESS".equals(resultMap.get("result_code"))) {
                map.put("appId", resultMap.get("appid"));
                map.put("nonceStr", resultMap.get("nonce_str"));
                map.put("signType", "MD5");
                map.put("package", "prepay_id=" + resultMap.get("prepay_id"));
                // WeChat wants seconds, so milliseconds are divided by 1000, e.g. 12345678 ms
                // becomes "12345".
                map.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The signature covers only the five entries put above it, so it must be computed
                // last; any key added later would be left out of it.
                map.put("paySign", sign(map, WechatPayAppUtil.getSecret()));
                return JSON.toJSONString(map);
            } else {
                AppLogUtil.error(logger, "微信支付发起失败,orderId = {},支付报文 = {}, 返回报文 = {}", orderId, parmaStr, httpResultStr);
            }
        } catch (Exception e) {
            AppLogUtil.error(logger, "唤起微信支付异常,orderId = {}", orderId, e);
        }
        // The caller gets an empty string for a rejected reply and for any exception, such as an
        // unknown order or a failed HTTP call.
        return "";
    }


    /**
     * Reads "ip" and "openId" from params, so callers must supply both for this channel.
     */
    private Map<String, String> buildPayParams(String orderId, Map<String, String> params) {
        OrderDto orderDto = orderService.findByOrderId(orderId);
        if (null == orderDto) {
            throw new QihoException("无效的订单ID");
        }
        Map<String, String> dataMap = Maps.newHashMap();
        dataMap.put("appid", WechatPayAppUtil.getAppId());
        dataMap.put("mch_id", WechatPayAppUtil.getMchId());
        dataMap.put("nonce_str", StringRandUtil.getRandomString(32));
        dataMap.put("body", "优品—" + StringUtils.trim(orderDto.getOrderItem().getItemName()));
        dataMap.put("out_trade_no", orderId + SUFFIX);
        // Passes the order amount through unchanged as total_fee.
        dataMap.put("total_fee", orderDto.getOrderAmt().toString());
        dataMap.put("spbill_create_ip", params.get("ip"));
        dataMap.put("notify_url", WechatPayAppUtil.getNotifyUrl());
        dataMap.put("trade_type", "JSAPI");
        dataMap.put("scene_info", "{\"h5_info\": {\"type\":\"Wap\",\"wap_url\": \"http://www.shop.example/\",\"wap_name\": \"优品\"}}");
        dataMap.put("openid", params.get("openId"));
        // The sign is computed over every other field and put last, so it does not cover itself.
        dataMap.put("sign", sign(dataMap, WechatPayAppUtil.getSecret()));
        return dataMap;
    }

    @Override
    public RefundResult refundQuery(String orderId, String fundId) {
        RefundResult refundResult = super.refundQuery(orderId + SUFFIX, fundId);
        // Puts back the caller's unsuffixed id, since the base class was given the suffixed trade
        // number.
        refundResult.setOrderId(orderId);
        return refundResult;
    }

    @Override
    PayTypeEnum getPayType() {
        return PayTypeEnum.WECHATPAY_PUB;
    }

    @Override
    public PayDto queryPayResult(String orderId) {
        return super.queryPayResult(orderId + SUFFIX);
    }

    @Override
    public void refund(String orderId, String fundId, Integer refundAmt) {
        super.refund(orderId + SUFFIX, fundId, refundAmt);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        PayChannelDecider.registPaychannel(PayTypeEnum.WECHATPAY_PUB, this);
    }
}
