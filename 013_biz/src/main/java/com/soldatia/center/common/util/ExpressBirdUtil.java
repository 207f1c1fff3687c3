package com.soldatia.center.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.common.params.kuaidiniao.ExpressResult;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The express bird's API (address, business id and key from the settings express.bird.*): waybill
 * subscriptions and queries, each a form post of the JSON request data, signed.
 */
@Component
public class ExpressBirdUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExpressBirdUtil.class);

    private static final String QUERY = "1002";
    private static final String SUBSCRIBE = "1008";

    private static String url;
    private static String id;
    private static String key;

    @Value("${express.bird.url}")
    public void setUrl(String value) {
        url = value;
    }

    @Value("${express.bird.id}")
    public void setId(String value) {
        id = value;
    }

    @Value("${express.bird.key}")
    public void setKey(String value) {
        key = value;
    }

    public static String getId() {
        return id;
    }

    public static String getKey() {
        return key;
    }

    /** Subscribes the waybill of the bird's company code; true when the bird took it. */
    public static boolean postOrder(String shipperCode, String logisticCode) {
        try {
            JSONObject answer = JSON.parseObject(send(SUBSCRIBE, shipperCode, logisticCode));
            return answer != null && answer.getBooleanValue("Success");
        } catch (Exception e) {
            LOGGER.warn("快递鸟订阅失败 postId={}", logisticCode, e);
            return false;
        }
    }

    /** The bird's state and trace of the waybill; null when it did not answer. */
    public static ExpressResult queryWaybillTrace(String shipperCode, String logisticCode) throws Exception {
        return JSON.parseObject(send(QUERY, shipperCode, logisticCode), ExpressResult.class);
    }

    private static String send(String requestType, String shipperCode, String logisticCode) throws Exception {
        String requestData = new JSONObject().fluentPut("ShipperCode", shipperCode).fluentPut("LogisticCode", logisticCode).toJSONString();
        Map<String, String> params = Maps.newHashMap();
        params.put("RequestData", requestData);
        params.put("EBusinessID", id);
        params.put("RequestType", requestType);
        params.put("DataSign", ExpressBirdProvideUtil.encrypt(requestData, key, "UTF-8"));
        params.put("DataType", "2");
        return HttpClientUtil.sendPost(url, params);
    }
}
