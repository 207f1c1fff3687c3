package com.soldatia.center.api.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 现在支付表单数据MD5签名
 */
public class MD5Facade {

    private MD5Facade() {
    }

    /**
     * The fields with a non-empty value, sorted by name, as "k1=v1&k2=v2&", followed by the MD5 of
     * the key; the MD5 (lower-case hex) of that text in the given charset is the signature.
     */
    public static String getFormDataParamMD5(Map<String, String> dataMap, String securityKey, String charset) {
        Charset cs = Charset.forName(charset);
        StringBuilder text = new StringBuilder();
        new TreeMap<>(dataMap).forEach((k, v) -> {
            if (StringUtils.isNotEmpty(v)) {
                text.append(k).append('=').append(v).append('&');
            }
        });
        text.append(DigestUtils.md5Hex(securityKey.getBytes(cs)));
        return DigestUtils.md5Hex(text.toString().getBytes(cs));
    }

    /**
     * True when the signature equals the one computed from the fields (UTF-8); the signature must
     * not be among them.
     */
    public static boolean validateFormDataParamMD5(Map<String, String> dataMap, String securityKey, String signature) {
        return StringUtils.equals(signature, getFormDataParamMD5(dataMap, securityKey, StandardCharsets.UTF_8.name()));
    }
}
