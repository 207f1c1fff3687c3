/*
 * Checks whether a city name is one of four fixed municipality names.
 */
package com.soldatia.center.api.util;

import com.google.common.collect.Sets;

import java.util.Set;

public class AddressUtil {

    private static final Set<String> municipalities =
            Sets.newHashSet("北京", "上海", "天津", "重庆");

    private AddressUtil(){}

    public static boolean isMunicipality(String city) {
        // Matching is exact, so a name with extra characters, or null, returns false.
        return municipalities.contains(city);
    }

}
