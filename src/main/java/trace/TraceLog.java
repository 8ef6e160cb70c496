package trace;

import android.util.Log;

/**
 * A trace of notable events (e.g. API retries) for debugging: each line is logged.
 */
public final class TraceLog {

    private static final String TAG = "TraceLog";

    private TraceLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
