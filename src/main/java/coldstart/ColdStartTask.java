package coldstart;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Work done once per cold start: records when the process started and how long after the previous
 * cold start that was.
 */
public final class ColdStartTask {
    private static final String PREFS = "sdk_cold_start";
    private static final String KEY_LAST = "last_cold_start";
    private static final String KEY_INTERVAL = "cold_start_interval";

    private final Context context;

    private ColdStartTask(Context context) {
        this.context = context;
    }

    public static ColdStartTask create(Context context) {
        return new ColdStartTask(context);
    }

    public void execute() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = sp.getLong(KEY_LAST, 0);
        sp.edit()
                .putLong(KEY_LAST, now)
                .putLong(KEY_INTERVAL, last > 0 ? now - last : 0)
                .apply();
    }
}
