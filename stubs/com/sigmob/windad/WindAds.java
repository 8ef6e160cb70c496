// Stand-in for the Sigmob ad SDK (com.sigmob.windad): what all its ads share. It serves no ads.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

public final class WindAds {
    /** Error code the stand-in answers every load with. */
    public static final int ERROR_NO_AD = 200000;
    public static final String MESSAGE_NO_AD = "no ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WindAds() {
    }

    /** Runs a listener callback on the main thread, as the SDK does. */
    public static void postToMain(Runnable callback) {
        MAIN.post(callback);
    }
}
