package stats;

import android.content.Context;

import com.smart.system.commonlib.analysis.DataMap;

/**
 * Event reporting for the news stream, through StatsAgent.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void onEvent(Context context, String eventId, DataMap params) {
        StatsUtils.onEvent(context, eventId, params);
    }
}
