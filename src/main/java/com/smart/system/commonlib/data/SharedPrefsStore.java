/*
 * Wraps one private SharedPreferences file named by prefsName, storing primitives directly and
 * objects as JSON strings through JsonUtils. Each call looks up the preferences from the given
 * Context, and writes use apply(), so they return before the data reaches disk.
 */
package com.smart.system.commonlib.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.JsonUtils;

import java.lang.reflect.Type;

// 基于 SharedPreferences 的键值存储，对象以 JSON 字符串保存
public class SharedPrefsStore {
    /**
     * Name of the preferences file used by every read and write.
     */
    private String prefsName;

    public SharedPrefsStore(final String prefsName) {
        this.prefsName = prefsName;
    }

    /**
     * Returns null when the key is missing or holds an empty string; otherwise the result is
     * whatever JsonUtils parses.
     */
    @Nullable
    public <T> T getObject(Context context, String key, Class<T> tClass) {
        String jsonstring = getString(context, key, null);
        if (!TextUtils.isEmpty(jsonstring)) {
            return JsonUtils.fromJson(jsonstring, tClass);
        }

        return null;
    }

    /**
     * Takes a Type rather than a Class so that generic shapes such as a parameterised list can be
     * read back.
     */
    @Nullable
    public <T> T getObjectWithType(Context context, String key, Type type) {
        String jsonstring = getString(context, key, null);
        if (!TextUtils.isEmpty(jsonstring)) {
            return JsonUtils.fromJsonWithType(jsonstring, type);
        }

        return null;
    }

    /**
     * A null object writes nothing, leaving any older value under the key in place.
     */
    public void putObject(Context context, String key, Object obj) {
        if (obj != null) {
            String josnString = JsonUtils.toJson(obj);
            putString(context, key, josnString);
        }
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(Context context, String key, int defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defValue);
    }

    public String getPrefsName() {
        return prefsName;
    }

    public long getLong(Context context, String key, long defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(key, defValue);
    }

    /**
     * Each put method makes and applies its own editor, so several puts are separate writes; use
     * this editor to group changes into one apply or commit.
     */
    public SharedPreferences.Editor edit(Context context) {
        return getPrefs(context).edit();
    }

    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        edit(context).putBoolean(key, value).apply();
    }

    public void putInt(Context context, String key, int value) {
        edit(context).putInt(key, value).apply();
    }

    public void putLong(Context context, String key, long value) {
        edit(context).putLong(key, value).apply();
    }

    public void putString(Context context, String key, String value) {
        edit(context).putString(key, value).apply();
    }
}
