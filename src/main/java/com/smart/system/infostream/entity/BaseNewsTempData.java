package com.smart.system.infostream.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept with a news item for the running session only.
 */
public class BaseNewsTempData {

    private final Map<String, Object> extras = new HashMap<>();

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }
}
