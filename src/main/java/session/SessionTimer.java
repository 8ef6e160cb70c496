package session;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Measures how long the app stays in the foreground, from start to stop.
 */
public final class SessionTimer {

    private static long startTime;

    private SessionTimer() {
    }

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void stop() {
        if (startTime == 0) {
            return;
        }
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        startTime = 0;
        EventTracker.onEvent("use_duration", DataMap.create().put("seconds", seconds));
    }
}
