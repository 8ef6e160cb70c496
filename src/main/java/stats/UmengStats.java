/*
 * Checks on first use whether the Umeng analytics and push classes exist and caches both answers
 * in static Booleans. Event calls reach MobclickAgent only when the analytics class is present.
 * The push answer on its own decides isMfrPushEnabled.
 */
package stats;

import android.content.Context;

import com.smart.system.commonlib.ActivityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengStats {
    /**
     * Both fields stay null until their own check first runs, and after that they hold the cached
     * answer; analytics and push are looked up separately.
     */
    private static Boolean umengAnalyticsAvailable;
    private static Boolean umengPushAvailable;

    /**
     * 检查友盟SDK是否可用
     */
    public static boolean isUmengAnalyticsAvailable() {
        if (umengAnalyticsAvailable == null) {
            umengAnalyticsAvailable = ActivityUtil.hasClass("com.umeng.analytics.MobclickAgent");
        }
        return umengAnalyticsAvailable;
    }

    /**
     * 检查友盟推送是否存在此类，来判断推送SDK是否可用
     */
    public static boolean isUmengPushAvailable() {
        if (umengPushAvailable == null) {
            umengPushAvailable = ActivityUtil.hasClass("com.umeng.message.UmengNotifyClickActivity");
        }
        return umengPushAvailable;
    }

    /**
     * Phone makers' push channels come through the Umeng push SDK, so they are on when it is there.
     */
    public static boolean isMfrPushEnabled() {
        // Depends only on the push class lookup, not on analytics being present.
        return isUmengPushAvailable();
    }

    public static void onEvent(Context context, String event, String label) {
        if (isUmengAnalyticsAvailable()) {
            MobclickAgent.onEvent(context, event, label);
        }
    }

    public static void onEvent(Context context, String event) {
        if (isUmengAnalyticsAvailable()) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
        if (isUmengAnalyticsAvailable()) {
            MobclickAgent.onEvent(context, event, values);
        }
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        if (isUmengAnalyticsAvailable()) {
            // value is the numeric amount attached to the event; StatsAgent.onEventValue passes
            // its count here.
            MobclickAgent.onEventValue(context, eventId, map, value);
        }
    }
}
