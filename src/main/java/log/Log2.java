package log;

import android.util.Log;

import java.util.Locale;

/**
 * Short-hand logging used by the ad and float-window code: e() for plain messages and l() for
 * String.format messages.
 */
public final class Log2 {

    private Log2() {
    }

    public static void e(String tag, String msg) {
        if (Logger.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void l(String tag, String format, Object... args) {
        if (!Logger.DEBUG) return;
        String msg;
        try {
            msg = args == null || args.length == 0 ? format : String.format(Locale.getDefault(), format, args);
        } catch (RuntimeException e) {
            msg = format;
        }
        Log.d(tag, String.valueOf(msg));
    }
}
