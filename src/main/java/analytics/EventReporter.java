package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.system.commonlib.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Named app events: widget added or used, app start, the daily active report, refresh and back
 * presses on the home page.
 */
public final class EventReporter {

    private EventReporter() {
    }

    /** A widget of the given kind was used. */
    public static void report(String widget) {
        EventTracker.onEvent("desktop_components", DataMap.create().put("widget", widget));
    }

    /** A widget of the given kind was added to the home screen. */
    public static void reportWidgetEnabled(String widget) {
        EventTracker.onEvent("desktop_components_add", DataMap.create().put("widget", widget));
    }

    public static void onWidgetEnabled(String widget) {
        reportWidgetEnabled(widget);
    }

    public static void onWidgetAdded(String widget) {
        reportWidgetEnabled(widget);
    }

    public static void reportStart() {
        EventTracker.onEvent("app_start");
    }

    /** Sends the daily active event at most once a day. */
    public static void reportDaily() {
        SharedPreferences sp = AppContext.getContext().getSharedPreferences("event_reporter", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(sp.getString("daily_date", null))) {
            sp.edit().putString("daily_date", today).apply();
            EventTracker.onEvent("app_daily_active");
        }
    }

    public static void reportRefreshClick() {
        EventTracker.onEvent("home_refresh_click");
    }

    public static void reportBackPress() {
        EventTracker.onEvent("home_back_press");
    }
}
