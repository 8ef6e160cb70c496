package stats;

import com.smart.app.jijia.weather.analysis.DataMap;

import analytics.EventTracker;

/**
 * Analytics of the desktop widgets and of weather refreshes: updates, clicks, alarm refreshes and
 * the outcome of each weather request. Each group of calls sends one event.
 */
public final class WidgetAnalytics {

    private static long enterTime;

    private WidgetAnalytics() {
    }

    // ---- widget redrawn
    public static void onWidgetUpdate(String widget) {
        EventTracker.onEvent("desktop_update", DataMap.create().put("widget", widget));
    }

    public static void reportUpdate(String widget) {
        onWidgetUpdate(widget);
    }

    public static void trackWidgetUpdate(String widget) {
        onWidgetUpdate(widget);
    }

    /** A widget update with the time of its last weather refresh. */
    public static void onEvent(String widget, Object refreshTime) {
        EventTracker.onEvent("desktop_update", DataMap.create().put("widget", widget).put("refreshTime", refreshTime));
    }

    // ---- timed update
    public static void onAlarmUpdate() {
        EventTracker.onEvent("desktop_alarm_update");
    }

    public static void onAlarmRefresh() {
        onAlarmUpdate();
    }

    public static void reportAlarmUpdate() {
        onAlarmUpdate();
    }

    public static void trackAlarmUpdate() {
        onAlarmUpdate();
    }

    public static void onRefresh() {
        onAlarmUpdate();
    }

    // ---- refresh button
    public static void onClickRefresh(String widget) {
        EventTracker.onEvent("desktop_refresh_click", DataMap.create().put("widget", widget));
    }

    public static void onClickFresh(String widget) {
        onClickRefresh(widget);
    }

    public static void onManualRefresh(String widget) {
        onClickRefresh(widget);
    }

    public static void reportClickRefresh(String widget) {
        onClickRefresh(widget);
    }

    public static void trackFreshClick(String widget) {
        onClickRefresh(widget);
    }

    // ---- widget opened the app
    public static void onOpenApp(String widget) {
        EventTracker.onEvent("desktop_click", DataMap.create().put("widget", widget));
    }

    public static void onWidgetClick(String widget) {
        onOpenApp(widget);
    }

    public static void trackWidgetClick(String widget) {
        onOpenApp(widget);
    }

    public static void trackWidgetEnter(String widget) {
        onOpenApp(widget);
    }

    public static void trackWidgetEntry(String widget) {
        onOpenApp(widget);
    }

    // ---- outcome of a widget refresh
    public static void onRefreshResult(boolean success) {
        EventTracker.onEvent("desktop_refresh_result", DataMap.create().put("result", success ? "success" : "fail"));
    }

    public static void onFreshResult(boolean success) {
        onRefreshResult(success);
    }

    public static void reportUpdateResult(boolean success) {
        onRefreshResult(success);
    }

    public static void setLoadSuccess(boolean success) {
        onRefreshResult(success);
    }

    public static void trackFetchResult(boolean success) {
        onRefreshResult(success);
    }

    public static void trackRefreshResult(boolean success) {
        onRefreshResult(success);
    }

    public static void onWeatherUpdate(boolean success) {
        onRefreshResult(success);
    }

    // ---- weather request outcome: fromApp, the region or location type, and what asked
    private static void weatherResult(boolean success, boolean fromApp, Object type, Object source) {
        EventTracker.onEvent("weather_request_result", DataMap.create()
                .put("result", success ? "success" : "fail")
                .put("from", fromApp ? "app" : "widget")
                .put("type", type)
                .put("source", source));
    }

    public static void onRequestSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void onWeatherSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void onWeatherLoadSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void onRefreshSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void reportRequestSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void reportSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void reportWeatherSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void trackWeatherLoaded(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void trackWeatherSuccess(boolean fromApp, Object type, Object source) {
        weatherResult(true, fromApp, type, source);
    }

    public static void onRequestFailed(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void onWeatherFailed(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void onWeatherLoadFailed(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void onRefreshFailed(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void reportRequestFailure(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void reportFailure(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void reportWeatherFailure(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void trackWeatherLoadFailed(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    public static void trackWeatherFailure(boolean fromApp, Object type, Object source) {
        weatherResult(false, fromApp, type, source);
    }

    // ---- app sessions started from a widget or a link
    public static void reportLaunch(String from) {
        EventTracker.onEvent("app_launch", DataMap.create().put("from", from));
    }

    public static void onEnter() {
        enterTime = System.currentTimeMillis();
    }

    public static void onLeave() {
        if (enterTime > 0) {
            long seconds = (System.currentTimeMillis() - enterTime) / 1000;
            EventTracker.onEvent("app_stay", DataMap.create().put("seconds", seconds));
            enterTime = 0;
        }
    }
}
