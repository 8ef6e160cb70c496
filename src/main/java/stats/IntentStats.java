package stats;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Reports how the main page was opened, from the parameters of its intent.
 */
public final class IntentStats {

    private IntentStats() {
    }

    public static void report(MainActivity.IntentParams params) {
        if (params == null) {
            return;
        }
        EventTracker.onEvent("enter_app", DataMap.create().put("params", params));
    }
}
