package com.smart.system.commonlib.analysis;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Chainable event parameters, kept as strings in the order they were added. toMap gives the map
 * handed to the statistics services.
 */
public class DataMap {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public DataMap() {
    }

    public static DataMap create() {
        return new DataMap();
    }

    /**
     * Stores the value as text; null is stored as "null".
     */
    public DataMap put(String key, @Nullable Object value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public DataMap add(String key, @Nullable Object value) {
        return put(key, value);
    }

    public DataMap putString(String key, @Nullable String value) {
        return put(key, value);
    }

    public DataMap putExtra(String key, @Nullable Object value) {
        return put(key, value);
    }

    public DataMap putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public DataMap putInt(String key, int value) {
        return put(key, value);
    }

    public DataMap putLong(String key, long value) {
        return put(key, value);
    }

    /**
     * Stores a boxed value only when it is not null.
     */
    public DataMap putBooleanValue(String key, @Nullable Boolean value) {
        return putOptional(key, value);
    }

    public DataMap putLongValue(String key, @Nullable Long value) {
        return putOptional(key, value);
    }

    public DataMap putAll(@Nullable Map<String, String> map) {
        if (map != null) {
            values.putAll(map);
        }
        return this;
    }

    /**
     * Stores the value only when it is not null.
     */
    public DataMap putOptional(String key, @Nullable Object value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    /**
     * Adds the values set on the params; null params add nothing.
     */
    public DataMap putParams(@Nullable StatsParams params) {
        if (params != null) {
            values.putAll(params.getValues());
        }
        return this;
    }

    @Nullable
    public String get(String key) {
        return values.get(key);
    }

    @NonNull
    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
