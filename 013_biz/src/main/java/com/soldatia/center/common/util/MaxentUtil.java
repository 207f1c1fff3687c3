package com.soldatia.center.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.util.HttpClientUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The second device-fingerprint service, at the setting qiho.maxent.url: asked with a device token,
 * it answers {"deviceId": "..."}.
 */
@Component
public class MaxentUtil {

    private static final Logger LOG = LoggerFactory.getLogger(MaxentUtil.class);

    private static String url;

    @Value("${qiho.maxent.url}")
    public void setUrl(String deviceUrl) {
        url = deviceUrl;
    }

    /** The device id of the token, or null for a blank token or a failed answer. */
    public static String getDeviceId(String tokenId) {
        if (StringUtils.isBlank(tokenId)) {
            return null;
        }
        try {
            JSONObject answer = JSON.parseObject(HttpClientUtil.sendGet(url + "?token=" + tokenId));
            return answer == null ? null : answer.getString("deviceId");
        } catch (RuntimeException e) {
            LOG.warn("设备id查询失败, tokenId={}", tokenId, e);
            return null;
        }
    }
}
