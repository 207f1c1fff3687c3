/*
 * Spring injects the settings through instance setters into static fields, so the static methods
 * see them only after the bean has been created. execute copies the caller's params, adds sid,
 * appkey and a timestamp, signs the sorted pairs with the secret, and posts the form.
 */
package com.soldatia.center.common.util;

import com.soldatia.center.api.util.HttpClientUtil;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The ERP's API (旺店通, settings qiho.erp.*): a form post of the parameters with our seller id,
 * app key, time and signature.
 */
@Component
public class ERPClientUtil {

    private static String shopNo;
    private static String sid;
    private static String appKey;
    private static String appSecret;
    private static String logisticsSyncUrl;
    private static String logisticsAckUrl;

    @Value("${qiho.erp.shop.no}")
    public void setShopNo(String value) {
        shopNo = value;
    }

    @Value("${qiho.erp.sid}")
    public void setSid(String value) {
        sid = value;
    }

    @Value("${qiho.erp.appkey}")
    public void setAppKey(String value) {
        appKey = value;
    }

    @Value("${qiho.erp.appsecret}")
    public void setAppSecret(String value) {
        appSecret = value;
    }

    @Value("${qiho.erp.logistics.sync.url}")
    public void setLogisticsSyncUrl(String value) {
        logisticsSyncUrl = value;
    }

    @Value("${qiho.erp.logistics.ack.url}")
    public void setLogisticsAckUrl(String value) {
        logisticsAckUrl = value;
    }

    public static String getShopNo() {
        return shopNo;
    }

    public static String getLogisticsSyncUrl() {
        return logisticsSyncUrl;
    }

    public static String getLogisticsAckUrl() {
        return logisticsAckUrl;
    }

    /** The ERP's answer, "" when the request failed. */
    public static String execute(String url, Map<String, String> params) {
        // The TreeMap keeps the keys sorted, so the signed text lists them alphabetically, and the
        // caller's map is left unchanged.
        Map<String, String> signed = new TreeMap<>(params);
        signed.put("sid", sid);
        signed.put("appkey", appKey);
        // The timestamp is in seconds, e.g. 123456789 ms becomes "123456".
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        // For params {a=1} the text is a=1&appkey=…&sid=…&timestamp=…& with a trailing &, and the
        // secret is appended after it.
        signed.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        // sign goes in only after hashing, so it is not part of the signed text, and md5Hex gives
        // lower-case hex.
        signed.put("sign", DigestUtils.md5Hex(text.append(appSecret).toString()));
        return HttpClientUtil.sendPost(url, signed);
    }
}
