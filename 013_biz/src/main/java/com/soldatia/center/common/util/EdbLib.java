package com.soldatia.center.common.util;

import com.google.common.collect.Maps;
import com.soldatia.center.api.util.HttpClientUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * E店宝's API (settings qiho.edb.*): each call is a form post of the method's parameters with the
 * common ones and a signature.
 */
@Component
public class EdbLib {

    @Value("${qiho.edb.url}")
    private String url;
    @Value("${qiho.edb.dbhost}")
    private String dbhost;
    @Value("${qiho.edb.appkey}")
    private String appKey;
    @Value("${qiho.edb.secret}")
    private String secret;
    @Value("${qiho.edb.token}")
    private String token;

    /** The common parameters of a call of method; the caller adds the method's own. */
    public Map<String, String> edbGetCommonParams(String method) {
        Map<String, String> params = Maps.newHashMap();
        params.put("method", method);
        params.put("dbhost", dbhost);
        params.put("appkey", appKey);
        params.put("timestamp", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        params.put("format", "json");
        params.put("v", "2.0");
        params.put("slencry", "0");
        return params;
    }

    /** Signs with the token and secret and posts; the answer, "" when the request failed. */
    public String edbRequstPost(Map<String, String> params) {
        StringBuilder text = new StringBuilder(appKey).append(secret).append(token);
        new TreeMap<>(params).forEach((k, v) -> text.append(k).append(v));
        Map<String, String> signed = Maps.newHashMap(params);
        signed.put("sign", DigestUtils.md5Hex(text.toString()).toUpperCase());
        return HttpClientUtil.sendPost(url, signed);
    }
}
