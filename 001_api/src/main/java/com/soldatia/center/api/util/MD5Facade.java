package com.soldatia.center.api.util;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The MD5 signature of form data: the non-empty fields sorted by name as k=v joined by '&', then
 * '&' and the MD5 of the key, all hashed with MD5 (lower-case hex).
 */
public final class MD5Facade {

    private MD5Facade() {
    }

    public static String getFormDataParamMD5(Map<String, String> dataMap, String securityKey, String charset) {
        StringJoiner joiner = new StringJoiner("&");
        for (Map.Entry<String, String> e : new TreeMap<>(dataMap).entrySet()) {
            if (StringUtils.isNotEmpty(e.getValue())) {
                joiner.add(e.getKey() + "=" + e.getValue());
            }
        }
        Charset cs = Charset.forName(charset);
        String keyMd5 = DigestUtils.md5Hex(StringUtils.defaultString(securityKey).getBytes(cs));
        return DigestUtils.md5Hex((joiner + "&" + keyMd5).getBytes(cs));
    }

    /** Whether the signature is the MD5 signature of the fields (UTF-8). */
    public static boolean validateFormDataParamMD5(Map<String, String> dataMap, String securityKey, String signature) {
        return signature != null && signature.equals(getFormDataParamMD5(dataMap, securityKey, "UTF-8"));
    }
}
