// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): set-up of the novel reader. It
// records the set-up; it serves no novels.
package com.baidu.mobads.sdk.api;

import android.app.Application;

public class NovelSDKConfig {
    private static volatile boolean initialized;

    public static boolean isInitNovelSDK() {
        return initialized;
    }

    public static void attachBaseContext(Application application, String appSid, String appName) {
        initialized = application != null;
    }
}
