package notice;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the resident weather notification fresh: a periodic UpdateNotificationWorker run while it
 * is scheduled. All the start names schedule, all the stop names cancel.
 */
public final class NoticeScheduler {

    private static final String TAG = "NoticeScheduler";
    static final String WORK_NAME = "weather_notice_update";
    /** How often the notification is refreshed. */
    static final long INTERVAL_MINUTES = 30;

    private NoticeScheduler() {
    }

    public static void schedule(Context context) {
        if (context == null) {
            return;
        }
        try {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(UpdateNotificationWorker.class,
                    INTERVAL_MINUTES, TimeUnit.MINUTES).build();
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "schedule failed: " + e);
        }
    }

    public static void cancel(Context context) {
        if (context == null) {
            return;
        }
        try {
            WorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork(WORK_NAME);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "cancel failed: " + e);
        }
    }

    public static void start(Context context) {
        schedule(context);
    }

    public static void stop(Context context) {
        cancel(context);
    }

    public static void startNotice(Context context) {
        schedule(context);
    }

    public static void stopNotice(Context context) {
        cancel(context);
    }

    public static void onWidgetEnabled(Context context) {
        schedule(context);
    }

    public static void onWidgetDisabled(Context context) {
        cancel(context);
    }
}
