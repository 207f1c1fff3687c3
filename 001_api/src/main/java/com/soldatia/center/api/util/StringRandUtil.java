package com.soldatia.center.api.util;

import java.security.SecureRandom;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers and strings.
 */
public final class StringRandUtil {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringRandUtil() {
    }

    /** A random whole number from min to max, both included. */
    public static Long getRandom(long max, long min) {
        return ThreadLocalRandom.current().nextLong(min, max + 1);
    }

    /** A random string of letters and digits of the given length. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
