/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks, and
 * reports cold and hot app starts. A resume adds the activity's key to resumedActivities and
 * schedules a one-second delayed check. That check reports a start only if the app was not yet
 * foreground, then marks the app foreground. A stop removes the key, and an empty list flips the
 * app to background and records the time. The home activity and deep-link activities run the same
 * start check at creation, so the later delayed check sees foreground and does not report again.
 */
package com.smart.system.commonlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.base.BaseDeepLinkHandlerActivity;
import com.smart.system.commonlib.data.DataManager;
import com.smart.system.commonlib.push.PushMfrMessageActivity;
import com.smart.system.commonlib.push.SmartPushNotifyClickActivity;

import log.Logger;
import util.LaunchActivityHelper;
import stats.StatsEvents;
import stats.UmengStats;
import tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用管理类,监听APP的前后台
 * 如果第一个Activity进入前台，则为回到前台。
 * 如果最后一个Activity回到后台，则为进入后台
 * 第一个Activity回到前台，启动一段时间后才会回调onStartApp
 * 【会过滤掉程序中的Push跳转中转页面和DeepLink跳转中转页面】
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Empty implementations of both callbacks, so a caller can subclass and override only the one
     * it needs.
     */
    public static class StartAppAdapter implements ForegroundListener {
        @Override
        public void onStartApp(boolean reportEnabled, boolean hotStart) {}

        @Override
        public void onForegroundChanged(boolean isOnForeground) {}
    }

    /**
     * onStartApp is posted to the main handler through notifyOnStartApp, while onForegroundChanged
     * is called directly from handleForegroundChanged and only when the state actually flips.
     */
    public interface ForegroundListener {
        /**
         * 启动APP时回调（冷启动，或在后台超过30秒后回到前台）
         * @param reportEnabled CommonEnv中isReportEnabled()的值
         * @param hotStart 是否为热启动
         */
        void onStartApp(boolean reportEnabled, boolean hotStart);

        /**
         * 前后台状态改变的时候回调
         * @param isForeground true表示前台，false表示后台
         */
        void onForegroundChanged(boolean isForeground);
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and no locking is
     * needed.
     */
    private static ActivityLifecycleManager instance = new ActivityLifecycleManager();

    private boolean foreground = false;
    /**
     * elapsedRealtime at the last switch to background; it stays 0 until the first time the app
     * goes to background, which is why every 30-second check first tests backgroundTime > 0.
     */
    private long backgroundTime;
    /**
     * APP启动后，第一次回到前台
     */
    private boolean coldStarted = false;
    /**
     * 已经Resume的Activity集合
     * 用于判断APP如果有Resume的Activity则处于前台
     */
    private final ArrayList<String> resumedActivities = new ArrayList<>();
    /**
     * Created lazily by addListener; null means nobody has registered, and both dispatch loops
     * skip it.
     */
    private List<ForegroundListener> listeners;
    private Handler mainHandler;
    /**
     * Holds only the most recently scheduled delayed resume check, so a new resume can cancel the
     * previous one before it runs.
     */
    private Runnable pendingResumeTask;

    private ActivityLifecycleManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns without doing anything when the state is unchanged, so repeated calls never notify
     * listeners twice. For example, going to background at 100000 ms and back at 135000 ms gives
     * diffTime 35000 > 30000, which triggers the alive-days update and the foreground report. A
     * return after 20000 ms only notifies listeners.
     */
    private void handleForegroundChanged(String msg, boolean isForeground) {
        if (this.foreground != isForeground) {
            this.foreground = isForeground;
            if (Logger.isDebug)
                Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "handleForegroundChanged[%s] %s", msg, isForeground);

            long currentTime = SystemClock.elapsedRealtime();
            if (foreground) {
                if (backgroundTime > 0) {
                    long diffTime = currentTime - backgroundTime;
                    if (Logger.isDebug)
                        Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "handleForegroundChanged[%s] diffTime:%d",
                                msg, diffTime);
                    if (diffTime > 30000L) {
                        // 从后台到前台超过了30秒的时间
                        DataManager.getAliveDaysModel().checkAndUpdate(CommonEnv.getContext(), true);
                        if (CommonEnv.getInstance().isReportEnabled()) {
                            StatsEvents.reportForeground(CommonEnv.getContext());
                        }
                    }
                }
            } else {
                // 自从退入后台之后,记录一下时间
                backgroundTime = currentTime;
            }

            if (this.listeners != null) {
                // Iterates from the end, so the listener added last is called first.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    listeners.get(i).onForegroundChanged(foreground);
                }
            }

        }
    }

    /**
     * 是否是Push跳转中转页面
     * @param activity
     * @return
     */
    private boolean isPushActivity(Activity activity) {
        // The SmartPush click page always counts as a push relay page; the manufacturer push page
        // counts only while manufacturer push is enabled.
        return activity instanceof SmartPushNotifyClickActivity
                || (UmengStats.isMfrPushEnabled() && activity instanceof PushMfrMessageActivity);
    }

    private static boolean isDeepLinkActivity(Activity activity) {
        return activity instanceof BaseDeepLinkHandlerActivity;
    }

    /**
     * Gives the started activity its own onAppStart callback before the registered listeners.
     * reportEnabled is read again for each listener.
     */
    private void dispatchStartApp(Activity activity, boolean hotStart) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.onAppStart(hotStart);
        }


        if (this.listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onStartApp(
                        CommonEnv.getInstance().isReportEnabled(),
                        hotStart
                );
            }
        }
    }

    /**
     * 收到Resume的Activity之后，延时1000ms再处理冷/热启动和前台状态
     * @param activityKey
     * @param activity
     */
    private void onResumeDelayed(String activityKey, Activity activity) {
        // The task is running now, so the field is cleared and the next resume has nothing to
        // cancel.
        pendingResumeTask = null;

        // Read before the foreground flag is set at the end of this method, so a start is
        // evaluated only on a background-to-foreground transition.
        boolean isForegroundState = this.isForeground();

        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityResumed延时] %s foreground[%s], mActivityResumeSet:%s", activityKey, isForegroundState, resumedActivities);

        if (!isForegroundState) {
            // coldStarted becomes true after the first start is dispatched, here or in
            // onActivityCreated, so later starts can only be hot starts.
            if (!coldStarted) {
                // 冷启动统计
                if (CommonEnv.getInstance().getConfig().isStartStatsEnabled()) {
                    String tag = "coldStart";
                    String from = ActivityUtil.getStringExtra(activity, "from");
                    String from2 = ActivityUtil.getStringExtra(activity, "from2");
                    StatsEvents.reportStart(tag, from, from2);
                    if (Logger.isDebug)
                        Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "[onActivityResumed延时] %s 【%s】 from:%s, from2:%s",
                                activityKey, tag, from, from2);
                }
                notifyOnStartApp(activity, false);
                coldStarted = true;
            } else {
                // A hot start needs more than 30 s in background. For example, stopping at 50000
                // ms and resuming with elapsedRealtime 90000 gives 40000 > 30000, so a hot start
                // is reported. A shorter absence only flips the foreground flag below.
                if (backgroundTime > 0 && SystemClock.elapsedRealtime() - backgroundTime > 30000L) {
                    // 热启动
                    if (CommonEnv.getInstance().getConfig().isStartStatsEnabled()) {
                        String tag = "hotStart";
                        String from = null;
                        String from2 = null;

                        StatsEvents.reportStart(tag, from, from2);
                        if (Logger.isDebug)
                            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "[onActivityResumed延时] %s 【%s】 from:%s, from2:%s",
                                    activityKey, tag, from, from2);
                    }
                    notifyOnStartApp(activity, true);
                }
            }
        }

        // The list may have emptied during the one-second delay if the activity was stopped, and
        // then the app is not marked foreground.
        if (!resumedActivities.isEmpty()) {
            // 存在已Resume的Activity，则处于前台
            handleForegroundChanged("onResumed延时", true);
        }
    }

    private void notifyOnStartApp(final Activity activity, final boolean hotStart) {
        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "notifyOnStartApp hotStart:%s, activity:%s", hotStart, activity);
        // Posted instead of called directly, so onAppStart and the listeners run after the current
        // lifecycle callback has returned.
        MainThreadHelper.getHandler().post(() -> {
            dispatchStartApp(activity, hotStart);
        });
    }

    public static String getActivityKey(Activity activity) {
        // The key is the class name followed by hashCode in hex, for example "x.MainActivity" +
        // "1b2c3d". Two instances of the same class therefore get different keys.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }


    public void addListener(@NonNull ActivityLifecycleManager.ForegroundListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<ForegroundListener>();
        }
        // Duplicates are not checked, so a listener added twice is called twice.
        listeners.add(listener);
    }

    /**
     * For the home activity and deep-link activities, the start is decided at creation rather than
     * after the delayed resume. Because this also sets foreground to true, the pending resume
     * check then skips its own start reporting, and the start is counted once.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        String activityClassName = activity.getClass().getName();

        boolean isForegroundState = this.isForeground();

        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityCreated] %s foreground[%s], mColdStarted[%s], mActivityResumeSet:%s",
                    activityKey, isForegroundState, coldStarted, resumedActivities);

        // 主页或DeepLink页面创建时，同样判断冷/热启动
        if (activityClassName.equals(LaunchActivityHelper.getHomeActivityName(CommonEnv.getContext()))
                || isDeepLinkActivity(activity)) {
            if (!isForegroundState) {
                if (!coldStarted) {
                    if (CommonEnv.getInstance().getConfig().isStartStatsEnabled()) {
                        String from = ActivityUtil.getStringExtra(activity, "from");
                        String from2 = ActivityUtil.getStringExtra(activity, "from2");
                        StatsEvents.reportStart("coldStart", from, from2);
                        if (Logger.isDebug)
                            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "[onActivityResumed] %s 【coldStart】 from:%s, from2:%s",
                                    activityKey, from, from2);
                    }
                    notifyOnStartApp(activity, false);
                    coldStarted = true;
                } else if (backgroundTime > 0 && SystemClock.elapsedRealtime() - backgroundTime > 30000L) {
                    if (CommonEnv.getInstance().getConfig().isStartStatsEnabled()) {
                        String from = ActivityUtil.getStringExtra(activity, "from");
                        String from2 = ActivityUtil.getStringExtra(activity, "from2");
                        StatsEvents.reportStart("hotStart", from, from2);
                        if (Logger.isDebug)
                            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(), "[onActivityResumed] %s 【hotStart】 from:%s, from2:%s",
                                    activityKey, from, from2);
                    }
                    notifyOnStartApp(activity, true);
                }
            }

            // Deep-link pages are relay pages and never enter the resumed list; the home
            // activity's key is added early so the foreground flag set below is backed by a list
            // entry.
            if (!isDeepLinkActivity(activity)) {
                ActivityUtil.addItem(resumedActivities, activityKey);
            }

            handleForegroundChanged("onCreated", true);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityDestroyed] %s", activityKey);

        // Removing the key on destroy also drops keys of activities that were destroyed without a
        // matching stop.
        if (!isPushActivity(activity) && !isDeepLinkActivity(activity)) {
            ActivityUtil.removeItem(resumedActivities, activityKey);
            ActivityTracker.getInstance().onActivityDestroyed(activity);
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityPaused] %s", activityKey);

        // A pause only goes to the tracker; foreground state changes only on stop, when no resumed
        // key is left.
        if (!isPushActivity(activity)) {
            ActivityTracker.getInstance().onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityResumed] %s, foreground[%s], mActivityResumeSet:%s", activityKey, isForeground(), resumedActivities);
        // Relay pages are ignored entirely, so opening one never starts a delayed check or counts
        // toward the foreground.
        if (isPushActivity(activity) || isDeepLinkActivity(activity))
            return ;//过滤Push和DeepLink跳转中转Activity

        ActivityTracker.getInstance().onActivityResumed(activity);

        ActivityUtil.addItem(resumedActivities, activityKey);

        // Cancelling the earlier task means rapid switches between activities produce a single
        // evaluation, for the last resumed activity.
        if (pendingResumeTask != null) {
            mainHandler.removeCallbacks(pendingResumeTask);
        }

        // 延时1000ms后处理
        // The task holds the activity for up to one second, and onResumeDelayed reads its intent
        // extras.
        pendingResumeTask = () -> {
            onResumeDelayed(activityKey, activity);
        };
        mainHandler.postDelayed(pendingResumeTask, 1000);

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                "[onActivityStarted] %s", activityKey);

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        String activityKey = ActivityLifecycleManager.getActivityKey(activity);
        if (Logger.isDebug)
            Logger.logFormat(ActivityLifecycleManager.class.getSimpleName(),
                    "[onActivityStopped] %s, mActivityResumeSet:%s", activityKey, resumedActivities);

        // When activity B resumes before activity A stops, B's key is already in the list, so A's
        // stop leaves it non-empty and the app stays foreground. Only the last stop flips it to
        // background.
        if (!isPushActivity(activity) && !isDeepLinkActivity(activity)) {
            ActivityUtil.removeItem(resumedActivities, activityKey);
            if (resumedActivities.isEmpty()) {
                // 没有Resume的Activity，进入后台
                handleForegroundChanged("onStopped", false);
            }
        }
    }
}
