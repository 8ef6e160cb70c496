/*
 * Sends every event to three analytics back ends, Umeng, TCAgent and TalkingData, each of which
 * skips the call when its SDK class is absent, and then logs it when Logger is enabled. The map
 * overloads first add a trafficSourceType entry from the login info, creating a map when none is
 * given. The DataMap overload converts its argument and reuses that map path.
 */
package stats;

import android.content.Context;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.data.DataManager;

import java.util.Map;

import log.Logger;

/**
 * 事件统计
 */
public class StatsAgent {

    public static void onEvent(Context context, String eventId, String label) {
        // The label goes to each back end; TalkingData wraps it in a map under the key label.
        UmengStats.onEvent(context, eventId, label);
        TcAgentStats.onEvent(context, eventId, label);
        TalkingDataStats.onEvent(context, eventId, label);
        if (Logger.enabled) {
            Logger.debug("StatsAgent", "onEvent[%s] label[%s]", eventId, label);
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        // A null map is replaced so that the trafficSourceType entry is still sent. A non-null map
        // is changed in place, so the caller sees the added entry afterwards.
        if (values == null) {
            values = new CustomArrayMap<>();
        }
        values.put("trafficSourceType", String.valueOf(DataManager.getLoginInfoModel().getTrafficSourceType()));
        UmengStats.onEvent(context, eventId, values);
        TcAgentStats.onEvent(context, eventId, values);
        TalkingDataStats.onEvent(context, eventId, values);

        if (Logger.enabled) {
            Logger.debug("StatsAgent", "onEvent[%s] values[%s]", eventId, values);
        }
    }

    public static void onEvent(Context context, String eventId, DataMap values) {
        // A null DataMap becomes a null Map, which the map overload then replaces with a new empty
        // one.
        onEvent(context, eventId, values == null ? null : values.toMap());
    }

    /**
     * Works like the map onEvent but also hands count to each back end as the event's numeric
     * value.
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> values, int count) {
        if (values == null) {
            values = new CustomArrayMap<>();
        }
        values.put("trafficSourceType", String.valueOf(DataManager.getLoginInfoModel().getTrafficSourceType()));
        UmengStats.onEventValue(context, eventId, values, count);
        TcAgentStats.onEventWithValue(context, eventId, values, count);
        TalkingDataStats.onEventWithValue(context, eventId, values, count);
        if (Logger.enabled) {
            Logger.debug("StatsAgent", "onEvent[%s] values[%s], 计数:%d", eventId, values, count);
        }
    }

    public static void onEvent(Context context, String eventId) {
        UmengStats.onEvent(context, eventId);
        TcAgentStats.onEvent(context, eventId);
        TalkingDataStats.onEvent(context, eventId);
        if (Logger.enabled) {
            Logger.debug("StatsAgent", "onEvent[%s]", eventId);
        }
    }
}
