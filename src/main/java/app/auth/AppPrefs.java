/*
 * Wraps one private SharedPreferences file named "preferences", reached through
 * WeatherApplication, with typed get and put helpers. Puts ending in Async use apply, which
 * updates the in-memory copy at once and writes to disk in the background. Puts ending in Commit
 * write to disk before returning. The alternate and numbered names further down forward to the
 * same helpers, so every name shares one store.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.app.jijia.weather.WeatherApplication;

public class AppPrefs {
    public static void putLongAsync(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static long getNoAdTime() {
        return getLong("no_ad_time", 0);
    }

    public static void putLongCommit(String key, long value) {
        // commit blocks the calling thread on disk I/O and returns whether the write succeeded;
        // that result is dropped here.
        getEditor().putLong(key, value).commit();
    }

    public static void putIntAsync(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putStringAsync(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public static void putStringCommit(String key, String value) {
        getEditor().putString(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void putBooleanAsync(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * The Boolean default is unboxed for the call, so a null default throws NullPointerException;
     * the same holds for getFloat.
     */
    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBooleanCommit(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public static Float getFloat(String key, Float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    public static void putFloatAsync(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public static void putStringAsyncAlt(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public static Boolean containsKey(String key) {
        return getPrefs().contains(key);
    }

    /**
     * Each call returns a fresh editor, and changes made on it are kept only once that editor is
     * applied or committed.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    // The same reads and writes under the names other callers use.

    public static Boolean getBoolean2(String key, Boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static void putBoolean2(String key, boolean value) {
        putBooleanAsync(key, value);
    }

    public static int getInt3(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static long getLong3(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString2(String key, String value) {
        putStringAsync(key, value);
    }

    public static void putString(String key, String value) {
        putStringAsync(key, value);
    }

    /**
     * Fails if WeatherApplication.getInstance() returns null. Reading a key with a getter of a
     * different type from the one it was stored with throws ClassCastException.
     */
    static SharedPreferences getPrefs() {
        return WeatherApplication.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }
}
