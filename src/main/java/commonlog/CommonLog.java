package commonlog;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Debug log of the common library: a format and its arguments, under one tag.
 */
public final class CommonLog {
    private static final String TAG = "CommonLog";

    private CommonLog() {
    }

    public static void d(String format, Object... args) {
        String text;
        try {
            text = args == null || args.length == 0 ? format : String.format(format, args);
        } catch (IllegalFormatException e) {
            text = format;
        }
        Log.d(TAG, String.valueOf(text));
    }
}
