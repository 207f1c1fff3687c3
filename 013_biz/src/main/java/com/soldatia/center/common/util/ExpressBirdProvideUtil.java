package com.soldatia.center.common.util;

import java.util.Base64;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The express bird's signature of a request's data.
 */
public final class ExpressBirdProvideUtil {

    private ExpressBirdProvideUtil() {
    }

    /** Base64 of the lower-case hex MD5 of content followed by the key. */
    public static String encrypt(String content, String keyValue, String charset) throws Exception {
        String md5 = DigestUtils.md5Hex((content + keyValue).getBytes(charset));
        return Base64.getEncoder().encodeToString(md5.getBytes(charset));
    }
}
