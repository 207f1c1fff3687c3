/*
 * Holds WeChat payment merchant settings in static fields shared across the class loader. Each
 * getter returns null until its matching setter has been called, so configuration must run before
 * any payment code reads them. Its fields are separate from WechatPayAppUtil's, so setting one
 * class leaves the other unset.
 */
package com.soldatia.center.api.util;

/**
 * 微信支付的商家配置信息
 *
 */
public class WechatPubPayAppUtil {
    /**
     * Private so the class is used only through its static accessors.
     */
    private WechatPubPayAppUtil(){
    }
    /**
     * 商家APP_ID
     */
    private static String appId;
    /**
     * 商家商户号
     */
    private static String mchId;
    /**
     * 商家商户密钥
     */
    private static String secret;
    /**
     * 支付回调地址
     */
    private static String notifyUrl;
    /**
     * 商家应用密钥
     */
    private static String appSecret;
    /**
     * 商家退款回调地址
     */
    private static String refundNotifyUrl;

    public static String getAppId() {
        return appId;
    }

    /**
     * Replaces the value for every caller at once; there is one copy per class loader, not one per
     * merchant.
     */
    public static void setAppId(String appId) {
        WechatPubPayAppUtil.appId = appId;
    }

    public static String getMchId() {
        return mchId;
    }

    public static void setMchId(String mchId) {
        WechatPubPayAppUtil.mchId = mchId;
    }

    /**
     * Returns whatever secret was last set, or null if none was.
     */
    public static String getSecret() {
        return secret;
    }

    public static void setSecret(String secret) {
        WechatPubPayAppUtil.secret = secret;
    }

    public static String getNotifyUrl() {
        return notifyUrl;
    }

    public static void setNotifyUrl(String notifyUrl) {
        WechatPubPayAppUtil.notifyUrl = notifyUrl;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String appSecret) {
        WechatPubPayAppUtil.appSecret = appSecret;
    }

    public static String getRefundNotifyUrl() {
        return refundNotifyUrl;
    }

    /**
     * As with the other setters, nothing checks the value, so a null or blank string is stored as
     * given.
     */
    public static void setRefundNotifyUrl(String refundNotifyUrl) {
        WechatPubPayAppUtil.refundNotifyUrl = refundNotifyUrl;
    }
}
