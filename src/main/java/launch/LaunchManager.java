package launch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches and keeps the time of the first and of the latest one.
 */
public final class LaunchManager {
    private static final String PREFS = "sdk_launch";
    private static final String KEY_COUNT = "launch_count";
    private static final String KEY_FIRST = "first_launch_time";
    private static final String KEY_LAST = "last_launch_time";

    private static final LaunchManager INSTANCE = new LaunchManager();

    private LaunchManager() {
    }

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit()
                .putInt(KEY_COUNT, sp.getInt(KEY_COUNT, 0) + 1)
                .putLong(KEY_LAST, now);
        if (!sp.contains(KEY_FIRST)) {
            editor.putLong(KEY_FIRST, now);
        }
        editor.apply();
    }
}
