package log;

import android.util.Log;

import java.util.Locale;

/**
 * Debug logging shared by the app and its libraries. Messages go to android.util.Log; the
 * formatting variants take a String.format pattern and its arguments.
 */
public final class Logger {

    public static final String TAG = "SmartWeather";

    /** Whether debug output is wanted; all the flags below read the same switch. */
    public static boolean DEBUG = true;
    public static boolean enabled = DEBUG;
    public static boolean isDebug = DEBUG;

    private Logger() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isEnabled() {
        return DEBUG;
    }

    public static boolean isLoggable() {
        return DEBUG;
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.getDefault(), msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (DEBUG) Log.d(tag, format(msg, args));
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void debugf(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void log(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logf(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        if (DEBUG) Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }
}
