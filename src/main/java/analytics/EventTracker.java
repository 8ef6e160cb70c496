package analytics;

import android.content.Context;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.system.commonlib.AppContext;

import java.util.HashMap;
import java.util.Map;

import stats.StatsAgent;

/**
 * The app's analytics entry point. Every event goes to StatsAgent, which fans it out to the
 * statistics services; calls without a context use the application context.
 */
public final class EventTracker {

    private EventTracker() {
    }

    private static Context appContext() {
        return AppContext.getContext();
    }

    private static Map<String, String> toMap(DataMap params) {
        return params == null ? new HashMap<String, String>() : params.toMap();
    }

    public static void onEvent(String eventId) {
        onEvent(appContext(), eventId);
    }

    public static void onEvent(Context context, String eventId) {
        StatsAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        StatsAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(String eventId, DataMap params) {
        onEvent(appContext(), eventId, params);
    }

    public static void onEvent(Context context, String eventId, DataMap params) {
        StatsAgent.onEvent(context, eventId, toMap(params));
    }

    public static void onEvent(Context context, String eventId, com.smart.system.commonlib.analysis.DataMap params) {
        StatsAgent.onEvent(context, eventId, params == null ? new HashMap<String, String>() : params.toMap());
    }

    public static void onEvent(String eventId, com.smart.system.commonlib.analysis.DataMap params) {
        onEvent(appContext(), eventId, params);
    }

    public static void reportEvent(String eventId, DataMap params) {
        onEvent(eventId, params);
    }

    public static void track(String eventId, DataMap params) {
        onEvent(eventId, params);
    }

    /** Reports the state of a switch, e.g. track("deskwarning", true) sends state=on. */
    public static void track(String switchName, boolean on) {
        onEvent("switch_state", DataMap.create().put(switchName, on ? "on" : "off"));
    }

    public static void logEvent(String switchName, boolean on) {
        track(switchName, on);
    }

    public static void onSwitchEvent(String switchName, boolean on) {
        track(switchName, on);
    }

    public static void setFlag(String switchName, boolean on) {
        track(switchName, on);
    }
}
