package com.soldatia.center.common.util;

import org.slf4j.Logger;

/**
 * Writes the program's log lines through the caller's logger; the arguments fill the message's
 * {} places, and a last Throwable argument is logged with its stack trace.
 */
public final class AppLogUtil {

    private AppLogUtil() {
    }

    public static void info(Logger logger, String message, Object... args) {
        logger.info(message, args);
    }

    public static void warn(Logger logger, String message, Object... args) {
        logger.warn(message, args);
    }

    public static void error(Logger logger, String message, Object... args) {
        logger.error(message, args);
    }
}
