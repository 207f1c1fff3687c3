package com.soldatia.center.api.util;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Amounts between the order's fen and Alipay's yuan, e.g. 1234 fen is "12.34".
 */
public final class AliPayAppUtil {

    private AliPayAppUtil() {
    }

    /** Fen as yuan with two decimals; null for null. */
    public static String fenToYuan(Integer fen) {
        return fen == null ? null : BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /** Yuan as fen; null for a blank amount. */
    public static Integer yuanToFen(String yuan) {
        return StringUtils.isBlank(yuan) ? null : new BigDecimal(yuan).movePointRight(2).intValueExact();
    }
}
