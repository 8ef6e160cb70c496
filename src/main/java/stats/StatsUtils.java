package stats;

import android.content.Context;

import com.smart.system.commonlib.analysis.DataMap;

/**
 * Event reporting for the weather module, through StatsAgent.
 */
public final class StatsUtils {

    private StatsUtils() {
    }

    public static void onEvent(Context context, String eventId, DataMap params) {
        if (params == null) {
            StatsAgent.onEvent(context, eventId);
        } else {
            StatsAgent.onEvent(context, eventId, params.toMap());
        }
    }
}
