/*
 * Keeps eight string settings in static fields, each with a static getter and setter, so all
 * callers read and write one shared copy, and the private constructor prevents instances. Besides
 * appId, mchId, secret, notifyUrl and appSecret, it holds three more URLs: apiNotifyUrl,
 * serverNotifyUrl and refundNotifyUrl. No field has an initializer, so every getter returns null
 * until its setter has run, and callers must populate values before first use. Setters overwrite
 * the previous value without any check, so null or empty input is stored as given.
 */
package com.soldatia.center.api.util;

public class WechatPayAppUtil {

    private static String appId;
    private static String mchId;
    private static String secret;
    private static String notifyUrl;
    private static String apiNotifyUrl;
    private static String serverNotifyUrl;
    private static String appSecret;
    private static String refundNotifyUrl;

    private WechatPayAppUtil(){}

    public static String getApiNotifyUrl() {
        return apiNotifyUrl;
    }

    public static void setApiNotifyUrl(String apiNotifyUrl) {
        WechatPayAppUtil.apiNotifyUrl = apiNotifyUrl;
    }

    public static String getServerNotifyUrl() {
        return serverNotifyUrl;
    }

    public static void setServerNotifyUrl(String serverNotifyUrl) {
        WechatPayAppUtil.serverNotifyUrl = serverNotifyUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        WechatPayAppUtil.appId = appId;
    }

    public static String getMchId() {
        return mchId;
    }

    public static void setMchId(String mchId) {
        WechatPayAppUtil.mchId = mchId;
    }

    public static String getSecret() {
        return secret;
    }

    public static void setSecret(String secret) {
        WechatPayAppUtil.secret = secret;
    }

    public static String getNotifyUrl() {
        return notifyUrl;
    }

    public static void setNotifyUrl(String notifyUrl) {
        WechatPayAppUtil.notifyUrl = notifyUrl;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String appSecret) {
        WechatPayAppUtil.appSecret = appSecret;
    }

    public static String getRefundNotifyUrl() {
        return refundNotifyUrl;
    }

    public static void setRefundNotifyUrl(String refundNotifyUrl) {
        WechatPayAppUtil.refundNotifyUrl = refundNotifyUrl;
    }
}
