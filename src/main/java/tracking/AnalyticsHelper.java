package tracking;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Events of the voice broadcast player.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /** action is "start", "replay" or "stop"; modelName names the broadcast card. */
    public static void onVoiceAction(String action, String modelName) {
        EventTracker.onEvent("voice_play_action", DataMap.create()
                .put("action", action)
                .put("modelName", modelName));
    }
}
