package com.smart.system.commonlib.data;

import java.util.HashMap;

/**
 * A map of named values of any type, filled by chaining add and read back with getValue.
 */
public class CustomMap extends HashMap<String, Object> {
    public CustomMap() {
    }

    public CustomMap add(String key, Object value) {
        put(key, value);
        return this;
    }

    public CustomMap append(String key, Object value) {
        return add(key, value);
    }

    /**
     * The value stored under key, or null.
     */
    public Object getValue(String key) {
        return get(key);
    }
}
