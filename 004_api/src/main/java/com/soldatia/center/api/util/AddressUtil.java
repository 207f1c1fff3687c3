/*
 * Checks whether a city name is one of four municipalities.
 */
package com.soldatia.center.api.util;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * 地址相关工具类
 *
 */
public class AddressUtil {
    private static final Set<String> municipalities = Sets.newHashSet("北京市", "上海市", "天津市", "重庆市");

    private AddressUtil() {

    }

    public static boolean isMunicipality(String city) {
        // Exact match on the full name, so "北京" without the suffix returns false; null also
        // returns false.
        return municipalities.contains(city);
    }

}
