// Stand-in for the maker's direct-ad SDK (com.smart.sdk.zhitouadvertise): keeps its settings and
// the app's analytics bridge. It serves no ads.
package com.smart.sdk.zhitouadvertise;

import android.content.Context;

import java.util.Map;

public class JJZhitouAdSDK {
    private static volatile JJZhitouAdConfig config;
    private static volatile AppStatAgent appStatAgent;

    public static void initAdSDK(JJZhitouAdConfig adConfig) {
        config = adConfig;
    }

    public static void setAppStatAgent(AppStatAgent agent) {
        appStatAgent = agent;
    }

    /** Takes the SDK's own analytics events into the app's analytics. */
    public interface AppStatAgent {
        void onEvent(Context context, String eventId);

        void onEvent(Context context, String eventId, String label);

        void onEvent(Context context, String eventId, Map<String, String> params);
    }
}
