package com.smart.system.commonlib;

/**
 * The clock the common library reads, kept in one place.
 */
public class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
