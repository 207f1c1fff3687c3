// Stand-in for the id helper of an outside library that no registry serves.
package cn.com.duiba.wolf.utils;

import java.util.UUID;

public final class UUIDUtils {

    private UUIDUtils() {
    }

    /** A random UUID as 32 hex digits, without dashes. */
    public static String createUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
