package com.smart.system.infostream.common.debug;

import android.util.Log;

/**
 * Log helper of the news feed module. Messages are printf-style: the arguments are formatted
 * into the message only when logging is on.
 */
public class DebugLogUtil {

    public static final String LOG_TAG = "SmartInfo";

    private static final String CONSOLE_TAG = "SmartInfoConsole";

    /** Turned on by "setprop log.tag.SmartInfo DEBUG". */
    public static boolean DEBUG = Log.isLoggable(LOG_TAG, Log.DEBUG);

    public static boolean isLogcatEnable() {
        return DEBUG;
    }

    public static void d(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.d(LOG_TAG, tag + ": " + format(msg, args));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.e(LOG_TAG, tag + ": " + format(msg, args));
        }
    }

    /** Messages for the on-device debug console; they are always written, at info level. */
    public static void consoleLog(String msg, Object... args) {
        Log.i(CONSOLE_TAG, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            // A pattern that does not fit its arguments is logged as is, followed by them.
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
