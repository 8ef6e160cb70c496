// Stand-in for com.kwad.sdk.utils.bw, a thread helper of the Kuaishou ad SDK (not served by any
// registry) that the app calls in its shortened name: runs a task on the main thread.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class bw {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private bw() {
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
