package preload;

import android.content.Context;

/**
 * Starts loading the SDK's preference files early, so the first reads on the worker thread do not
 * wait for the disk.
 */
public final class Preloader {
    static final String[] PREFS = {"sdk_launch", "sdk_cold_start"};

    private Preloader() {
    }

    public static void preload(Context context) {
        for (String name : PREFS) {
            // getSharedPreferences starts reading the file in the background.
            context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }
}
