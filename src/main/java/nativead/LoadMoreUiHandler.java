package nativead;

import app.auth.ActivityLifecycleManager;

/**
 * Whether the app stayed in the background longer than a time, counted from when it last went
 * there.
 */
public class LoadMoreUiHandler {

    public static boolean isBackgroundTimeOut(long timeoutMillis) {
        long since = ActivityLifecycleManager.lastActiveTime;
        return since > 0 && System.currentTimeMillis() - since > timeoutMillis;
    }
}
