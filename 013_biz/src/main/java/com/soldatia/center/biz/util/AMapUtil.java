/*
 * Queries the AMap IP location REST API for an IP address and returns the raw response text.
 */
package com.soldatia.center.biz.util;

import com.soldatia.center.api.util.HttpClientUtil;

public class AMapUtil {

    private static final String URL_IP = "http://restapi.amap.com/v3/ip?output=json&key=YOUR_AMAP_KEY&ip=";

    /**
     * 高德地址
     */
    public static String getAMapAddress(String ip) {

        return HttpClientUtil.sendGet(URL_IP + ip);
    }

}
