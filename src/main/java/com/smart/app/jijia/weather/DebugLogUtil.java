package com.smart.app.jijia.weather;

import android.util.Log;

/**
 * The app's debug log: every call goes to android.util.Log under the caller's tag. Debug and info
 * lines are written only while debugging is on (the "WeatherApp" tag loggable at DEBUG);
 * warnings and errors always are.
 */
public class DebugLogUtil {
    public static final String LOG_TAG = "WeatherApp";

    public static final boolean DEBUG = Log.isLoggable(LOG_TAG, Log.DEBUG);

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static void d(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (DEBUG) {
            Log.d(tag, format(format, args));
        }
    }

    public static void info(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void errorWithException(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
