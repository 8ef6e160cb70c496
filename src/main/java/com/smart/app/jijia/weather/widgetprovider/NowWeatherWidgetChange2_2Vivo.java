/*
 * Provides a 2×2 home-screen weather widget. updateAppWidget builds the RemoteViews, and for
 * logged-in users it loads saved regions through WidgetRegionsCallback, which renders today's
 * cache, locates first or fetches directly. fetchAndUpdate requests current weather, and
 * WeatherFetchCallback reports the result; after a manual refresh that returned in under a second,
 * it defers through DelayedUpdateTask so the spinner shows for one second. onWeatherLoaded stores
 * the response in the region, and renderRegion binds and pushes the views. A one-shot 30-minute
 * alarm sends ALARM_UPDATE_WIDGET back with fresh=true, and each logged-in update re-arms it.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.AppPrefs;

import app.notify.NotificationPrompter;
import app.auth.MainThreadTask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.DeepLinkHandlerActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.launcher.LauncherManager;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import analytics.EventReporter;

import analytics.EventTracker;

import icon.WeatherIconMapper;

import stats.WidgetAnalytics;

import notice.NoticeScheduler;

import config.AppConfigHelper;

import app.config.RegionAndWeatherModel;

import api.ApiResponse;

import task.BackgroundTask;

import task.IoExecutor;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NowWeatherWidgetChange2_2Vivo  extends AppWidgetProvider {

    public static String logTag = "NowWeatherWidgetChange2_2Vivo";
    /**
     * Written by bindRegionViews on each render with the time shown as the update time; being
     * static, it holds the value from the most recent render across all instances.
     */
    public static long lastUpdateTime;

    /**
     * Stamped by WidgetRegionsCallback when a fresh update starts, and WeatherFetchCallback
     * measures response delay against it; one value is shared by all instances.
     */
    static long lastFreshTime;

    private static final String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};




    /**
     * Uses widgetId as the request code, so each widget instance gets its own PendingIntent. A URL
     * that fails to parse as an intent: URI falls back to an explicit MainActivity intent with the
     * same flags and splash-ad extra.
     */
    private static PendingIntent buildActivityIntent(Context context, int widgetId, String targetUrl, boolean isVoice, boolean isLocation, AddedRegion addedRegion) {
        Intent intent = null;

        try {
            intent = Intent.parseUri(targetUrl, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        // The from extra is 221cv for the voice broadcast tap and 220cv for other taps; every
        // caller here passes isLocation false, so the to and city_info extras are never added.
        if (isVoice) {
            intent.putExtra("from", "221cv");
        } else {
            intent.putExtra("from", "220cv");
        }
        if (isLocation) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", addedRegion);
        }

        // Apps targeting Android 12 (API 31) must state PendingIntent mutability, hence
        // FLAG_IMMUTABLE there; FLAG_UPDATE_CURRENT refreshes the extras of an equal existing
        // PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, widgetId, intent, flags);
    }

    /**
     * Request code 0 and a fixed action make every call return an equal PendingIntent, so
     * scheduleAlarm can replace or cancel the alarm set earlier; fresh=true makes the alarm update
     * skip the cache and show the spinner.
     */
    private static PendingIntent buildUpdateBroadcast(Context context) {
        Intent intent = new Intent(context, NowWeatherWidgetChange2_2Vivo.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    private PendingIntent pendingIntent = null;
    private boolean loading = false;

    /**
     * 定时器设置
     * @param context
     * @param type  0设置定时器 1去掉定时器
     */
    private static void scheduleAlarm(Context context, int type) {
        AlarmManager am;
        PendingIntent pendingIntent;
        am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        pendingIntent = buildUpdateBroadcast(context);
        if(type == 0) {
            // Fires 1000 × 60 × 30 = 1,800,000 ms ahead. Setting an equal PendingIntent replaces
            // the earlier alarm, so repeated updates push it forward instead of stacking. RTC does
            // not wake a sleeping device.
            am.set(AlarmManager.RTC, System.currentTimeMillis() + (1000L * 60 * 30), pendingIntent);
        } else {
            am.cancel(pendingIntent);
        }
    }

    /**
     * updateTime 0 means the region was never updated, so weatherTime is shown instead. An expired
     * time shows the expire_ll overlay and hides v1. The location pin is shown only for
     * locationType 2.
     */
    private static void bindRegionViews(RemoteViews remoteViews, AddedRegion addedRegion) {
        //设置标题和更新时间
        remoteViews.setTextViewText(R.id.city_name, addedRegion.cityName);
        remoteViews.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(addedRegion.updateTime==0 ? addedRegion.weatherTime : addedRegion.updateTime) + "更新");
        lastUpdateTime =  addedRegion.updateTime==0 ? addedRegion.weatherTime : addedRegion.updateTime;
        if (DateUtil.isExpired(lastUpdateTime)) {
            //显示蒙板+过期提示
            remoteViews.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.v1, View.GONE);
        } else {
            //隐藏蒙板+过期提示
            remoteViews.setViewVisibility(R.id.expire_ll, View.GONE);
            remoteViews.setViewVisibility(R.id.v1, View.VISIBLE);
        }
        remoteViews.setTextViewCompoundDrawables(R.id.city_name, 0, 0,
                addedRegion.locationType == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Fills today's range, the current condition, the temperature, the background and today's
     * icon. When current is null, the condition, temperature and background are left unset in this
     * RemoteViews.
     */
    private static void bindWeatherViews(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        NowWeather.TodayWeather todayWeather = nowWeather.getToday(); //today
        remoteViews.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range_d, todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));

        NowWeather.Current current = nowWeather.getCurrent(); // real-time
        if (current != null) {
            remoteViews.setTextViewText(R.id.today_w_info, current.getWeather());
            remoteViews.setTextViewText(R.id.today_w_temp, current.getTemperature() + "°");
            try {
                remoteViews.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackgroundRes(current.getWeather()));
            } catch (Exception exception) {
                //ignore
            }
        }

        // Cleared explicitly when the rain probability should not show, so no text lingers on the
        // view.
        if (todayWeather.showDayRainProb()) {
            remoteViews.setTextViewText(R.id.tvToday_day_weather, todayWeather.getRainProb());
        } else {
            remoteViews.setTextViewText(R.id.tvToday_day_weather, "");
        }
        remoteViews.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getIconRes(todayWeather.getDayWeatherCode()));
    }

    /**
     * Sends desktop_dau once per local calendar day. It compares today's yyyy-MM-dd string with
     * the stored one and, when they differ, saves the new date and sends the event.
     */
    public static void reportDau() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String lastStatsDate =  AppPrefs.getString2("widget_dau_last_stats_date","");
        if (!today.equals(lastStatsDate)) {
            AppPrefs.putStringAsync("widget_dau_last_stats_date", today);
            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_dau",
                    DataMap.create().put("situation", "default").put("sence", "yuanshengComponentsTimely4*2"));
        }
    }

    /**
     * Renders one widget instance. Logged-in users get the weather layout, date labels, home taps
     * and a re-armed alarm, and the weather itself arrives later through WidgetRegionsCallback.
     * Others see only the logged-out layout with a sunny background and a login button. fresh
     * requests new data with the spinner; clickFresh marks a manual refresh.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean fresh, boolean clickFresh){
        reportDau();

        if (clickFresh) {
            WidgetAnalytics.onManualRefresh(logTag);
        }
        DebugLogUtil.debug(logTag, "updateAppWidget.....");
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP
        // with SINGLE_TOP reuses a running MainActivity.
        if (clickFresh && AppConfigHelper.shouldOpenAppOnRefresh()) {
            Intent mainIntent = new Intent();
            mainIntent.setClass(context, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.putExtra("showSplashAd", false);
            context.startActivity(mainIntent);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_change_2_2_vivo);

        boolean isLoggin = AppPrefs.getBoolean2("user_auth", false);
        if(isLoggin){
            remoteViews.setViewVisibility(R.id.auth_content, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.auth_content2, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.auth_title, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.unauth_layout, View.GONE);
            // The callback keeps this same RemoteViews object, mutates it and pushes it again on
            // each of its paths; the push at the end of this method sends only what is set by
            // then.
            RegionAndWeatherModel.getInstance().loadAddedRegions(new WidgetRegionsCallback(remoteViews, context,fresh, appWidgetManager, appWidgetId), false);
            remoteViews.setTextViewText(R.id.today_day_t, "今天 " + DateUtil.getTodayDate() + " " + DateUtil.getWeekName(DateUtil.getTodayWeekDay()));
            remoteViews.setTextViewText(R.id.tomorrow_day_t, "明天 " + DateUtil.getTomorrowDate(new Date()) + " " + DateUtil.getWeekName(DateUtil.getTomorrowWeekDay(new Date())));

            // The whole widget and the expiry overlay share one PendingIntent because their URI
            // and request code are equal.
            String homeUri = AppConfigUtil.getConfigValue(context, "scheme")+"internal://home/?from=widget";
            remoteViews.setOnClickPendingIntent(R.id.nowweather_widget, buildActivityIntent(context, appWidgetId, homeUri, false, false, null));
            remoteViews.setOnClickPendingIntent(R.id.expire_ll, buildActivityIntent(context, appWidgetId, homeUri, false, false, null));
            scheduleAlarm(context, 0);
        }else {
            remoteViews.setViewVisibility(R.id.auth_content, View.GONE);
            remoteViews.setViewVisibility(R.id.auth_content2, View.GONE);
            remoteViews.setViewVisibility(R.id.auth_title, View.GONE);
            remoteViews.setViewVisibility(R.id.unauth_layout, View.VISIBLE);

            try {
                remoteViews.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackgroundRes("晴"));
            } catch (Exception exception) {
                //ignore
            }

            String scheme = AppConfigUtil.getConfigValue(context, "scheme");
            String loginUri = scheme+"internal://home/"+"?from=widget";

            remoteViews.setOnClickPendingIntent(R.id.unauth_btn, NowWeatherWidgetVivo.buildActivityPendingIntent(context, appWidgetId, loginUri,false));
        }


        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Runs after every render. It acts when more than 1000 × 60 × 80 = 4,800,000 ms separate now
     * from UpdateNotificationWorker.lastUpdateMillis, in either direction because of Math.abs, and
     * the region has cached weather. A gap of 90 minutes (5,400,000 ms) qualifies. It shows the
     * launch notification when the pref (default on) and system notifications allow, otherwise
     * starts WidgetService, then reschedules notices.
     */
    public static void refreshIfStale(AddedRegion addedRegion, Context context) {
        long l = System.currentTimeMillis() - UpdateNotificationWorker.lastUpdateMillis;
        if (Math.abs(l) > (1000L * 60 * 80)
                && !TextUtils.isEmpty(addedRegion.nowWeatherJson)) {
            DebugLogUtil.debug(logTag, "updateAppWidget.....2");
            boolean notificationLaunchOn = AppPrefs.getBoolean2("notification_launch_is_on", true);
            if (notificationLaunchOn && NotificationPrompter.isSystemNotificationEnabled()) {
                NowWeatherWidget.showLaunchNotification(context, addedRegion);
            } else {
                WidgetService.startService(context, true);
            }
            NoticeScheduler.schedule(context);
        }
    }

    /**
     * The result reaches WeatherFetchCallback, where dataSource is used only for analytics.
     * Callers pass 0 when the saved region is used as is, 1 after a relocated region was saved,
     * and 2 when locating or saving failed.
     */
    static void fetchAndUpdate(AddedRegion addedRegion, boolean fresh, Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId, int dataSource) {
        long currentTimeMillis = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance();
        RegionAndWeatherModel.requestCurrentWeatherBackground(addedRegion,true, 1, new WeatherFetchCallback(addedRegion, dataSource, fresh, context, remoteViews, appWidgetManager, appWidgetId), currentTimeMillis,2);
    }

    /**
     * Both fetch paths end here; the delayed one arrives through the main looper.
     */
    static void onWeatherLoaded(Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion addedRegion, ApiResponse<NowWeather> nowWeatherApiResponse) {
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);

        // This failure test matches the one in WeatherFetchCallback. On failure the region keeps
        // its old JSON and times, so renderRegion shows the old data or, with none, hides the
        // broadcast entry.
        if (nowWeatherApiResponse == null || null== nowWeatherApiResponse.data || nowWeatherApiResponse.data.getCurrent()==null ) {
            WidgetAnalytics.onRefreshResult(false);
            renderRegion(context, appWidgetManager, appWidgetId, remoteViews, addedRegion);
            return;
        }

        WidgetAnalytics.onRefreshResult(true);

        // Stamped before rendering so bindRegionViews shows the new time.
        addedRegion.updateTime = System.currentTimeMillis();
        addedRegion.weatherTime = System.currentTimeMillis();
        Type type = new TypeToken<NowWeather>() {}.getType();
        Gson gson = new GsonBuilder().create();
        String weathObjectJsonString = gson.toJson(nowWeatherApiResponse.data, type);
        DebugLogUtil.debug(logTag, "getSelectedRegionWeather..." + weathObjectJsonString);
        // Must be stored before renderRegion, which parses nowWeatherJson rather than the response
        // object.
        addedRegion.setWeatherJson(weathObjectJsonString);
        Type type2 = new TypeToken<List<Weather15DayBean>>() {}.getType();
        String day15WeatherJsonString = new GsonBuilder().create().toJson(nowWeatherApiResponse.data.getDay15List(), type2);
        DebugLogUtil.debug(logTag, "SelectedRegion15DayWeather..." + day15WeatherJsonString);
        // The stored 15-day JSON is overwritten only when the list is present and the string is non-empty.
        if (nowWeatherApiResponse.data.getDay15List() != null && !TextUtils.isEmpty(day15WeatherJsonString)) {
            addedRegion.setDay15WeatherJson(day15WeatherJsonString);
        }
        RegionAndWeatherModel.getInstance().updateRegionWeather(addedRegion, null);
        renderRegion(context, appWidgetManager, appWidgetId, remoteViews, addedRegion);
    }

    /**
     * With non-empty nowWeatherJson this binds alerts, air quality, region and weather views and
     * the voice tap; with none it hides the broadcast entry. Both branches hide the spinner, push
     * the views and then call refreshIfStale.
     */
    static void renderRegion(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, AddedRegion addedRegion) {
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(addedRegion.nowWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            NowWeather nowWeather = gson.fromJson(addedRegion.nowWeatherJson, NowWeather.class);


            NowWeatherWidget.bindAlarmAndAirQuality(remoteViews, nowWeather, false);

            remoteViews.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindRegionViews(remoteViews,addedRegion);
            bindWeatherViews(context,remoteViews,nowWeather);

            // Takes the form
            // <scheme>://<target>?from=widget&voiceRegionId=<id>&voicePlayingPosition=0&voiceWidgetId=221cv.
            String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme") + "://" + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId=" + addedRegion.getRegionId() + "&voicePlayingPosition=" + 0 + "&voiceWidgetId=221cv";
            DebugLogUtil.debug(logTag, "deeplinkString:" + deeplinkString);
            remoteViews.setOnClickPendingIntent(R.id.broadcast_view, buildActivityIntent(context, appWidgetId, deeplinkString, true, false, null));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

            NowWeatherWidget.showLaunchNotification(context, addedRegion);
        } else {
            remoteViews.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        refreshIfStale(addedRegion,context);
    }

    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean clickFresh) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, fresh, clickFresh);
        }
    }

    /**
     * Runs when the last instance of this provider is removed.
     */
    @Override
    public void onDisabled(Context context) {
        //启动定时器去掉
        scheduleAlarm(context, 1);
        //取消自己的天气通知
        NoticeScheduler.cancel(context);
    }

    @Override
    public void onEnabled(Context context) {
        EventReporter.reportWidgetEnabled("yuanziComponentsTimely2*2");
        HomeManager.getInstance().onWidgetAdded();
        //添加天气通知
        NoticeScheduler.schedule(context);
    }

    /**
     * super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled, onDisabled
     * and onDeleted before the custom actions below are checked.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        DebugLogUtil.debug(logTag, "onReceive....i" + intent.getAction());

        // PIN_APPWIDGET_RESULT is ignored. ALARM_UPDATE_WIDGET updates every instance using the
        // fresh and clickFresh extras, which default to false. A standard update broadcast,
        // already routed to onUpdate by super, also starts WidgetService.
        if (!intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
            if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
                //定时器触发小部件刷新,属于自动刷新
                WidgetAnalytics.onAlarmRefresh();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, NowWeatherWidgetChange2_2Vivo.class);
                updateAppWidgets(context,  AppWidgetManager.getInstance(context), appWidgetManager.getAppWidgetIds(componentName),
                        intent.getBooleanExtra("fresh", false),
                        intent.getBooleanExtra("clickFresh", false));
            }else if(intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)){
                WidgetService.startService(context, true);
            }else if (intent.getAction().equals("cancel_rain_snow_ball")) {
                LauncherManager.getInstance().cancelRainSnowBall();
            }
        }
    }

    /**
     * With fresh and clickFresh false, a valid cache from today is rendered without a request.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAnalytics.onWidgetUpdate(logTag);
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }



    /**
     * Carries the arguments of fetchAndUpdate to the response. call reports success or failure,
     * tagged with locationType and source, then renders at once or after a delay.
     */
    static class WeatherFetchCallback extends MainThreadTask<ApiResponse<NowWeather>> {

        final AddedRegion region;
        final int source;
        final boolean fresh;
        final Context context;
        final RemoteViews views;
        final AppWidgetManager manager;
        final int widgetId;

        @Override
        public void call( @Nullable final ApiResponse<NowWeather> nowWeatherApiResponse) {
            if (nowWeatherApiResponse == null || null== nowWeatherApiResponse.data || nowWeatherApiResponse.data.getCurrent()==null ) {
                WidgetAnalytics.reportWeatherFailure(false, region.locationType, source);
            }else {
                WidgetAnalytics.reportWeatherSuccess(false, region.locationType, source);
            }
            // Example: a response 300 ms after lastFreshTime goes to DelayedUpdateTask, which
            // sleeps 700 ms. At 1000 ms or later, or when fresh is false, rendering happens at
            // once.
            long currTime = System.currentTimeMillis()- NowWeatherWidgetChange2_2Vivo.lastFreshTime;
            // keep the refresh animation visible for at least one second
            if (fresh && currTime <= 999L) {
                IoExecutor.getInstance().submit(new DelayedUpdateTask(this, currTime, nowWeatherApiResponse));
                return;
            }
            NowWeatherWidgetChange2_2Vivo.onWeatherLoaded(context, views, manager, widgetId, region, nowWeatherApiResponse);
        }

        WeatherFetchCallback(AddedRegion addedRegion, int source, boolean fresh, Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.region = addedRegion;
            this.source = source;
            this.fresh = fresh;
            this.context = context;
            this.views = remoteViews;
            this.manager = appWidgetManager;
            this.widgetId = appWidgetId;
        }

        /**
         * Runs on the IoExecutor, sleeps out the rest of the second, then posts MainThreadRunnable
         * to the main looper.
         */
        class DelayedUpdateTask extends BackgroundTask {

            final WeatherFetchCallback callback;
            final long elapsed;
            final ApiResponse<NowWeather> response;

            @Override
            protected void runInBackground() {
                try {
                    Thread.sleep(1000L - elapsed);
                } catch (InterruptedException e) {
                    // An interrupted sleep ends the task with a RuntimeException, so nothing is
                    // posted for this response.
                    throw new RuntimeException(e);
                }
                new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this));
            }

            DelayedUpdateTask(WeatherFetchCallback callback, long elapsed, ApiResponse<NowWeather> response) {
                this.callback = callback;
                this.elapsed = elapsed;
                this.response = response;
            }
        }
    }
}
