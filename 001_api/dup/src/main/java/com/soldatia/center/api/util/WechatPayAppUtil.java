/*
 * Holds five string settings (appId, mchId, secret, notifyUrl, appSecret) in static fields, each
 * with a static getter and setter, so every caller shares one copy and the private constructor
 * blocks instances. No field has an initializer, so each getter returns null until its setter has
 * run; callers must set values before reading them.
 */
package com.soldatia.center.api.util;

public class WechatPayAppUtil {
    private static String appId;

    private static String mchId;

    private static String secret;

    private static String notifyUrl;

    private static String appSecret;

    private WechatPayAppUtil() {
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

}
