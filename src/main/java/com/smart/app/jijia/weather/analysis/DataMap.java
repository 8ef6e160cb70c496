package com.smart.app.jijia.weather.analysis;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one analytics event, built in a chain: DataMap.create().put("page", "x").
 * Values are kept as strings in the order they were put.
 */
public class DataMap {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public DataMap() {
    }

    public static DataMap create() {
        return new DataMap();
    }

    public DataMap put(String key, Object value) {
        if (key != null) {
            values.put(key, value == null ? "" : String.valueOf(value));
        }
        return this;
    }

    public DataMap add(String key, Object value) {
        return put(key, value);
    }

    public DataMap append(String key, Object value) {
        return put(key, value);
    }

    public DataMap putNumber(String key, Number value) {
        return put(key, value);
    }

    public DataMap putString(String key, String value) {
        return put(key, value);
    }

    public DataMap putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public DataMap putInt(String key, int value) {
        return put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    /** A copy of the parameters, for handing to an analytics service. */
    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }

    @NonNull
    @Override
    public String toString() {
        return values.toString();
    }
}
