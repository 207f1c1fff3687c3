package com.soldatia.center.common.util;

import com.soldatia.center.common.constant.DomainConstantUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Short links: the code of a long url is the section (base 62) followed by six base-62 characters
 * of the url's MD5, so the same url in the same section always gets the same code.
 */
public class ShortUrlUtil {

    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final int CODE_LENGTH = 6;

    private ShortUrlUtil() {
    }

    public static String generateShortUrl(String longUrl, int section) {
        BigInteger hash = new BigInteger(1, DigestUtils.md5(longUrl.getBytes(StandardCharsets.UTF_8)));
        return toBase62(BigInteger.valueOf(section), 1) + toBase62(hash, CODE_LENGTH);
    }

    /** The short link of an order's detail page, as saved when the order was created. */
    public static String getShortUrlByOrderId(String orderId) {
        String qihoWebUrl = DomainConstantUtil.getQihoWebUrl();
        String domain = StringUtils.substring(qihoWebUrl, StringUtils.indexOf(qihoWebUrl, "//") + 2);
        String longUrl = qihoWebUrl + "/order/detail?orderId=" + orderId;
        int section = Integer.parseInt(StringUtils.substring(orderId, 15, 19));
        return domain + "/" + generateShortUrl(longUrl, section);
    }

    /** The lowest base-62 digits of the number, at least minLength of them (all for minLength 1). */
    private static String toBase62(BigInteger number, int minLength) {
        StringBuilder code = new StringBuilder();
        BigInteger base = BigInteger.valueOf(ALPHABET.length());
        do {
            BigInteger[] qr = number.divideAndRemainder(base);
            code.append(ALPHABET.charAt(qr[1].intValue()));
            number = qr[0];
        } while (code.length() < minLength || (minLength == 1 && number.signum() > 0));
        return code.reverse().toString();
    }
}
