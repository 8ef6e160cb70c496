package report;

import android.content.Context;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.sdk.weather.event.EventParams;

import java.util.Map;

import analytics.EventTracker;

/**
 * Reports the events of the weather SDK's pages through the app's analytics.
 */
public class EventReporter {

    public static void reportEvent(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    public static void reportEventWithParams(Context context, String eventId, EventParams params) {
        DataMap data = DataMap.create();
        if (params != null) {
            for (Map.Entry<String, String> e : params.toMap().entrySet()) {
                data.put(e.getKey(), e.getValue());
            }
        }
        EventTracker.onEvent(context, eventId, data);
    }
}
