/*
 * Holds gateway settings in static fields that are written through instance setters and read
 * through static getters. Any instance's setter therefore changes the value that every caller
 * sees, and each getter returns null until its setter has run.
 */
package com.soldatia.center.api.util;

public class NowPayAppUtil {

	private static String appId ;
	
	private static String appKey ;
	
	private static String nowpayUrl ;
	
	private static String notifyUrl ;
	
	private static String refundUrl ;

	
	public static String getAppId() {
		return appId;
	}

	/**
	 * Writes the shared static field, not a per-instance copy.
	 */
	public void setAppId(String appId) {
		NowPayAppUtil.appId = appId;
	}

	public static String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		NowPayAppUtil.appKey = appKey;
	}

	public static String getNowpayUrl() {
		return nowpayUrl;
	}

	public void setNowpayUrl(String nowpayUrl) {
		NowPayAppUtil.nowpayUrl = nowpayUrl;
	}

    public static String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NowPayAppUtil.notifyUrl = notifyUrl;
    }

    public static String getRefundUrl() {
        return refundUrl;
    }

    public void setRefundUrl(String refundUrl) {
        NowPayAppUtil.refundUrl = refundUrl;
    }
}
