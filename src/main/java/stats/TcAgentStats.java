/*
 * Sends events to the TCAgent SDK only when its class is found, caching the result of that lookup
 * in a static Boolean after the first call.
 */
package stats;

import android.content.Context;

import com.smart.system.commonlib.ActivityUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TcAgentStats {
    /**
     * null until isTcAgentAvailable first runs, and after that the cached result of the class
     * lookup.
     */
    private static Boolean tcAgentAvailable;

    /**
     * 检查TalkingData TCAgent是否可用
     */
    public static boolean isTcAgentAvailable() {
        if (tcAgentAvailable == null) {
            tcAgentAvailable = ActivityUtil.hasClass("com.tendcloud.tenddata.TCAgent");
        }
        return tcAgentAvailable;
    }

    public static void onEvent(Context context, String eventId) {
        if (isTcAgentAvailable()) {
            TCAgent.onEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (isTcAgentAvailable()) {
            TCAgent.onEvent(context, eventId, label);
        }
    }

    public static void onEvent(Context context, String eventId, Map values) {
        if (isTcAgentAvailable()) {
            // An empty label is passed so that the map lands in the values argument.
            TCAgent.onEvent(context, eventId, "", values);
        }
    }

    /**
     * Package-private and reached from StatsAgent.onEventValue; the count goes last, as the
     * event's value.
     */
    static void onEventWithValue(Context context, String eventId, Map map, int value) {
        if (isTcAgentAvailable()) {
           TCAgent.onEvent(context, eventId, "", map, value);
        }
    }
}
