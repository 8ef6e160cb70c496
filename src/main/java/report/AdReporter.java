package report;

import android.content.Context;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.Map;

import analytics.EventTracker;

/**
 * Reports ad events of the app's own ad classes: the outcome of a load (with code, message and
 * the load's timing info) and the states of a rewarded ad.
 */
public class AdReporter {

    public static void reportLoadResult(Context context, AdConfigData config, String slotId, boolean success,
                                        int code, String message, Map<String, String> reportInfo) {
        DataMap data = DataMap.create()
                .put("slotId", slotId)
                .put("partnerPosId", config == null ? null : config.partnerPosId)
                .put("success", success)
                .put("code", code)
                .put("msg", message);
        if (reportInfo != null) {
            for (Map.Entry<String, String> e : reportInfo.entrySet()) {
                data.put(e.getKey(), e.getValue());
            }
        }
        EventTracker.onEvent(context, "ad_load_result", data);
    }

    public static void reportRewardState(Context context, AdConfigData config, String slotId, int state) {
        EventTracker.onEvent(context, "ad_reward_state", DataMap.create()
                .put("slotId", slotId)
                .put("partnerPosId", config == null ? null : config.partnerPosId)
                .put("state", state));
    }
}
