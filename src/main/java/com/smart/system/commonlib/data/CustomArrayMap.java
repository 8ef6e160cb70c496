package com.smart.system.commonlib.data;

import androidx.collection.ArrayMap;

/**
 * A compact map with chainable add and set.
 */
public class CustomArrayMap<K, V> extends ArrayMap<K, V> {
    public CustomArrayMap() {
    }

    public CustomArrayMap<K, V> add(K key, V value) {
        put(key, value);
        return this;
    }

    public CustomArrayMap<K, V> set(K key, V value) {
        return add(key, value);
    }
}
