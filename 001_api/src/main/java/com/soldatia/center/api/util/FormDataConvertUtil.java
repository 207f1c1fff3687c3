/*
 * Turns a map into a form-data body, and parses a body back into a map with its values decoded as
 * UTF-8; the two methods work separately and keep no state.
 */
package com.soldatia.center.api.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;

/**
 * Form data (k1=v1&k2=v2) to and from maps, values URL-encoded in UTF-8.
 */
public final class FormDataConvertUtil {

    private static final String UTF_8 = "UTF-8";

    private FormDataConvertUtil() {
    }

    /**
     * Entries are written in the map's own iteration order. A null value is written as empty, and
     * keys are written as they stand, without encoding.
     */
    public static String postFormLinkReportWithURLEncode(Map<String, String> dataMap) throws UnsupportedEncodingException {
        StringJoiner joiner = new StringJoiner("&");
        for (Map.Entry<String, String> e : dataMap.entrySet()) {
            joiner.add(e.getKey() + "=" + URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), UTF_8));
        }
        return joiner.toString();
    }

    /** The fields of the form data; null for blank data. */
    public static Map<String, String> parseFormDataPatternReportWithDecode(String formData) throws UnsupportedEncodingException {
        if (StringUtils.isBlank(formData)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : formData.split("&")) {
            int eq = pair.indexOf('=');
            // Only the first '=' splits a pair, so "x=a%3D=b" gives x → "a==b". A pair with no '='
            // or with an empty name is dropped, and a repeated name keeps its last value.
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return map;
    }
}
