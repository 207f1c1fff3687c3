package com.soldatia.center.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.common.model.tongdun.FraudApiResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The device-fingerprint (risk) service, at the setting qiho.tongdun.url: asked with a device token,
 * it answers {"success": true, "device_id": "..."}.
 */
@Component
public class TongdunUtil {

    private static final Logger LOG = LoggerFactory.getLogger(TongdunUtil.class);

    private static String url;

    @Value("${qiho.tongdun.url}")
    public void setUrl(String riskUrl) {
        url = riskUrl;
    }

    /** The fingerprint of the device token, or null for a blank token or a failed answer. */
    public static FraudApiResponse getRiskInfo(String tokenId) {
        if (StringUtils.isBlank(tokenId)) {
            return null;
        }
        try {
            JSONObject answer = JSON.parseObject(HttpClientUtil.sendGet(url + "?token_id=" + tokenId));
            if (answer == null || !answer.getBooleanValue("success")) {
                return null;
            }
            FraudApiResponse response = new FraudApiResponse();
            response.setSuccess(true);
            response.setDeviceId(answer.getString("device_id"));
            response.setReasonCode(answer.getString("reason_code"));
            return response;
        } catch (RuntimeException e) {
            LOG.warn("设备指纹查询失败, tokenId={}", tokenId, e);
            return null;
        }
    }
}
