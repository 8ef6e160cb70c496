package tracker;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

import log.Logger;

/**
 * Keeps the page the user is on (the last resumed activity) and how long it has been shown.
 */
public final class ActivityTracker {
    private static final String TAG = "ActivityTracker";
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> resumed = new WeakReference<>(null);
    private long resumedAt;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        resumedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) {
            Logger.d(TAG, "%s shown %d ms", activity.getClass().getSimpleName(), getShownMillis());
            resumedAt = 0;
        }
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        if (resumed.get() == activity) {
            resumed.clear();
            resumedAt = 0;
        }
    }

    /** How long the resumed activity has been shown; 0 while none is. */
    public synchronized long getShownMillis() {
        return resumedAt > 0 ? SystemClock.elapsedRealtime() - resumedAt : 0;
    }
}
