package stats;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Times one run of the main page: from its creation to the exit, and whether the add-city page
 * had to be shown first.
 */
public final class LaunchStats {

    private static long createTime;
    private static boolean addCityShown;

    private LaunchStats() {
    }

    public static void onMainCreate() {
        createTime = System.currentTimeMillis();
        addCityShown = false;
    }

    public static void onAddCityShown() {
        addCityShown = true;
    }

    public static void onExit() {
        if (createTime == 0) {
            return;
        }
        long seconds = (System.currentTimeMillis() - createTime) / 1000;
        EventTracker.onEvent("app_exit", DataMap.create().put("seconds", seconds).put("addCity", addCityShown));
        createTime = 0;
    }
}
