/*
 * Keeps a 4x2 home-screen weather widget up to date. Each update builds a new RemoteViews. When
 * the user_auth preference is set, it loads the saved regions and uses only the first one. The
 * chain runs RegionListCallback, then LocationCallback, then RegionUpdateCallback, then
 * loadAndUpdate, then WeatherCallback, then applyWeatherResult, then applyRegionWeather, and the
 * last step pushes the views through AppWidgetManager. Along the way it either renders cached
 * weather JSON, gets a location fix first, or requests current weather. The static lastFreshTime
 * is written when a forced refresh starts and read when its response arrives. A one-shot 30-minute
 * RTC alarm broadcasts back to this provider to refresh again, and onDisabled cancels it.
 */
package com.smart.app.jijia.weather.widgetprovider;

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

import com.baidu.mapapi.model.LatLng;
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
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import analytics.EventReporter;
import analytics.EventTracker;
import app.auth.AppPrefs;
import app.auth.MainThreadTask;
import app.notify.NotificationPrompter;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;
import config.AppConfigHelper;
import region.RegionRepository;
import task.BackgroundTask;
import task.IoExecutor;
import icon.WeatherIconMapper;
import stats.WidgetAnalytics;
import notice.NoticeScheduler;
import api.ApiResponse;
import location.LocationHelper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class NowWeatherWidgetChange4_2Vivo extends AppWidgetProvider {
    /**
     * Used as the log tag for every debug line here and as the widget label passed to analytics.
     */
    public static String widgetTag = "NowWeatherWidget2";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, where Sunday is 1, so Sunday maps to index 0.
     */
    private static final String[] weekNames = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private PendingIntent pendingIntent = null;
    private boolean refreshing = false;
    /**
     * Written by fillRegionViews on every render with the region's refreshTime, or its updateTime
     * when refreshTime is 0.
     */
    public static long lastUpdateTime = 0;
    /**
     * Set in RegionListCallback when a forced refresh begins. WeatherCallback reads it to measure
     * how long that refresh has shown its animation.
     */
    static long lastFreshTime = 0;

    /**
     * The request code is appWidgetId, and FLAG_UPDATE_CURRENT replaces the extras of any matching
     * PendingIntent. Callers that reuse the same URL therefore need a different request code to
     * keep their extras apart. "from" marks the voice broadcast link versus the plain widget link.
     * bWidgetData adds "to"=2 and the region.
     */
    private static PendingIntent buildClickIntent(Context context, int appWidgetId, String url, boolean bVoiceWidget, boolean bWidgetData, AddedRegion region) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME accepts both intent: URIs and plain scheme URIs. Any syntax error
            // drops to the catch, which opens MainActivity directly with the same flags and extra.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }

        if (bVoiceWidget) {
            intent.putExtra("from", "421cv");
        } else {
            intent.putExtra("from", "420cv");
        }

        if (bWidgetData) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", region);
        }

        // Android 12 (S) and later require an explicit mutability flag on PendingIntents, so
        // FLAG_IMMUTABLE is added only there.
        return PendingIntent.getActivity(context, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Example: on a Wednesday DAY_OF_WEEK is 4, so index 3 is returned.
     */
    public static String getTodayWeekName() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return weekNames[week - 1];
    }

    /**
     * Calendar handles the wrap-around. On a Saturday (7), adding one day gives Sunday (1), which
     * returns index 0.
     */
    public static String getTomorrowWeekName() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return weekNames[week - 1];
    }

    /**
     * An explicit broadcast back to this provider, with the action onReceive matches. The request
     * code is always 0 and the intent is always the same, so each scheduling replaces the previous
     * alarm and the cancel in scheduleAlarm matches it.
     */
    private static PendingIntent buildAlarmIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidgetChange4_2Vivo.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * "from" is only passed on to analytics in WeatherCallback. Callers pass 0 for an ordinary
     * load, 1 after location changed the region, and 2 after a location or region-update failure.
     */
    static void loadAndUpdate(AddedRegion region, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, int from) {
        long currentTimeMillis = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true, 1, new WeatherCallback(region, from, fresh, context, views, appWidgetManager, appWidgetId), currentTimeMillis, 2);
    }

    /**
     * Carries every value needed to finish a render once the weather response arrives. It records
     * success or failure, then renders either immediately or after a short delay.
     */
    static class WeatherCallback extends MainThreadTask<ApiResponse<NowWeather>> {

        final AddedRegion region;
        final int from;
        final boolean fresh;
        final Context context;
        final RemoteViews views;
        final AppWidgetManager appWidgetManager;
        final int appWidgetId;

        WeatherCallback(AddedRegion region, int from, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.region = region;
            this.from = from;
            this.fresh = fresh;
            this.context = context;
            this.views = views;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;
        }

        /**
         * Runs on IoExecutor so the sleep never blocks the caller. It waits out the rest of the
         * one-second minimum, then posts the render to the main Looper.
         */
        static class DelayedApply extends BackgroundTask {

            final WeatherCallback parent;
            final long elapsed;
            final ApiResponse<NowWeather> response;

            DelayedApply(WeatherCallback parent, long elapsed, ApiResponse<NowWeather> response) {
                this.parent = parent;
                this.elapsed = elapsed;
                this.response = response;
            }

            @Override
            protected void doInBackground() {
                try {
                    // The caller only creates this task when elapsed is at most 999, so the sleep
                    // lasts between 1 and 1000 ms. For example, elapsed 300 sleeps 700.
                    Thread.sleep(1000 - elapsed);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                new Handler(Looper.getMainLooper()).post(new ApplyOnMainThread(this));
            }

            /**
             * Follows the two parent links back to the WeatherCallback that holds the widget
             * state, then renders the stored response.
             */
            static class ApplyOnMainThread implements Runnable {

                final DelayedApply parent;

                ApplyOnMainThread(DelayedApply parent) {
                    this.parent = parent;
                }

                @Override
                public void run() {
                    WeatherCallback callback = parent.parent;
                    applyWeatherResult(callback.context, callback.views, callback.appWidgetManager, callback.appWidgetId, callback.region, parent.response);
                }
            }
        }

        @Override
        public void call(@Nullable ApiResponse<NowWeather> response) {
            // A response counts as a success only when the response, its data and its current
            // block are all present. applyWeatherResult uses the same test to decide whether to
            // store new data.
            if (response != null && response.data != null && response.data.getCurrent() != null) {
                WidgetAnalytics.trackWeatherSuccess(false, region.locationType, from);
            } else {
                WidgetAnalytics.trackWeatherFailure(false, region.locationType, from);
            }

            // Example: a refresh that started 400 ms ago gets elapsed 400 and is rendered 600 ms
            // later. Updates that are not forced always render at once, however fast the response
            // was.
            long elapsed = System.currentTimeMillis() - lastFreshTime;
            if (fresh && elapsed <= 999) {
                // 刷新不足1秒时，延迟到满1秒后再更新界面
                IoExecutor.getInstance().submit(new DelayedApply(this, elapsed, response));
            } else {
                applyWeatherResult(context, views, appWidgetManager, appWidgetId, region, response);
            }
        }
    }

    /**
     * Sends desktop_dau at most once per calendar day. It compares today's yyyy-MM-dd string, in
     * the default time zone, with the last stored one. The stored date is updated before the event
     * is sent.
     */
    public static void reportDau() {
        String dateKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String lastDateKey = AppPrefs.getString2("widget_dau_last_stats_date", "");
        if (!dateKey.equals(lastDateKey)) {
            AppPrefs.putStringAsync("widget_dau_last_stats_date", dateKey);
            DataMap dataMap = DataMap.create()
                    .put("situation", "default")
                    .put("sence", "yuanshengComponentsTimely4*2");
            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_dau", dataMap);
        }
    }

    /**
     * Receives the saved regions and uses only the first one. It chooses one of three paths:
     * cached render, location first, or network load.
     */
    static class RegionListCallback extends MainThreadTask<List<AddedRegion>> {
        final RemoteViews views;

        final Context context;

        final boolean fresh;

        final AppWidgetManager appWidgetManager;

        final int appWidgetId;

        RegionListCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.views = views;
            this.context = context;
            this.fresh = fresh;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;
        }

        @Override
        public void call(@Nullable List<AddedRegion> regions) {
            // An empty list pushes the views with the broadcast area hidden and no weather filled
            // in.
            if (regions.size() > 0) {
                AddedRegion region = regions.get(0);
                DebugLogUtil.debug(widgetTag, "updateAppWidget..region:" + region);
                DebugLogUtil.debug(widgetTag, "updateAppWidget..region:" + region.areaId);
                // Both day keys feed the cache check below, so weather saved on an earlier day is
                // never rendered from cache.
                String currentKey = DateUtil.getTodayKey();
                String regionKey = DateUtil.formatDayKey(region.updateTime);

                // The views object is new on every update, so the refresh button's click handler
                // has to be set again each time.
                views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidgetChange4_2Vivo.class));

                // A forced refresh stamps lastFreshTime and swaps the refresh icon for its
                // animation. Both render paths later reset the pair back to icon visible and
                // animation hidden.
                if (fresh) {
                    lastFreshTime = System.currentTimeMillis();
                    views.setViewVisibility(R.id.fresh, View.GONE);
                    views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.fresh, View.VISIBLE);
                    views.setViewVisibility(R.id.fresh_anim, View.GONE);
                }

                // The cache is used only when the update is not forced, the JSON is non-empty, it
                // was saved today and ConfigManager still accepts its updateTime. Everything else
                // goes to location or the network.
                if (!fresh && !TextUtils.isEmpty(region.nowWeatherJson) && currentKey.equals(regionKey) && ConfigManager.getInstance().isCacheFresh(region.updateTime)) {
                    applyRegionWeather(context, appWidgetManager, appWidgetId, views, region);
                } else if (NowWeatherWidget.shouldLocateInBackground(fresh, region)) {
                    // The location result continues in LocationCallback, which keeps this callback
                    // as its parent to reach the widget state.
                    new LocationHelper().requestLocation(new LocationCallback(this, region));
                } else {
                    loadAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 0);
                }

            } else {
                // Even with no region, the widget is pushed so the host shows this layout without
                // the broadcast area.
                views.setViewVisibility(R.id.broadcast_view, View.GONE);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }

        /**
         * Decides whether a new location fix should replace the saved region before weather is
         * loaded.
         */
        static class LocationCallback implements LocationHelper.LocationListener2 {

            final RegionListCallback parent;
            final AddedRegion region;

            LocationCallback(RegionListCallback parent, AddedRegion region) {
                this.parent = parent;
                this.region = region;
            }

            @Override
            public void onLocationSuccess(AddedRegion located) {
                // For a region that is already a located one, only a move larger than the
                // threshold goes through the repository. Smaller moves reuse the saved region.
                if (region.isLocated()) {
                    LatLng oldLatLng = new LatLng(region.getLatitude(), region.getLongitude());
                    LatLng newLatLng = new LatLng(located.getLatitude(), located.getLongitude());
                    double distance = Ditu.distanceBetween(oldLatLng, newLatLng);
                    // Example: a distance of 1500 sends the fix to RegionRepository, while 300
                    // loads weather for the saved region with source 0.
                    if (distance > 1000) {// 距离超过1000时更新城市，否则直接加载天气
                        RegionRepository repository = new RegionRepository();
                        repository.updateRegion(located, new RegionUpdateCallback(this));
                    } else {
                        loadAndUpdate(region, parent.fresh, parent.context, parent.views, parent.appWidgetManager, parent.appWidgetId, 0);
                    }
                } else {
                    // When the first region is not a located one, the fix is always handed to the
                    // repository.
                    RegionRepository repository = new RegionRepository();
                    repository.updateRegion(located, new RegionUpdateCallback(this));
                }
            }

            @Override
            public void onLocationFailed(String errorCode, String errorMsg) {
                // A failed fix still loads weather, using the saved region and source 2, so the
                // widget is not left without data.
                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                loadAndUpdate(region, parent.fresh, parent.context, parent.views, parent.appWidgetManager, parent.appWidgetId, 2);
            }

            /**
             * Every outcome except onRegionAdded ends in loadAndUpdate. onRegionAdded leaves the
             * widget as it was last pushed.
             */
            static class RegionUpdateCallback implements RegionChangeListener {

                final LocationCallback parent;

                RegionUpdateCallback(LocationCallback parent) {
                    this.parent = parent;
                }

                @Override
                public void onRegionUpdated(AddedRegion region) {
                    DebugLogUtil.debug(widgetTag, "111updateAppWidget..region:" + region);
                    DebugLogUtil.debug(widgetTag, "111updateAppWidget..region:" + region.areaId);
                    RegionListCallback listCallback = parent.parent;
                    loadAndUpdate(region, listCallback.fresh, listCallback.context, listCallback.views, listCallback.appWidgetManager, listCallback.appWidgetId, 1);
                }

                @Override
                public void onRegionAdded(AddedRegion region) {

                }

                @Override
                public void onRegionUnchanged(AddedRegion region) {
                    RegionListCallback listCallback = parent.parent;
                    loadAndUpdate(region, listCallback.fresh, listCallback.context, listCallback.views, listCallback.appWidgetManager, listCallback.appWidgetId, 0);
                }

                @Override
                public void onFailed() {
                    RegionListCallback listCallback = parent.parent;
                    loadAndUpdate(parent.region, listCallback.fresh, listCallback.context, listCallback.views, listCallback.appWidgetManager, listCallback.appWidgetId, 2);
                }

            }
        }
    }

    /**
     * The timestamp shown is refreshTime when it is non-zero, otherwise updateTime. When DateUtil
     * judges that time expired, the expired panel replaces v1 and v2. The location icon is drawn
     * only for TYPE_LOCATED regions, and resource 0 clears it for others.
     */
    private static void fillRegionViews(RemoteViews views, AddedRegion region) {
        views.setTextViewText(R.id.city_name, region.cityName);
        views.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(region.refreshTime != 0 ? region.refreshTime : region.updateTime) + "更新");

        lastUpdateTime = region.refreshTime != 0 ? region.refreshTime : region.updateTime;
        if (DateUtil.isExpired(lastUpdateTime)) {
            views.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            views.setViewVisibility(R.id.v1, View.GONE);
            views.setViewVisibility(R.id.v2, View.GONE);
        } else {
            views.setViewVisibility(R.id.expire_ll, View.GONE);
            views.setViewVisibility(R.id.v1, View.VISIBLE);
            views.setViewVisibility(R.id.v2, View.VISIBLE);
        }

        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, region.locationType == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Requires data.getToday() to be non-null, while the current block is optional. Without
     * current, the current weather text, temperature and background are left untouched.
     */
    private static void fillTodayViews(Context context, RemoteViews views, NowWeather data) {
        NowWeather.TodayWeather today = data.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));
        views.setTextViewText(R.id.t_date_pre, "周");
        views.setTextViewText(R.id.t_date, getTodayWeekName());
        NowWeather.Current current = data.getCurrent();
        if (current != null) {
            views.setTextViewText(R.id.today_w_info, current.getWeather());
            views.setTextViewText(R.id.today_w_temp, current.getTemperature() + "°");
            // An exception from the background lookup is swallowed, so unknown weather text keeps
            // the layout's existing background.
            try {
                views.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackgroundResId(current.getWeather()));
            } catch (Exception e) {
                // ignore
            }
        }
        // The rain probability appears only when the day asks for it. Otherwise the text is set to
        // empty.
        if (today.showDayRainProb()) {
            views.setTextViewText(R.id.tvToday_day_weather, today.getRainProb());
        } else {
            views.setTextViewText(R.id.tvToday_day_weather, "");
        }
        int todayDayWeatherIcon = WeatherIconMapper.getIconResId(today.getDayWeatherCode());
        views.setImageViewResource(R.id.today_day_weather, todayDayWeatherIcon);
    }

    /**
     * Requires data.getTomorrow() to be non-null. The weekday is split into the fixed prefix view
     * and a single-character name, as for today.
     */
    private static void fillTomorrowViews(Context context, RemoteViews views, NowWeather data) {
        NowWeather.TomorrowWeather tomorrow = data.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()));
        views.setTextViewText(R.id.tm_date, getTomorrowWeekName());
        views.setTextViewText(R.id.tm_date_pre, "周");
        if (tomorrow.showDayRainProb()) {
            views.setTextViewText(R.id.tvTomorrow_day_weather, tomorrow.getRainProb());
        } else {
            views.setTextViewText(R.id.tvTomorrow_day_weather, "");
        }
        int tomorrowDayWeatherIcon = WeatherIconMapper.getIconResId(tomorrow.getDayWeatherCode());
        views.setImageViewResource(R.id.tomorrow_day_weather, tomorrowDayWeatherIcon);
    }

    /**
     * Only does anything when the cached JSON is non-empty and UpdateNotificationWorker has not
     * run within 80 minutes (4,800,000 ms). Math.abs also treats a last-run time in the future as
     * stale. It then shows the launch notification if both the preference and system notifications
     * allow it, otherwise it starts WidgetService. Either way it schedules notices.
     */
    public static void refreshIfStale(AddedRegion region, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 如果80分钟内没有执行过更新，则执行更新
        if (Math.abs(currentTimeMillis - UpdateNotificationWorker.lastUpdateMillis) > 80 * 60 * 1000 && !TextUtils.isEmpty(region.nowWeatherJson)) {
            DebugLogUtil.debug(widgetTag, "updateAppWidget.....2");

            boolean notificationLaunchOn = AppPrefs.getBoolean2("notification_launch_is_on", true);
            if (notificationLaunchOn && NotificationPrompter.isSystemNotificationEnabled()) {
                NowWeatherWidget.showLaunchNotification(context, region);
            } else {
                WidgetService.startService(context, true);
            }
            NoticeScheduler.schedule(context);
        }
    }

    /**
     * Entry point for one widget instance. "fresh" forces a network load, skipping the cache, and
     * "is_click" marks a user-initiated refresh.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean fresh, boolean is_click) {
        reportDau();

        if (is_click) {
            WidgetAnalytics.trackFreshClick(widgetTag);
        }

        DebugLogUtil.debug(widgetTag, "updateAppWidget.....");

        // Starting an activity from a broadcast context requires FLAG_ACTIVITY_NEW_TASK.
        if (is_click && AppConfigHelper.isInactiveForDay()) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
            context.startActivity(intent);
        }

        // A new RemoteViews is built on each call, so every text, visibility and click handler the
        // layout needs has to be set again here or in the callbacks.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_change_4_2_vivo);

        // The user_auth preference switches between the weather content and the not-yet-authorized
        // prompt.
        boolean auth_suc = AppPrefs.getBoolean2("user_auth", false);
        if (auth_suc) {
            views.setViewVisibility(R.id.auth_content, View.VISIBLE);
            views.setViewVisibility(R.id.auth_content2, View.VISIBLE);
            views.setViewVisibility(R.id.auth_title, View.VISIBLE);
            views.setViewVisibility(R.id.auth_deliver, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_title, View.GONE);
            views.setViewVisibility(R.id.unauth_des, View.GONE);
            views.setViewVisibility(R.id.unauth_btn, View.GONE);

            RegionListCallback listCallback = new RegionListCallback(
                    views,
                    context,
                    fresh,
                    appWidgetManager,
                    appWidgetId
            );
            // The callback shares this views object. The date labels and click handlers set below
            // reach the host with whichever push happens last, either the callback's own or the
            // one at the end of this method.
            RegionAndWeatherModel.getInstance().loadAddedRegions(listCallback, false);

            views.setTextViewText(R.id.today_day_t, "今天 " + DateUtil.formatToday() + " " + DateUtil.getWeekText(DateUtil.getCurrentDate()));
            views.setTextViewText(R.id.tomorrow_day_t, "明天 " + DateUtil.getTomorrowDate(new Date()) + " " + DateUtil.getWeekText(DateUtil.nextDay(new Date())));


            String url = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
            views.setOnClickPendingIntent(R.id.nowweather_widget, buildClickIntent(context, appWidgetId, url, false, false, null));
            views.setOnClickPendingIntent(R.id.expire_ll, buildClickIntent(context, appWidgetId, url, false, false, null));

            // Rearms the 30-minute alarm on every authorized update. Because the PendingIntent is
            // the same, the earlier alarm is replaced rather than stacked.
            scheduleAlarm(context, 0);
        } else {
            views.setViewVisibility(R.id.auth_content, View.GONE);
            views.setViewVisibility(R.id.auth_content2, View.GONE);
            views.setViewVisibility(R.id.auth_title, View.GONE);
            views.setViewVisibility(R.id.auth_deliver, View.GONE);
            views.setViewVisibility(R.id.unauth_title, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_des, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_btn, View.VISIBLE);

            try {
                // The unauthorized layout always gets the background for sunny weather, and a
                // lookup failure is ignored.
                views.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackgroundResId("晴"));
            } catch (Exception e) {
                // ignore
            }

            // The prompt button opens the same home link the authorized widget uses.
            PendingIntent clickIntent = NowWeatherWidgetVivo.buildActivityPendingIntent(context, appWidgetId, AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget", false);
            views.setOnClickPendingIntent(R.id.unauth_btn, clickIntent);
        }

        // Pushes the views for both branches. In the authorized branch the region callback may
        // push again with weather data.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Always ends in applyRegionWeather. A failed response renders whatever is cached in the
     * region. A successful one first stamps refreshTime and updateTime, stores the weather and
     * forecast JSON on the region and saves it.
     */
    static void applyWeatherResult(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region, ApiResponse<NowWeather> response) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        // Uses the same three-part null test as WeatherCallback.call, so analytics and rendering
        // agree on what a failure is.
        if (response == null || response.data == null || response.data.getCurrent() == null) {
            WidgetAnalytics.trackRefreshResult(false);
            applyRegionWeather(context, appWidgetManager, appWidgetId, views, region);
            return;
        }
        WidgetAnalytics.trackRefreshResult(true);

        region.refreshTime = System.currentTimeMillis();
        region.updateTime = System.currentTimeMillis();
        Type type = new TypeToken<NowWeather>() {
        }.getType();
        Gson gson = new GsonBuilder().create();
        String toJson = gson.toJson(response.data, type);
        DebugLogUtil.debug(widgetTag, "getSelectedRegionWeather..." + toJson);
        region.setWeatherJson(toJson);

        Type type2 = new TypeToken<List<Weather15DayBean>>() {
        }.getType();
        Gson gson2 = new GsonBuilder().create();
        // Gson serializes a null list as the text "null", which is not empty. That is why the list
        // itself is also checked before the forecast is replaced.
        String toJson2 = gson2.toJson(response.data.getDay15List(), type2);
        DebugLogUtil.debug(widgetTag, "SelectedRegion15DayWeather..." + toJson2);
        if (response.data.getDay15List() != null && !TextUtils.isEmpty(toJson2)) {
            region.setForecastJson(toJson2);
        }
        // Saves the updated region, then renders from the stored JSON so the success and fallback
        // paths draw the same way.
        RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);

        applyRegionWeather(context, appWidgetManager, appWidgetId, views, region);
    }

    /**
     * Parses the region's stored JSON and fills every weather view, then pushes. With no JSON, it
     * pushes with the broadcast area hidden. In both cases it ends with refreshIfStale.
     */
    static void applyRegionWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            NowWeather data = gson.fromJson(region.nowWeatherJson, NowWeather.class);
            NowWeatherWidget.bindAlarmAndAirQuality(views, data, false);
            String alarmGotoUrl = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
            // The alarm link uses the same home URL as the widget's main click, which is built
            // with request code appWidgetId. The offset keeps FLAG_UPDATE_CURRENT from writing
            // this intent's region extras onto that one.
            PendingIntent alarmPendingIntent = buildClickIntent(context, appWidgetId + 781, alarmGotoUrl, false, true, region);
            views.setOnClickPendingIntent(R.id.alarm_tv, alarmPendingIntent);
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            fillRegionViews(views, region);
            fillTodayViews(context, views, data);
            fillTomorrowViews(context, views, data);

            // Puts the region id into the deep link so the voice broadcast opens on this region,
            // with position 0 and widget id 421cv.
            String deepLinkString = AppConfigUtil.getConfigValue(context, "scheme") + "://" + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId=" +
                    region.getRegionId() + "&voicePlayingPosition=0&voiceWidgetId=421cv";

            DebugLogUtil.debug(widgetTag, "deeplinkString:" + deepLinkString);
            // Passes bVoiceWidget as true, so the intent carries from=421cv.
            PendingIntent pendingIntent = buildClickIntent(context, appWidgetId, deepLinkString, true, false, null);
            views.setOnClickPendingIntent(R.id.broadcast_view, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);

            // Called after every successful render, separately from the staleness-based call in
            // refreshIfStale.
            NowWeatherWidget.showLaunchNotification(context, region);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // Runs after both branches, but refreshIfStale returns without acting when the region has
        // no cached JSON.
        refreshIfStale(region, context);
    }

    /**
     * Updates each id in turn with the same flags. An empty array does nothing.
     */
    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean is_click) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, fresh, is_click);
        }
    }

    /**
     * Type 0 schedules one alarm 1,800,000 ms (30 minutes) ahead on the RTC clock, which does not
     * wake the device. Any other type cancels the pending alarm, matched through the identical
     * PendingIntent.
     */
    private static void scheduleAlarm(Context context, int type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = buildAlarmIntent(context);
        if (type == 0) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 30 * 60 * 1000, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Called when the first instance of this widget is added. It records analytics, notifies
     * HomeManager and schedules notices.
     */
    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        EventReporter.report("yuanziComponentsTimely4*2");
        HomeManager.getInstance().onWidgetAdded();

        NoticeScheduler.schedule(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks first. An ACTION_APPWIDGET_UPDATE therefore runs onUpdate and also
        // starts WidgetService below.
        super.onReceive(context, intent);
        DebugLogUtil.debug(widgetTag, "onReceive....i" + intent.getAction());
        // The pin-result broadcast is accepted but needs no action here.
        if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {

        } else if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
            WidgetAnalytics.trackAlarmUpdate();
            // The alarm intent sets "fresh" to true, so timed updates skip the cache. clickFresh
            // defaults to false when absent.
            boolean fresh = intent.getBooleanExtra("fresh", false);
            boolean clickFresh = intent.getBooleanExtra("clickFresh", false);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisAppWidget = new ComponentName(context, NowWeatherWidgetChange4_2Vivo.class);
            // Looks up every placed instance of this provider, so one broadcast refreshes all of
            // them.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
            updateAppWidgets(context, appWidgetManager, appWidgetIds, fresh, clickFresh);
        } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            WidgetService.startService(context, true);
        } else if (intent.getAction().equals("cancel_rain_snow_ball")) {
            LauncherManager.getInstance().cancelRainSnowBall();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAnalytics.trackWidgetUpdate(widgetTag);

        // There may be multiple widgets active, so update all of them
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        scheduleAlarm(context, 1);
        NoticeScheduler.cancel(context);
    }

}
