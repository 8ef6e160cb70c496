package com.smart.system.commonlib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson helpers. Parsing never throws: empty or malformed JSON gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new GsonBuilder().create();

    private JsonUtils() {
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Type type) {
        return fromJsonWithType(json, type);
    }

    @Nullable
    public static <T> T fromJsonWithType(@Nullable String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static String toJson(@Nullable Object object) {
        if (object == null) {
            return null;
        }
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }
}
