package com.smart.system.commonlib.module.tts;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values for speech and exposure statistics, e.g. why playback stopped. Each setter stores
 * its value under its own name; reportEnabled false asks the receiver not to report at all.
 */
public class StatsParams {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    private boolean reportEnabled = true;

    public StatsParams() {
    }

    public static StatsParams obtain() {
        return new StatsParams();
    }

    public static StatsParams create() {
        return new StatsParams();
    }

    private StatsParams set(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
        return this;
    }

    public StatsParams setReason(String reason) {
        return set("reason", reason);
    }

    public StatsParams setSource(String source) {
        return set("source", source);
    }

    public StatsParams setCause(String cause) {
        return set("cause", cause);
    }

    public StatsParams setScene(String scene) {
        return set("scene", scene);
    }

    public StatsParams scene(String scene) {
        return setScene(scene);
    }

    public StatsParams setEvent(String event) {
        return set("event", event);
    }

    public StatsParams setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public String get(String key) {
        return values.get(key);
    }

    @NonNull
    public Map<String, String> getValues() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return "StatsParams" + values + (reportEnabled ? "" : "(report off)");
    }
}
