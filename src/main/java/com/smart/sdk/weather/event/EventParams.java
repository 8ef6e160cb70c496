package com.smart.sdk.weather.event;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one analytics event, built by chained put calls.
 */
public class EventParams {

    private final Map<String, String> mParams = new HashMap<>();

    public EventParams put(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /** A copy of the parameters. */
    @NonNull
    public Map<String, String> toMap() {
        return new HashMap<>(mParams);
    }

    @NonNull
    @Override
    public String toString() {
        return "EventParams" + mParams;
    }
}
