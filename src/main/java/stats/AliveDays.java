package stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the distinct days on which the app was brought to the foreground.
 */
public final class AliveDays {

    private static final String PREFS = "alive_days";
    private static final String KEY_LAST_DATE = "last_date";
    private static final String KEY_DAYS = "days";

    private AliveDays() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts today once; foreground tells whether the app is visible (only then a day counts). */
    public static synchronized void record(boolean foreground) {
        if (!foreground) {
            return;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SharedPreferences sp = prefs();
        if (!today.equals(sp.getString(KEY_LAST_DATE, null))) {
            sp.edit().putString(KEY_LAST_DATE, today).putInt(KEY_DAYS, sp.getInt(KEY_DAYS, 0) + 1).apply();
        }
    }

    public static int getAliveDays() {
        return prefs().getInt(KEY_DAYS, 0);
    }

    public static int getDays() {
        return getAliveDays();
    }
}
