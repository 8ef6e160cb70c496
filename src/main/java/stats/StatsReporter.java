package stats;

import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.List;

import tts.TtsManager;

/**
 * Passes app events and stop requests on to the speech player: stop(keys, params) stops the
 * request under one of keys; report(params) with the event backToBackend (the app went to the
 * background) stops whatever is being spoken, reported with those params.
 */
public class StatsReporter {
    public static final String EVENT_BACK_TO_BACKEND = "backToBackend";
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(StatsParams params) {
        if (params != null && EVENT_BACK_TO_BACKEND.equals(params.get("event"))) {
            TtsManager.getInstance().stopAll(params);
        }
    }

    public void stop(List<String> keys, StatsParams params) {
        TtsManager.getInstance().stopSpeaking(keys, params);
    }
}
