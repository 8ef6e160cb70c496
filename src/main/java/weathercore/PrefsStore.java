package weathercore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The weather module's own preferences (its cached config, what it last reported, the user's
 * answers to its location prompts).
 */
public class PrefsStore {
    private static final String PREFS_NAME = "smart_weather_sdk";
    private static final PrefsStore INSTANCE = new PrefsStore();

    protected PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
