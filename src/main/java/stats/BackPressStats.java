package stats;

import android.text.TextUtils;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Reports a back press on the main page, with the voice broadcast it started or stopped.
 */
public final class BackPressStats {

    private BackPressStats() {
    }

    public static void report(String actionStart, String actionStop) {
        DataMap map = DataMap.create();
        if (!TextUtils.isEmpty(actionStart)) {
            map.put("start", actionStart);
        }
        if (!TextUtils.isEmpty(actionStop)) {
            map.put("stop", actionStop);
        }
        EventTracker.onEvent("back_press", map);
    }
}
