/*
 * Forwards events to the TalkingData SDK only when its class is present. The presence check runs
 * on first use and its result is cached in a static Boolean.
 */
package stats;

import android.content.Context;

import com.smart.system.commonlib.ActivityUtil;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataStats {
    /**
     * null means not checked yet; the first call to isTalkingDataAvailable stores the result here.
     */
    private static Boolean talkingDataAvailable;

    /**
     * 检查TalkingData SDK是否可用
     */
    public static boolean isTalkingDataAvailable() {
        if (talkingDataAvailable == null) {
            talkingDataAvailable = ActivityUtil.hasClass("com.tendcloud.tenddata.TalkingDataSDK");
        }
        return talkingDataAvailable;
    }

    public static void onEvent(Context context, String eventId) {
        if (isTalkingDataAvailable()) {
            // With no values given, null is passed as the parameter map.
            TalkingDataSDK.onEvent(context, eventId, null);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (isTalkingDataAvailable()) {
            // The label is sent as a one-entry map under the key label, because this SDK call
            // takes only a map.
            Map<String, String> map = new HashMap<>();
            map.put("label", label);
            onEvent(context, eventId, map);
        }
    }

    public static void onEvent(Context context, String eventId, Map values) {
        if (isTalkingDataAvailable()) {
           TalkingDataSDK.onEvent(context, eventId, values);
        }
    }

    public static void onEventWithValue(Context context, String eventId, Map map, int value) {
        if (isTalkingDataAvailable()) {
            // The map is passed on together with value.
            TalkingDataSDK.onEvent(context, eventId, value, map);
        }
    }
}
