package com.smart.sdk.weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the weather SDK. They live in the host app's "preferences" file, where
 * the app reads the same keys (e.g. deny_location_permission_forever).
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "preferences";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
