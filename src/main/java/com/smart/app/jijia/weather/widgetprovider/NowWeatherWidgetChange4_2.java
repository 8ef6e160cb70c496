/*
 * Keeps a 4x2 home-screen weather widget showing the first saved region's current, today and
 * tomorrow weather. Updates arrive from the system update, from a self-scheduled 30-minute alarm
 * broadcast, or from the refresh button, and each reaches updateWidgetInstance once per widget id.
 * That method sets date labels, click targets and the next alarm, then loads saved regions
 * asynchronously and picks one path: render cached JSON, locate the device first, or request fresh
 * weather. Fetched results are written back into the region and drawn by renderRegion. The static
 * timestamps are shared by all widget ids in the process and throttle the refresh animation and
 * launch notifications.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.AppPrefs;

import app.auth.MainThreadTask;

import app.notify.NotificationPrompter;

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
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import analytics.EventReporter;

import analytics.EventTracker;

import app.config.ConfigManager;

import app.config.RegionAndWeatherModel;

import app.config.RegionChangeListener;

import notice.NoticeScheduler;

import config.AppConfigHelper;

import icon.WeatherIconMapper;

import location.LocationHelper;

import region.RegionRepository;

import api.ApiResponse;

import stats.WidgetAnalytics;

import task.BackgroundTask;

import task.IoExecutor;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 实现App Widget功能
 */
public class NowWeatherWidgetChange4_2 extends AppWidgetProvider {
    /**
     * Used both as the log tag and as the identifier passed to WidgetAnalytics for system updates
     * and refresh clicks.
     */
    public static String TAG = "NowWeatherWidget2";

    /**
     * Written by bindRegionHeader: the region's refreshTime, or its updateTime when refreshTime is
     * 0. Static, so the last widget rendered wins.
     */
    public static long lastUpdateTime;
    /**
     * Stamped when a forced refresh starts; WeatherResultCallback measures from it to keep the
     * spinning icon up for about one second. Static, so a refresh on another widget id overwrites
     * it.
     */
    static long lastFreshTime;
    /**
     * Time of the last launch notification, used by notifyLaunchIfDue to allow at most one per
     * hour. It starts at 0 in each new process, so the first check always passes.
     */
    public static long lastNotifyTime;
    private PendingIntent alarmIntent = null;

    private boolean isRefreshing = false;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A system update passes false for both flags, so a same-day fresh cache can be drawn
        // without a network request.
        WidgetAnalytics.onWidgetUpdate(TAG);
        // 遍历所有窗口小部件ID并更新
        updateAllWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance of this widget is placed.
        EventReporter.onWidgetEnabled("yuanshengComponentsTimely4*2");
        HomeManager.getInstance().onWidgetAdded();
        // 启动通知提醒
        NoticeScheduler.start(context);
    }

    @Override
    public void onDisabled(Context context) {
        // Passing 1 cancels the pending 30-minute alarm. cancel finds it because
        // createAlarmPendingIntent always rebuilds the same intent (same class, action and request
        // code 0).
        setUpdateAlarm(context, 1);
        // 停用通知提醒
        NoticeScheduler.cancel(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent i) {
        // The base class dispatches standard widget broadcasts to onUpdate and the other
        // callbacks. ACTION_APPWIDGET_UPDATE therefore runs onUpdate and also starts WidgetService
        // in the branch below.
        super.onReceive(context, i);
        DebugLogUtil.debug(TAG, "onReceive....i" + i.getAction());
        if (i.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
            // 固定小部件的结果不做处理
        } else if (i.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
            // Alarm broadcasts carry no widget ids, so every id of this provider is looked up
            // again. The alarm intent built below sets fresh to true, so a scheduled update never
            // uses the cache.
            WidgetAnalytics.onAlarmUpdate();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NowWeatherWidgetChange4_2.class));
            updateAllWidgets(context, appWidgetManager, appWidgetIds, i.getBooleanExtra("fresh", false), i.getBooleanExtra("clickFresh", false));
        } else if (i.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            WidgetService.startService(context, true);
        } else if (i.getAction().equals("cancel_rain_snow_ball")) {
            LauncherManager.getInstance().cancelRainSnowBall();
        }
    }

    /**
     * Each id gets its own RemoteViews and its own asynchronous load; an empty array does nothing.
     */
    public static void updateAllWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean isFresh, boolean isClickFresh) {
        // 一个小部件实例对应一个重写方法
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            updateWidgetInstance(context, appWidgetManager, appWidgetId, isFresh, isClickFresh);
        }
    }

    /**
     * Example: on a Wednesday DAY_OF_WEEK is 4, so index 3 is returned.
     */
    public static String getTodayWeekName() {
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK); // 1 (Sunday) to 7 (Saturday)
        return WEEK_NAMES[dayOfWeek - 1];
    }

    public static String getTomorrowWeekName() {
        Calendar c = Calendar.getInstance();
        // Adding a day wraps the week: on a Saturday (7) tomorrow is Sunday (1), giving index 0.
        c.add(Calendar.DAY_OF_MONTH, 1); // 获取明天的日期
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK); // 1 (Sunday) to 7 (Saturday)
        return WEEK_NAMES[dayOfWeek - 1];
    }


    /**
     * Steps that don't need data run synchronously and end in updateAppWidget. The region callback
     * later pushes the same views object again with weather data, or with the broadcast entry
     * hidden when there are no regions.
     */
    public static void updateWidgetInstance(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isFresh, boolean isClickFresh) {
        // Sends the daily-active event at most once per calendar day.
        reportWidgetDau();
        if (isClickFresh) {
            WidgetAnalytics.onClickRefresh(TAG);
        }
        DebugLogUtil.debug(TAG, "updateAppWidget.....");
        if (isClickFresh) {
            // A refresh click from a user inactive for a day also opens the main screen without
            // the splash ad. The widget still refreshes afterwards.
            if (AppConfigHelper.isInactiveForDay()){
                // 拉起APP
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is needed because the activity is started from a receiver context, not
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("showSplashAd", false);
                context.startActivity(intent);
            }
        }

        // This single RemoteViews is shared by the code below and by the asynchronous callbacks,
        // so every later updateAppWidget pushes everything set on it so far.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_change_4_2);
        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> items) {

                // Only the first saved region is shown, whatever its location type.
                if (items.size() > 0) {
                    AddedRegion region = items.get(0);
                    DebugLogUtil.debug(TAG, "updateAppWidget..region:" + region);
                    DebugLogUtil.debug(TAG, "updateAppWidget..region:" + region.areaId);
                    String today = DateUtil.getTodayDateString();
                    // Both dates are compared as strings, so a cache written late yesterday fails
                    // the same-day test just after midnight.
                    String regionDate = DateUtil.formatDateString(region.updateTime);
                    views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidgetChange4_2.class));
                    // A forced refresh swaps the button for the animation and stamps
                    // lastFreshTime. renderRegion and onWeatherLoaded switch it back.
                    if (isFresh) {
                        lastFreshTime = System.currentTimeMillis();
                        views.setViewVisibility(R.id.fresh, View.GONE);
                        views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.fresh, View.VISIBLE);
                        views.setViewVisibility(R.id.fresh_anim, View.GONE);
                    }
                    // The cache is drawn only when all four hold: not forced, JSON present,
                    // updated today, and ConfigManager still considers updateTime fresh. Otherwise
                    // one of the two loading branches runs.
                    if (!isFresh && !TextUtils.isEmpty(region.nowWeatherJson) && today.equals(regionDate)
                            && ConfigManager.getInstance().isCacheFresh(region.updateTime)) {
                        // 不用更新
                        renderRegion(context, appWidgetManager, appWidgetId, views, region);
                    } else if (NowWeatherWidget.shouldLocateInBackground(isFresh, region)) {
                        // 先定位，然后根据定位结果判断是否刷新天气数据
                        LocationHelper localtionHelper = new LocationHelper();
                        localtionHelper.startLocation(new LocationHelper.LocationListener() {
                            @Override
                            public void onLocationSuccess(AddedRegion located) {
                                // A saved region without coordinates always goes through region
                                // resolution. With coordinates, a distance of 1000 or less, 1000
                                // included, keeps the saved region and skips the lookup.
                                if (region.hasLatLng()) {
                                    // 判断两个经纬度距离是否超过1公里
                                    LatLng locLatLng = new LatLng(located.getLatitude(), located.getLongitude());
                                    LatLng regionLatLng = new LatLng(region.getLatitude(), region.getLongitude());
                                    double distance = Ditu.distanceBetween(regionLatLng, locLatLng);
                                    if (!(distance > 1000)) {
                                        // 定位到的经纬度，距离天气经纬度没有发生太大变化
                                        loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 0);
                                        return;
                                    }
                                }
                                // 根据定位结果获取城市
                                new RegionRepository().resolveRegion(located, new RegionChangeListener() {
                                    @Override
                                    public void onRegionUnchanged(AddedRegion region) {
                                        loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 0);
                                    }

                                    @Override
                                    public void onRegionChanged(AddedRegion region) {
                                        // 定位的城市发生变化了
                                        // 刷新天气数据
                                        DebugLogUtil.debug(TAG, "111updateAppWidget..region:" + region);
                                        DebugLogUtil.debug(TAG, "111updateAppWidget..region:" + region.areaId);
                                        loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 1);
                                    }

                                    @Override
                                    public void onFailed() {
                                        loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 2);
                                    }
                                });
                            }

                            @Override
                            public void onLocationFailed(String errorCode, String errorMsg) {
                                // Location failure still loads weather for the saved region,
                                // tagged as source 2.
                                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                                // 定位失败，直接刷新
                                loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 2);
                            }
                        });
                    } else {
                        // Reached when the cache can't be used and no background location is
                        // wanted: fetch for the saved region directly.
                        loadWeatherAndRefresh(region, isFresh, context, views, appWidgetManager, appWidgetId, 0);
                    }

                } else {
                    // With no saved region, only the broadcast entry is hidden; the rest of the
                    // layout keeps whatever it showed before.
                    views.setViewVisibility(R.id.broadcast_view, View.GONE);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
            }
        }, false);

        // 设置今天和明天的日期
        String timeString = "今天 " + DateUtil.getTodayDateText() + " " + DateUtil.formatDayLabel(DateUtil.getToday());
        // Date labels are rewritten on every update, so they roll over at midnight even when the
        // weather comes from cache.
        views.setTextViewText(R.id.today_day_t, timeString);
        String timeString2 = "明天 " + DateUtil.getNextDayDateText(new Date()) + " " + DateUtil.formatDayLabel(DateUtil.getNextDay(new Date()));
        views.setTextViewText(R.id.tomorrow_day_t, timeString2);

        // 获取scheme
        String schemeConfig = AppConfigUtil.getConfigValue(context, "scheme");
        // If the configured scheme makes an unparsable URI, createActivityPendingIntent falls back
        // to an explicit MainActivity intent.
        String deeplinkString = schemeConfig + "internal://home/?from=widget";

        views.setOnClickPendingIntent(R.id.nowweather_widget, createActivityPendingIntent(context, appWidgetId, deeplinkString, false, false, null));
        // The expired banner opens the same home target as the widget body.
        views.setOnClickPendingIntent(R.id.expire_ll, createActivityPendingIntent(context, appWidgetId, deeplinkString, false, false, null));

        // The alarm is one-shot and rebuilt identically, so each update replaces the pending one.
        // The chain continues only while updates keep running; onDisabled breaks it.
        setUpdateAlarm(context, 0);

        // 告诉AppWidgetManager执行更新
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    /**
     * 创建打开Activity的PendingIntent
     * Create a pending intent to open an Activity
     *
     * @param context          上下文
     * @param appWidgetId      部件ID
     * @param deepLinkPathLink ActivityPath的深层链接
     * @param fromBroadcast    是否来自播报入口
     * @return PendingIntent对象
     */
    private static PendingIntent createActivityPendingIntent(Context context, int appWidgetId, String deepLinkPathLink, boolean fromBroadcast, boolean showCityInfo, AddedRegion region) {
        // The intent is parsed from the deep link with URI_INTENT_SCHEME. fromBroadcast only
        // switches the "from" extra. showCityInfo adds the "to" and "city_info" extras, so region
        // may be null when it is false.
        Intent launchIntent = null;
        try {
            launchIntent = Intent.parseUri(deepLinkPathLink, Intent.URI_INTENT_SCHEME);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            launchIntent = new Intent(context, MainActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntent.putExtra("showSplashAd", false);
        }
        if (fromBroadcast) {
            launchIntent.putExtra("from", "421c");
        } else {
            launchIntent.putExtra("from", "420c");
        }
        if (showCityInfo) {
            launchIntent.putExtra("to", 2);
            launchIntent.putExtra("city_info", region);
        }

        // From Android 12 a mutability flag is required. FLAG_UPDATE_CURRENT replaces the extras
        // of an existing matching PendingIntent instead of keeping the old ones.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, appWidgetId, launchIntent, flags);
    }

    /**
     * The fixed action and request code 0 make every call yield the same PendingIntent, which lets
     * set replace the previous alarm and cancel find it. The fresh extra forces a network refresh
     * when it fires.
     */
    private static PendingIntent createAlarmPendingIntent(Context context) {
        Intent testIntent = new Intent(context, NowWeatherWidgetChange4_2.class);
        testIntent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        testIntent.putExtra("fresh", true);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(context, 0, testIntent, flags);
    }

    private static void setUpdateAlarm(Context context, int canceled) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = createAlarmPendingIntent(context);
        // 0 arms the alarm; any other value cancels it. RTC is not a wakeup type, so while the
        // device sleeps the broadcast waits until it next wakes. 1800000 ms is 30 minutes.
        if (canceled == 0) {
            // 30m
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1800000L, alarmIntent);
        } else {
            mgr.cancel(alarmIntent);
        }
    }

    /**
     * The request is asynchronous. WeatherResultCallback carries everything needed to finish the
     * render, and refreshSource only reaches analytics.
     */
    static void loadWeatherAndRefresh(AddedRegion region, boolean isFresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, int refreshSource) {
        long loadStart = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true, 1, new WeatherResultCallback(region, refreshSource, isFresh, context, views, appWidgetManager, appWidgetId), loadStart, 2);
    }

    /**
     * The shown time prefers refreshTime over updateTime. Example: refreshTime 0 and updateTime
     * set, so updateTime is shown and stored in lastUpdateTime. An expired time shows the banner
     * and hides v1 and v2. Only located regions get the location icon.
     */
    private static void bindRegionHeader(RemoteViews views, AddedRegion region) {
        views.setTextViewText(R.id.city_name, region.cityName);
        views.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(region.refreshTime == 0 ? region.updateTime : region.refreshTime) + "更新");
        lastUpdateTime = region.refreshTime;
        lastUpdateTime = lastUpdateTime == 0 ? region.updateTime : lastUpdateTime;
        if (DateUtil.isExpired(lastUpdateTime)) {
            views.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            views.setViewVisibility(R.id.v1, View.GONE);
            views.setViewVisibility(R.id.v2, View.GONE);
        } else {
            views.setViewVisibility(R.id.expire_ll, View.GONE);
            views.setViewVisibility(R.id.v1, View.VISIBLE);
            views.setViewVisibility(R.id.v2, View.VISIBLE);
        }
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, region.locationType.intValue() == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * If current is null, the current text and background keep their previous values, while
     * today's range, weekday, rain text and icon are still set.
     */
    private static void bindTodayWeather(Context context, RemoteViews views, NowWeather bean) {
        NowWeather.TodayWeather todayWeather = bean.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));
        views.setTextViewText(R.id.t_date, getTodayWeekName());

        NowWeather.Current current = bean.getCurrent();
        if (current != null) {
            views.setTextViewText(R.id.today_w_info, current.getWeather());
            views.setTextViewText(R.id.today_w_temp, current.getTemperature() + "°");

            // 设置背景图片
            try {
                // The background follows the current weather. Any exception is ignored and the
                // previous image stays.
                views.setImageViewResource(R.id.bg_image, WeatherIconMapper.getWeatherBackground(current.getWeather()));
            } catch (Exception e) {
            }
        }
        // 设置今日天气显示对应的icon
        if (todayWeather.showDayRainProb()) {
            // The rain text is cleared rather than left alone, because the reused views could
            // otherwise still show an old probability.
            views.setTextViewText(R.id.tvToday_day_weather, todayWeather.getRainProb());
        } else {
            views.setTextViewText(R.id.tvToday_day_weather, "");
        }
        views.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getWeatherIcon(todayWeather.getDayWeatherCode()));
    }

    /**
     * Mirrors the today binding for tomorrow, without a current-conditions section.
     */
    private static void bindTomorrowWeather(Context context, RemoteViews views, NowWeather bean) {
        NowWeather.TomorrowWeather tomorrowWeather = bean.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrowWeather.getDayTemperature(), tomorrowWeather.getNightTemperature()));
        views.setTextViewText(R.id.tm_date, getTomorrowWeekName());
        if (tomorrowWeather.showDayRainProb()) {
            views.setTextViewText(R.id.tvTomorrow_day_weather, tomorrowWeather.getRainProb());
        } else {
            views.setTextViewText(R.id.tvTomorrow_day_weather, "");
        }
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getWeatherIcon(tomorrowWeather.getDayWeatherCode()));
    }

    /**
     * The stored date string is compared with today's date in the default time zone. Calls at
     * 08:00 and 20:00 on one day send one event, and the first call the next day sends another.
     */
    public static void reportWidgetDau() {
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String lastDate = AppPrefs.getString("widget_dau_last_stats_date", "");
        if (!nowDate.equals(lastDate)) {
            AppPrefs.putString("widget_dau_last_stats_date", nowDate);
            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_dau", DataMap.create().put("situation", "default").put("sence", "yuanshengComponentsTimely4*2"));
        }
    }

    /**
     * Resets the refresh icon, then either binds the parsed JSON and pushes, or hides the
     * broadcast entry and pushes. Either way it ends with the stale-notification check. The JSON
     * branch may reach notifyLaunchIfDue twice in one call, but its hourly throttle lets only the
     * first through.
     */
    static void renderRegion(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            NowWeather bean = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
            NowWeatherWidget.bindAlarmAndAirQuality(views, bean, true);
            // 预警信息
            // 获取scheme
            String schemeConfig = AppConfigUtil.getConfigValue(context, "scheme");
            String deeplinkString = schemeConfig + "internal://home/?from=widget";
            // The offset of 781 keeps this PendingIntent apart from the body click. Both intents
            // have the same data and differ only in extras, so with the same request code
            // FLAG_UPDATE_CURRENT would give the body click this city_info extra. Example: widget
            // 5 uses 786.
            views.setOnClickPendingIntent(R.id.alarm_tv, createActivityPendingIntent(context, appWidgetId + 781, deeplinkString, false, true, region));

            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            bindRegionHeader(views, region);
            bindTodayWeather(context, views, bean);
            bindTomorrowWeather(context, views, bean);
            // 语音播报入口
            // 获取scheme
            String schemeConfig1 = AppConfigUtil.getConfigValue(context, "scheme");

            // The URI has the form scheme + "://" + target +
            // "?from=widget&voiceRegionId=<id>&voicePlayingPosition=0&voiceWidgetId=421". Its data
            // differs from the home link, so it stays a separate PendingIntent despite sharing
            // appWidgetId as its request code.
            String deeplinkString1 = schemeConfig1 + "://" + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId=" +
                    region.getRegionId() + "&voicePlayingPosition=0&voiceWidgetId=421";
            DebugLogUtil.debug(TAG, "deeplinkString:" + deeplinkString1);
            views.setOnClickPendingIntent(R.id.broadcast_view, createActivityPendingIntent(context, appWidgetId, deeplinkString1, true, false, null));
            // 告诉AppWidgetManager执行更新
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // 通知启动APP
            notifyLaunchIfDue(context, region);
        } else {
            // 隐藏语音播报入口
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        refreshNotificationIfStale(region, context);
    }

    /**
     * Failure means a null result, a null data or a null current; the widget then falls back to
     * the region's cached data. On success the region is updated, saved and rendered from the new
     * JSON.
     */
    static void onWeatherLoaded(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion region, ApiResponse<NowWeather> result) {

        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (result == null || result.data == null || (result.data != null && result.data.getCurrent() == null)) {
            // 返回结果为空，用已缓存的数据刷新界面
            WidgetAnalytics.onRefreshResult(false);
            renderRegion(context, appWidgetManager, appWidgetId, views, region);
            return;
        } else {
            WidgetAnalytics.onRefreshResult(true);
        }
        // Both times are set to now, so the header shows the fetch time and the same-day cache
        // test passes on later updates today.
        region.refreshTime = System.currentTimeMillis();
        region.updateTime = System.currentTimeMillis();
        String nowWeatherJson = new GsonBuilder().create().toJson(result.data, NowWeather.class);
        DebugLogUtil.debug(TAG, "getSelectedRegionWeather..." + nowWeatherJson);
        region.setWeatherCache(nowWeatherJson);
        //15天天气
        Type type3 = new TypeToken<List<Weather15DayBean>>() {
        }.getType();
        // Gson turns a null list into the text "null", which is not empty, so the list itself is
        // checked for null before the 15-day cache is overwritten.
        String weather15DayBeanJson = new GsonBuilder().create().toJson(result.data.getDay15List(), type3);
        DebugLogUtil.debug(TAG, "SelectedRegion15DayWeather..." + weather15DayBeanJson);
        if (result.data.getDay15List() != null && !TextUtils.isEmpty(weather15DayBeanJson)) {
            region.setDay15Weather(weather15DayBeanJson);
        }
        // 保存更新后的城市数据
        RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
        renderRegion(context, appWidgetManager, appWidgetId, views, region);
    }

    /**
     * Holds the render context for the asynchronous weather request and decides whether the result
     * is drawn at once or after the minimum animation time.
     */
    static class WeatherResultCallback extends MainThreadTask<ApiResponse<NowWeather>> {
        private final AddedRegion region;
        private final int refreshSource;
        private final boolean isFresh;
        private final Context context;
        private final RemoteViews views;
        private final AppWidgetManager appWidgetManager;
        private final int appWidgetId;

        WeatherResultCallback(AddedRegion region, int refreshSource, boolean isFresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.region = region;
            this.refreshSource = refreshSource;
            this.isFresh = isFresh;
            this.context = context;
            this.views = views;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;
        }

        @Override
        public void call(@Nullable ApiResponse<NowWeather> result) {
            // Uses the same success test as onWeatherLoaded, so analytics and rendering agree.
            if (result != null && result.data != null && result.data.getCurrent() != null) {
                WidgetAnalytics.onWeatherLoadSuccess(false, region.locationType, refreshSource);
            } else {
                WidgetAnalytics.onWeatherLoadFailed(false, region.locationType, refreshSource);
            }

            // 每次刷新最少保持 X 毫秒的刷新图标，避免刷新过快导致视觉无感知
            long currTimeDurMin = System.currentTimeMillis() - lastFreshTime;
            boolean onlyRefreshIcon = isFresh && currTimeDurMin <= 999;
            if (onlyRefreshIcon) {
                // 等到刷新开始 1s 后再更新界面
                IoExecutor.getInstance().execute(new MinDurationTask(currTimeDurMin, result));
            } else {
                onWeatherLoaded(context, views, appWidgetManager, appWidgetId, region, result);
            }
        }

        /**
         * Sleeps on the I/O executor so the wait never blocks the main thread. elapsed is at most
         * 999 here, so the sleep lasts at least 1 ms.
         */
        class MinDurationTask extends BackgroundTask {
            private final long elapsed;
            private final ApiResponse<NowWeather> result;

            MinDurationTask(long elapsed, ApiResponse<NowWeather> result) {
                this.elapsed = elapsed;
                this.result = result;
            }

            @Override
            protected void doInBackground() {
                try {
                    Thread.sleep(1000 - elapsed);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // The render is posted back to the main looper instead of running on the I/O
                // worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onWeatherLoaded(context, views, appWidgetManager, appWidgetId, region, result);
                    }
                });
            }
        }
    }

    /**
     * Runs after each render. It acts only when more than 4800000 ms (80 minutes) separate now
     * from the worker's last update and the region has cached weather. Math.abs makes a clock set
     * backwards count as stale too.
     */
    public static void refreshNotificationIfStale(AddedRegion region, Context context) {

        // 检测更新通知
        long notifyDurationMillis = System.currentTimeMillis() - UpdateNotificationWorker.lastUpdateMillis;
        // 设定判断条件点为4800s
        if (Math.abs(notifyDurationMillis) > 4800000L && !TextUtils.isEmpty(region.nowWeatherJson)) {
            // 若启动通知启动，则发送通知消息
            DebugLogUtil.debug(TAG, "updateAppWidget.....2");
            // The preference defaults to on. If it or the system permission is off, WidgetService
            // is started instead of a notification.
            boolean notificationLaunchIsOn = AppPrefs.getBoolean("notification_launch_is_on", Boolean.TRUE);
            if (notificationLaunchIsOn && NotificationPrompter.isSystemNotificationEnabled()) {
                notifyLaunchIfDue(context, region);
            } else {
                WidgetService.startService(context, true);
            }
            // 重新发起动态通知栏闹钟
            NoticeScheduler.start(context);
        }
    }

    /**
     * 3600000 ms is one hour. Math.abs also lets a backwards clock change of an hour or more
     * through. Example: a notification at 10:00 blocks further ones until 11:00.
     */
    public static void notifyLaunchIfDue(Context context, AddedRegion region) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastNotifyTime) >= 3600000L) {
            AppLaunchNotificationHelper notificationHelper = new AppLaunchNotificationHelper(context);
            notificationHelper.showNotification(region);
            lastNotifyTime = now;
        }
    }
}
