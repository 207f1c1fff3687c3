package com.soldatia.center.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * String helpers.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * The ad platform's order id within an ad id (a_oId / a_tuiaId): the part after the last '-'
     * when there is one, else the whole id; null for a blank id.
     */
    public static String interceptTuiaId(String tuiaId) {
        if (StringUtils.isBlank(tuiaId)) {
            return null;
        }
        String orderId = StringUtils.substringAfterLast(tuiaId, "-");
        return StringUtils.isEmpty(orderId) ? tuiaId.trim() : orderId.trim();
    }

    /** The ids of a comma-separated list, in its order; blank or non-numeric entries are left out. */
    public static List<Long> stringToListOrderByIds(String ids) {
        List<Long> result = new ArrayList<>();
        for (String id : StringUtils.split(StringUtils.defaultString(ids), ',')) {
            if (StringUtils.isNumeric(id.trim())) {
                result.add(Long.valueOf(id.trim()));
            }
        }
        return result;
    }
}
