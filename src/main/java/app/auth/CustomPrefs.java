/*
 * Gives typed int and long access to a second private preferences file, "custom_preferences", kept
 * apart from the AppPrefs file, so the same key can hold different values in each. Every write and
 * remove goes through apply.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.app.jijia.weather.WeatherApplication;

public class CustomPrefs {
    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static void remove(String key) {
        // Removing a missing key does nothing, and later reads of it return the caller's default.
        getEditor().remove(key).apply();
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    static SharedPreferences getPrefs() {
        return WeatherApplication.getInstance().getSharedPreferences("custom_preferences", Context.MODE_PRIVATE);
    }

    // The same reads and writes under the names other callers use.

    public static void putInt2(String key, int value) {
        putInt(key, value);
    }

    public static long getLong2(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static void putLong2(String key, long value) {
        putLong(key, value);
    }
}
