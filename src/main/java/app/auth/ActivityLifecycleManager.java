/*
 * Tracks whether the app is in the foreground by keeping a set of resumed activities and reacting
 * when the set fills or empties. onActivityResumed adds an entry. When the app was marked as
 * backgrounded, it also runs the return-to-foreground work: counting a new entry, resetting ad and
 * analytics counters and starting the session timer. onActivityPaused, onActivityStopped and
 * onActivityDestroyed each remove the entry. When a stop leaves the set empty, onActivityStopped
 * switches to the background state: it reports counts, stops the session timer and voice playback,
 * and notifies the launcher. The static flags and timestamps are shared with other classes, and
 * the single instance is created when the class loads.
 */
package app.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stats.StatsReporter;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.launcher.LauncherManager;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.module.tts.StatsParams;

import analytics.AnalyticsCounter;
import analytics.EventTracker;
import stats.AliveDays;
import session.SessionTimer;
import nativead.NativeAdTracker;

import java.util.HashSet;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleManager instance = new ActivityLifecycleManager();

    /**
     * Starts true, so the very first resume takes the foreground path.
     */
    public static boolean isBackground = true;
    public static  boolean hasShownSplash = false;
    /**
     * Set at the first resume and again each time the app goes to the background. The gap since
     * this time decides whether a resume counts as a new entry.
     */
    public static long lastActiveTime = 0;
    private WindowVisibilityListener windowVisibilityListener;
    /**
     * Keys are the class name plus the identity hash code, so two live instances of the same
     * activity class are counted separately.
     */
    private HashSet<String> activeActivities = new HashSet<>();
    public static boolean hasExternalActivity = false;

    private ActivityLifecycleManager() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        String activityName = activity.getClass().getName();
        // Any activity whose class name lacks the app's package string counts as external. As soon
        // as one is created, voice playback stops and the listener is told the window is
        // invisible.
        if (!activityName.contains("com.smart.app.jijia.weather")) {
            hasExternalActivity = true;
            VoiceBroadcastManager.getInstance().stop();
            if (windowVisibilityListener != null) {
                windowVisibilityListener.onWindowVisibilityChanged(View.INVISIBLE);
            }
        }

        DebugLogUtil.debug("ActivityLifecycleManager", "onActivityCreated " + activityName);
    }

    /**
     * Zero until the app first goes to the background, so the first foreground always resets the
     * counters below.
     */
    private long lastBackgroundTime = 0;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        DebugLogUtil.debug("changwy999", "onActivityResumed1111：" + isBackground);
        // On the very first resume this sets the time to now, so the gap check below sees roughly
        // 0 and the first launch does not count as a return from the background.
        if (lastActiveTime == 0) {
            lastActiveTime = System.currentTimeMillis();
        }
        if (isBackground ) {
            // Coming back after more than 30 seconds in the background counts as a new entry
            if (System.currentTimeMillis() - lastActiveTime> 30 * 1000) {
                AliveDays.record(true);
                NativeAdTracker.reset();
                if (AppConfig.shouldResetMainPage()) {
                    MainActivity.notAutoVoiceThisLaunch = false;
                }
                EventTracker.track("enter_app", DataMap.create().put("from", "background"));
            }
            NativeAdTracker.foreground = true;
            isBackground = false;
            SessionTimer.start();
            // Uses lastBackgroundTime and >=, unlike the strict > check above. Example:
            // backgrounded at 100000 ms and resumed at exactly 130000 ms gives a gap of 30000. The
            // counters are reset here, but the strict check above sends no enter_app; at 140000
            // both branches run.
            if (lastBackgroundTime == 0 || System.currentTimeMillis() - lastBackgroundTime >= 30 * 1000) {
                WeatherApplication.getInstance().ready = false;
                JJAdManager.getInstance().clearTotalExposureCount();
                AnalyticsCounter.setShowCount(0);
                AnalyticsCounter.setClickCount(0);
                AnalyticsCounter.setRequestCount(0);
            }
            if (LauncherManager.getInstance() != null) {
                LauncherManager.getInstance().onForeground();
            }
        }
        // The entry is added on every resume, whether or not the app was in the background.
        activeActivities.add(activity.getClass().getName() + activity.hashCode());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Removing on pause means the set holds only resumed activities. If A is paused and B
        // resumed before A stops, the set still holds B, so A's stop does not mark the app as
        // backgrounded.
        activeActivities.remove(activity.getClass().getName() + activity.hashCode());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Removing again after pause is harmless, since HashSet.remove of a missing key does
        // nothing.
        activeActivities.remove(activity.getClass().getName() + activity.hashCode());
        isBackground = activeActivities.isEmpty();
        DebugLogUtil.debugFormat("ActivityLifecycleManager", "isBackground:%s", isBackground);
        // Size can't be negative, so this is the same empty check as isBackground. The exposure
        // and info page counts are reported whenever a stop leaves the set empty.
        if (activeActivities.size() <= 0) {
            DebugLogUtil.debugFormat("ActivityLifecycleManager", "isBackground:AD_EXP_TOTAL%s...INFO_PAGE_SHOW%s", JJAdManager.getInstance().getTotalExposureCount(), InfoFragment.showCount);
            EventTracker.onEvent(WeatherApplication.getInstance(), "ad_exp_total", DataMap.create().putNumber("count", JJAdManager.getInstance().getTotalExposureCount()));
            EventTracker.onEvent(WeatherApplication.getInstance(), "info_page_show", DataMap.create().putNumber("count", InfoFragment.showCount));
        }
        if (isBackground) {
            if (windowVisibilityListener != null) {
                windowVisibilityListener.onWindowVisibilityChanged(View.INVISIBLE);
            }
            lastBackgroundTime = System.currentTimeMillis();
            SessionTimer.stop();
            StatsReporter.getInstance().report(StatsParams.obtain()
                    .setEvent(StatsReporter.EVENT_BACK_TO_BACKEND)
            );
            VoiceBroadcastManager.getInstance().stop();
            LauncherManager.getInstance().onBackground();
            // Stored here so that the next resume measures the time spent in the background from
            // this moment.
            lastActiveTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes the entry in case it is still present; after a pause or stop it is already gone.
        activeActivities.remove(activity.getClass().getName() + activity.hashCode());
    }

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    /**
     * True while at least one activity is resumed and not yet paused, stopped or destroyed.
     */
    public boolean hasActiveActivities() {
        return !activeActivities.isEmpty();
    }

    /**
     * Only one listener is held: a new one replaces the old, and null turns the notifications off.
     */
    public void setWindowVisibilityListener(WindowVisibilityListener listener) {
        this.windowVisibilityListener = listener;
    }

    public interface WindowVisibilityListener {
        void onWindowVisibilityChanged(int visibility);
    }
}
