/*
 * Keeps a started Android service running, in the foreground with a notification where the ROM
 * check allows it. While running, it redraws the home-screen widgets and requests a weather
 * notification each time the user unlocks the device, and it runs a handler loop that refreshes
 * the launch notification once it is more than two hours old. Static helpers start or stop the
 * service from any Context. The stop helper stops it only when no preference, widget or live
 * wallpaper still needs it. Control enters through onStartCommand, which registers the unlock
 * receiver at most once (guarded by the static started flag) and then calls update() to build the
 * foreground notification. onDestroy undoes the loop, the receiver and the flag.
 */
package com.smart.app.jijia.weather.service;

import app.auth.AppConfig;
import app.auth.AppPrefs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import stats.WidgetAnalytics;
import notice.NoticeScheduler;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.launcher.WeatherNotifyManager;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_4;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_4Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.RomUtils;
import com.ssui.appupgrade.sdk.R;

public class WidgetService extends Service {
    /**
     * Created and registered only by setUpReceiver; onDestroy unregisters it, and any exception
     * from that, for example when it was never registered, is caught.
     */
    private WidgetReceiver receiver;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, which for
     * a Service is the main thread, so periodicCheckTask runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Static helper read by update(); while it is null, update() falls back to the plain text
     * notification instead of the custom view.
     */
    public static AppLaunchNotificationHelper launchNotificationHelper;

    /**
     * Self-rescheduling check. When the launch-notification preference is off it returns without
     * posting itself again, so the loop ends until startPeriodicCheck is called.
     */
    private final Runnable periodicCheckTask = new Runnable() {
        @Override
        public void run() {
            if (AppPrefs.getBoolean2("notification_launch_is_on", true) == false)
                return;

            // The threshold is 2 × 3600 × 1000 = 7,200,000 ms. If the last update was 3 hours ago,
            // the gap of 10,800,000 ms triggers a refresh. Math.abs also treats a stored time more
            // than two hours in the future as stale.
            if (Math.abs(System.currentTimeMillis() - UpdateNotificationWorker.lastUpdateMillis) > 2 * 3600 * 1000) {
                // The refresh runs on a new thread because this Runnable executes on the handler's
                // main-thread looper.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateNotificationWorker.refreshNotification(null);
                    }
                }).start();
                // Cancel before schedule, so the notice scheduler is reset rather than stacked.
                NoticeScheduler.cancel(WeatherApplication.getInstance().getApplicationContext());
                NoticeScheduler.schedule(WeatherApplication.getInstance().getApplicationContext());
            }
            // The loop period is 70 × 60 × 1000 = 4,200,000 ms. The first run comes 60 minutes
            // after startPeriodicCheck, and each later run comes 70 minutes after the previous
            // one.
            handler.postDelayed(this, 70 * 60 * 1000); // 每70分钟执行一次
        }
    };

    /**
     * Sets started only after registering, so onStartCommand skips this on later start commands
     * until onDestroy clears the flag.
     */
    private void setUpReceiver() {
        receiver = new WidgetReceiver();
        registerWidgetReceiver();
        started = true;
    }

    /**
     * Static, so it is shared by every instance. It is true from setUpReceiver until onDestroy.
     */
    public static boolean started;
    /**
     * Posts the plain foreground notification. On the ROM that RomUtils flags it returns at once,
     * so the service is never made foreground there. Any failure while building or posting stops
     * the service.
     */
    private void startForegroundNotification() {
        if (RomUtils.isVivo())
            return;

        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notification;
            // Channels exist only on API 26+. Creating a channel whose id already exists does not
            // duplicate it, so repeated calls are harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.smart.app.zhangtu.largeFontWeather", "天气通知",
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
                notification = new NotificationCompat.Builder(this, "com.smart.app.zhangtu.largeFontWeather");
            } else {
                notification = new NotificationCompat.Builder(this);
            }
            notification.setContentTitle(getString(com.smart.app.zhangtu.largeFontWeather.R.string.build_app_name) + "快速提供最新的天气信息")
                    .setContentText("字大、清晰，为你提供实时的天气预报")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setShowWhen(true)
                    .setContentIntent(AppLaunchNotificationHelper.createLaunchIntent(getApplicationContext()))
                    .setGroup("one")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .build();
            // Id 3002 is also used by update(), so each call replaces the same notification rather
            // than adding one.
            startForeground(3002, notification.build());
        } catch (Exception exception) {
            // If the notification cannot be posted, the service is stopped through the static
            // helper.
            stopService(getApplicationContext());
        }
    }

    /**
     * Logs, then delegates. The ROM check here matches the one inside startForegroundNotification,
     * so on that ROM nothing is posted either way.
     */
    private void startForegroundIfNeeded() {
        DebugLogUtil.debug("WidgetService", "WidgetService....startSerForeground");
        if (RomUtils.isVivo())
            return;

        startForegroundNotification();
    }

    /**
     * Started-only service; returning null means clients cannot bind.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Same start path as startService but also sets IsUpdate. On API 26+ outside the flagged ROM
     * it uses startForegroundService, which obliges the service to call startForeground shortly;
     * onCreate does this through startForegroundIfNeeded. Start failures such as background-start
     * restrictions are caught and only logged.
     */
    public static void startWidgetUpdate(Context context, boolean isWidget) {
        try {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("IsWidget", isWidget);
            intent.putExtra("IsUpdate", true);
            if (!RomUtils.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * The floating-launcher switch takes priority. If it is on, the service starts with isWidget
     * true and so registers the unlock receiver. Otherwise the notification preference, defaulting
     * to AppConfig, starts it with isWidget false. With both off, nothing happens.
     */
    public static void startServiceIfEnabled(Context context) {
        boolean isEnableFloat = AppPrefs.getBoolean2("switch_launcher_float", false);
        if (isEnableFloat) {
            startService(context, true);
        } else {
            boolean isEnableNotice = AppPrefs.getBoolean2("notification_launch_is_on", AppConfig.isNotificationEnabled());
            if (isEnableNotice) {
                startService(context, false);
            }
        }
    }

    /**
     * Stops the service only when every keep-alive reason is absent, checked in this order: the
     * notification preference, then the isWidget argument (or the float preference when it is
     * null), then each widget provider, then a live wallpaper. Missing preferences count as on
     * here, which keeps the service. Example: isWidget null, both preferences off and one 4_3
     * widget placed → returns at the 4_3 check.
     */
    public static void stopServiceIfNoWidgets(Context context, Boolean isWidget) {
        Boolean isNotice = AppPrefs.getBoolean2("notification_launch_is_on", true);
        if (isNotice) {
            return;
        }

        if (isWidget != null) {
            if (isWidget)
                return;
        } else {
            boolean isFloat = AppPrefs.getBoolean2("switch_launcher_float", true);
            if (isFloat) {
                return;
            }
        }

        int[] ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget.class));
        if (ints != null && ints.length > 0 ) {
            return;
        }
        ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_2.class));
        if (ints != null && ints.length > 0 ) {
            return;
        }

        // These providers count only on the flagged ROM, and three of them only while
        // AppConfig.isRefreshing() is true, matching the gating in refreshAllWidgets.
        if (RomUtils.isVivo()) {
            ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetVivo.class));
            if (ints != null && ints.length > 0 ) {
                return;
            }

            boolean vivoRefresh = AppConfig.isRefreshing();
            if (vivoRefresh) {
                ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange2_2Vivo.class));
                if (ints != null && ints.length > 0) {
                    return;
                }

                ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_2Vivo.class));
                if (ints != null && ints.length > 0) {
                    return;
                }

                ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_4Vivo.class));
                if (ints != null && ints.length > 0) {
                    return;
                }
            }
        }

        ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_1.class));
        if (ints != null && ints.length > 0 ) {
            return;
        }
        ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_3.class));
        if (ints != null && ints.length > 0 ) {
            return;
        }
        ints = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_4.class));
        if (ints != null && ints.length > 0 ) {
            return;
        }

        // 有动态壁纸也不关闭
        if (WallpagerService.isLiveWallpaperSet(context)) {
            return;
        }

        // Stopping leads the framework to call onDestroy, which ends the loop and the receiver.
        try {
            context.stopService(new Intent(context, WidgetService.class));
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * Wrapped so that unregistering a receiver that was never registered does not crash onDestroy.
     */
    private void unregisterWidgetReceiver() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and built on the application instance, so it can run without a service instance. Each
     * provider receives its currently placed widget ids, and an empty array passes no ids. The
     * providers for the flagged ROM are updated only there, and three of them only while
     * AppConfig.isRefreshing() is true.
     */
    public static void refreshAllWidgets() {
        WidgetAnalytics.onRefresh();
        NowWeatherWidget.updateAppWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget.class)),
                false, false);
        NowWeatherWidgetChange4_2.updateAllWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange4_2.class)),
                false, false);
        if (RomUtils.isVivo()) {
            NowWeatherWidgetVivo.updateWidgets(WeatherApplication.getInstance(),
                    AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                    AppWidgetManager.getInstance(WeatherApplication.getInstance())
                            .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetVivo.class)),
                    false, false);

            if (AppConfig.isRefreshing()) {
                NowWeatherWidgetChange2_2Vivo.updateAppWidgets(WeatherApplication.getInstance(),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance())
                                .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange2_2Vivo.class)),
                        false, false);
                NowWeatherWidgetChange4_4Vivo.updateAllWidgets(WeatherApplication.getInstance(),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance())
                                .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange4_4Vivo.class)),
                        false, false);
                NowWeatherWidgetChange4_2Vivo.updateAppWidgets(WeatherApplication.getInstance(),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                        AppWidgetManager.getInstance(WeatherApplication.getInstance())
                                .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange4_2Vivo.class)),
                        false, false);
            }
        }

        NowWeatherWidget4_1.updateWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget4_1.class)),
                false, false);
        NowWeatherWidgetChange4_2.updateAllWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidgetChange4_2.class)),
                false, false);
        NowWeatherWidget4_3.updateAllWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget4_3.class)),
                false, false);
        NowWeatherWidget4_4.updateAppWidgets(WeatherApplication.getInstance(),
                AppWidgetManager.getInstance(WeatherApplication.getInstance()),
                AppWidgetManager.getInstance(WeatherApplication.getInstance())
                        .getAppWidgetIds(new ComponentName(WeatherApplication.getInstance(), NowWeatherWidget4_4.class)),
                false, false);
    }

    /**
     * Starts the service with the given IsWidget extra, using the same API-level and ROM choice as
     * startWidgetUpdate. Exceptions are logged, not rethrown.
     */
    public static void startService(Context context, boolean isWidget) {
        try {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("IsWidget", isWidget);
            if (!RomUtils.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * Used both by callers outside and by this service's own failure paths, which pass the
     * application context.
     */
    public static void stopService(Context context) {
        try {
            context.stopService(new Intent(context, WidgetService.class));
        } catch (Exception e) {
            DebugLogUtil.debug("WidgetService", "onUpdate.startService.exception" + e.toString());
        }
    }

    /**
     * Inner, not static, so it can hand WidgetService.this to the notify manager. It is registered
     * only for ACTION_USER_PRESENT, so it fires each time the user unlocks the device.
     */
    class WidgetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLogUtil.debug("WidgetReceiver", "intentReceiver.." + intent.getAction());

            // 发送天气通知
            WeatherNotifyManager.getInstance().requestWeatherUpdate(WidgetService.this);

            // 刷新桌面组件
            refreshAllWidgets();
        }
    }

    /**
     * With the notification preference off, it stops the loop, keeps the service foreground with
     * the plain notification and cancels the scheduler. With it on, the flagged ROM returns before
     * the loop starts. Otherwise it restarts the loop and posts the custom-view notification, or
     * the plain one while launchNotificationHelper is null.
     */
    private void update() {
        if (AppPrefs.getBoolean2("notification_launch_is_on", true) == false) {
            stopPeriodicCheck();
            startForegroundNotification();
            NoticeScheduler.cancel(getApplicationContext());
            return;
        }

        DebugLogUtil.debug("WidgetService", "WidgetService....startSerForeground");
        if (RomUtils.isVivo())
            return;

        // Called on every start command, so each start resets the 60-minute wait before the first
        // check.
        startPeriodicCheck();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.smart.app.zhangtu.largeFontWeather", "天气通知",
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(this, "com.smart.app.zhangtu.largeFontWeather");
        } else {
            notification = new NotificationCompat.Builder(this);
        }
        // The channel above is already created when this falls back, and
        // startForegroundNotification creates it again harmlessly.
        if (launchNotificationHelper == null) {
            startForegroundNotification();
            return;
        }

        notification.setPriority(NotificationCompat.PRIORITY_MAX)
            .setShowWhen(true)
            .setCustomContentView(launchNotificationHelper.createRemoteViews())
            .setContentIntent(AppLaunchNotificationHelper.createLaunchIntent(getApplicationContext()))
            .setWhen(System.currentTimeMillis())
            .setGroup("one")
            .setSmallIcon(R.drawable.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
            .build();

        // Reuses id 3002, replacing any plain notification posted by onCreate.
        startForeground(3002, notification.build());
        DebugLogUtil.debug("WidgetService", "startForeground(3002, notification.build())");
    }

    /**
     * Registered at runtime on the service context, so it stays active only while this service is
     * registered and alive.
     */
    protected void registerWidgetReceiver() {
        try {
            DebugLogUtil.debug("WidgetReceiver", "registerWidgetReceiver");
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定时检查任务
     */
    public void startPeriodicCheck() {
        // Removing pending callbacks first means repeated calls never run two loops at once. The
        // first run waits 60 × 60 × 1000 = 3,600,000 ms.
        DebugLogUtil.debug("startPeriodicCheck", "startPeriodicCheck");
        try {
            handler.removeCallbacks(periodicCheckTask);
        } catch (Exception exception) {
        }
        handler.postDelayed(periodicCheckTask, 60 * 60 * 1000);
    }

    /**
     * 停止定时检查任务
     */
    public void stopPeriodicCheck() {
        // Removes any pending run. A run already executing may still post itself again unless the
        // preference is off.
        DebugLogUtil.debug("startPeriodicCheck", "stopPeriodicCheck");
        try {
            handler.removeCallbacks(periodicCheckTask);
        } catch (Exception exception) {
        }
    }

    /**
     * Goes foreground as early as possible, which a service launched with startForegroundService
     * needs to do.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLogUtil.debug("WidgetService", "WidgetService....onCreate");

        startForegroundIfNeeded();
    }

    /**
     * Clears the loop and the receiver so no callbacks reach a dead service, and resets started so
     * the next instance registers again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPeriodicCheck();
        unregisterWidgetReceiver();
        started = false;
    }

    /**
     * The default super return value lets the system restart the service with a null intent. In
     * that case the widget state is rebuilt from AppWidgetManager instead of extras, and update()
     * is not called.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            try {
                startForegroundIfNeeded();

                int[] widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class));
                // Only NowWeatherWidget, the variant for the flagged ROM, 4_1 and 4_3 are counted
                // here. Any non-empty id array makes isWidget true.
                boolean isWidget = widgetIds != null && widgetIds.length > 0;
                if (RomUtils.isVivo()) {
                    int[] widgetIdsVivo = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class));
                    isWidget = isWidget || (widgetIdsVivo != null && widgetIdsVivo.length > 0);
                }
                int[] widgetIds41 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class));
                isWidget = isWidget || (widgetIds41 != null && widgetIds41.length > 0);

                widgetIds41 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class));
                isWidget = isWidget || (widgetIds41 != null && widgetIds41.length > 0);

                // The unlock receiver is registered only when widgets exist, and at most once per
                // service lifetime.
                if (isWidget) {
                    if (!started) {
                        setUpReceiver();
                    }
                }

                boolean isOpenNotify = AppPrefs.getBoolean2("notification_launch_is_on", true);
                // Notices are scheduled if either a widget exists or the notification preference
                // is on, which defaults to true.
                if (isWidget || isOpenNotify) {
                    // 通知
                    NoticeScheduler.schedule(this);
                }
            } catch (Exception exception) {
                // Any failure in the restart path is swallowed, and the usual start result is
                // still returned.
                return super.onStartCommand(intent, flags, startId);
            }
            return super.onStartCommand(intent, flags, startId);
        }

        // Normal start path. A missing IsWidget extra means false, so the receiver is not
        // registered.
        boolean isWidget = intent.getBooleanExtra("IsWidget", false);
        intent.getBooleanExtra("IsUpdate", false);
        if (isWidget) {
            if (!started) {
                setUpReceiver();
            }
        }
        try {
            // Any exception while building the foreground notification stops the service instead
            // of crashing it.
            update();
        } catch (Exception ignored) {
            stopService(getApplicationContext());
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
