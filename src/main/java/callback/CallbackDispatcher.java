package callback;

import android.util.Log;

/**
 * Runs a posted Callback; a failing callback is logged so it does not stop the worker thread.
 */
public final class CallbackDispatcher {
    private static final String TAG = "CallbackDispatcher";

    private CallbackDispatcher() {
    }

    public static void dispatch(Callback callback) {
        if (callback == null) {
            return;
        }
        try {
            callback.onCallback();
        } catch (RuntimeException e) {
            Log.e(TAG, "callback failed", e);
        }
    }
}
