/*
 * Renders a 4x2 weather home-screen widget and keeps it refreshed. Update broadcasts and its own
 * 30-minute alarm reach updateAppWidget once per widget instance. That method pushes either a
 * sign-in prompt or the authorised layout. For the authorised layout, it hands the same
 * RemoteViews to RegionListCallback, which loads saved regions and either binds cached weather or
 * fetches new weather. Fetched results return through WeatherCallback to applyWeatherResult, which
 * stores them and then calls bindRegionWeather. The static lastFreshTime is shared with those
 * callbacks so the refresh spinner stays up for a minimum time.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.AppPrefs;

import app.notify.NotificationPrompter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import analytics.EventTracker;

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
import com.smart.app.jijia.weather.utils.DeviceInfo;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

import icon.WeatherIconMapper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.config.RegionAndWeatherModel;

import notice.NoticeScheduler;

import api.ApiResponse;

import stats.WidgetAnalytics;

public class NowWeatherWidgetVivo extends AppWidgetProvider {


    /**
     * Tag for debug logs, also read by RegionListCallback and passed to the analytics hooks as the
     * widget's identity.
     */
    public static String logTag = "NowWeatherWidgetvivo";
    public static long lastShownTime = 0;
     /**
      * Set by RegionListCallback when a forced refresh starts; WeatherCallback subtracts it from
      * the response time to decide whether to delay showing the result.
      */
     static long lastFreshTime = 0;


    /**
     * Only read in onEnabled, where it picks "setting" or "popup" as the "from" value of the
     * add-widget event.
     */
    public static boolean fromSetting = true;

    private PendingIntent pendingIntent = null;
    private boolean isRefreshing = false;

    /**
     * Builds the tap action that opens the app. The deep link is parsed as an intent URI and
     * limited to this package; if parsing fails, it falls back to MainActivity with the same flags
     * and extras. Callers pass the widget id as requestCode, so each widget instance keeps its own
     * PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras on an existing one.
     */
    public static PendingIntent buildActivityPendingIntent(Context context, int requestCode, String deeplinkString
            , boolean isVoice) {
        Intent intent;

        try {
            intent = Intent.parseUri(deeplinkString, Intent.URI_INTENT_SCHEME);
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        // The "from" extra separates taps on the voice broadcast area (isVoice true) from taps on
        // the rest of the widget.
        if (isVoice) {
            intent.putExtra("from", "421y");
        } else {
            intent.putExtra("from", "420y");
        }
        // Android 12 (S) and later require an explicit mutability flag, so IMMUTABLE is added
        // there.
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Uses a fixed requestCode 0 and a fixed action and component, so every call yields an equal
     * PendingIntent. That is what lets a later cancel match an alarm set earlier. The "fresh"
     * extra makes an alarm-driven update skip the cache.
     */
    private static PendingIntent buildAlarmPendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidgetVivo.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }



    /**
     * Starts an async current-weather request for the region and routes the reply to a
     * WeatherCallback carrying the views and widget id. The from value is only used by that
     * callback as the analytics source (0 for a normal fetch, 2 after a location failure).
     */
    static void fetchWeatherAndUpdate(AddedRegion addedRegion, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, int from) {
        long startTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(addedRegion, true, 1, new WeatherCallback(addedRegion, from, fresh, context, views, appWidgetManager, appWidgetId), startTime, 2);

    }

    /**
     * Sends the daily-active event at most once per stored day string. Today's yyyy-MM-dd string
     * is compared with the last saved one, and the event fires only when they differ. The new date
     * is saved asynchronously before the event is sent.
     */
    public static void reportDailyActive() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String strDate = df.format(date);
        String oldStrDate = AppPrefs.getString2("widget_dau_last_stats_date", "");
        if (!strDate.equals(oldStrDate)) {
            AppPrefs.putStringAsync("widget_dau_last_stats_date", strDate);
            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_dau", DataMap.create().put("situation", "yuanzi").put("sence", "yuanziComponents4*2"));
        }
    }

    //delay 为 0 时设置 30 分钟后的定时刷新，其余取消
    private static void scheduleOrCancelAlarm(Context context, int delay) {
        // Because buildAlarmPendingIntent always returns an equal PendingIntent, set() replaces
        // any pending alarm, so each update pushes the next refresh to 30 minutes (1,800,000 ms)
        // from now. An RTC alarm does not wake the device; it is delivered once the device is
        // awake.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = buildAlarmPendingIntent(context);
        if (delay == 0) {
            am.set(AlarmManager.RTC, System.currentTimeMillis() + 1800000L, pi);
        } else {
            am.cancel(pi);
        }
    }

    private static void setCityName(RemoteViews views,AddedRegion addedRegion) {
        views.setTextViewText(R.id.city_name, addedRegion.cityName);
        // Puts a location pin to the right of the city name only for the located region; passing 0
        // for the other positions clears any drawable.
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, addedRegion.locationType == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Fills today's row. The rain-probability chip is hidden first and shown again only when day
     * and night weather texts match and the day says to show it. If the texts differ, the row
     * shows "day转night" instead, for example "A" and "B" become "A转B". The icon always follows the
     * daytime weather code.
     */
    private static void bindTodayWeather(Context context, RemoteViews views,NowWeather weather) {
        NowWeather.TodayWeather today = weather.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));
        views.setViewVisibility(R.id.dayRainPro, View.GONE);
        String todayWeather;
        if (today.getNightWeather().equals(today.getDayWeather())) {
            if (today.showRainProb()) {
                views.setViewVisibility(R.id.dayRainPro, View.VISIBLE);
                views.setTextViewText(R.id.tvDayRainPro, today.getRainProb());
            }
            todayWeather = today.getDayWeather();
        } else {
            todayWeather = today.getDayWeather() + "转" + today.getNightWeather();
        }
        views.setTextViewText(R.id.today_w_info, todayWeather);
        views.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getIconRes(today.getDayWeatherCode()));
    }

    /**
     * Same rules as bindTodayWeather, applied to tomorrow's views.
     */
    private static void bindTomorrowWeather(Context context, RemoteViews views,NowWeather weather) {
        NowWeather.TomorrowWeather tomorrow = weather.getTomorrow();
        views.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrow.getDayTemperature(), tomorrow.getNightTemperature()));
        views.setViewVisibility(R.id.tomRainPro, View.GONE);
        String tomorrowWeather;
        if (tomorrow.getNightWeather().equals(tomorrow.getDayWeather())) {

            if (tomorrow.showRainProb()) {
                views.setViewVisibility(R.id.tomRainPro, View.VISIBLE);
                views.setTextViewText(R.id.tvTomRainPro, tomorrow.getRainProb());
            }
            tomorrowWeather = tomorrow.getDayWeather();
        } else {
            tomorrowWeather = tomorrow.getDayWeather() + "转" + tomorrow.getNightWeather();
        }
        views.setTextViewText(R.id.tomorrow_w_info, tomorrowWeather);
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getIconRes(tomorrow.getDayWeatherCode()));
    }


    /**
     * Acts only when the region already has cached weather JSON and more than 4,800,000 ms (80
     * minutes) separate now from UpdateNotificationWorker.lastUpdateMillis. Math.abs makes a clock
     * moved backwards count the same way. If the launch-notification preference is on (default
     * true) and system notifications are allowed, the notification is shown directly; otherwise
     * WidgetService is started.
     */
    public static void refreshIfStale(AddedRegion addedRegion,Context context) {
        long current = System.currentTimeMillis();
        boolean isTimeShutoff = Math.abs(current - UpdateNotificationWorker.lastUpdateMillis) > 4800000L;
        if (isTimeShutoff && !TextUtils.isEmpty(addedRegion.nowWeatherJson)) {
            DebugLogUtil.debug(logTag, "updateAppWidget.....2");
            if (AppPrefs.getBoolean2("notification_launch_is_on", Boolean.TRUE) && NotificationPrompter.isSystemNotificationEnabled()) {
                NowWeatherWidget.showLaunchNotification(context, addedRegion);
            } else {
                WidgetService.startService(context, true);
            }
        }

    }



    /**
     * Builds a fresh RemoteViews for one widget instance and pushes it at the end. For authorised
     * users, the weather content arrives later, when the region and weather callbacks push the
     * same views object again. fresh forces a network fetch instead of cached data; clickFresh
     * only adds a click-refresh analytics event. The daily-active check runs on every call.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean fresh, boolean clickFresh) {
        reportDailyActive();
        if (clickFresh) {
            WidgetAnalytics.onClickFresh(logTag);
        }
        Log.e("widgetdev", "updateAppWidget:" + fresh);

        DebugLogUtil.debug(logTag, "updateAppWidget.....");
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_2_vivo);

        String deeplinkString;
        // The "user_auth" preference defaults to false, so with no stored value the sign-in prompt
        // layout is shown.
        if (AppPrefs.getBoolean2("user_auth", Boolean.FALSE)) {
            //用户已授权
            views.setViewVisibility(R.id.auth_content, View.VISIBLE);
            views.setViewVisibility(R.id.auth_title, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_title, View.GONE);
            views.setViewVisibility(R.id.unauth_des, View.GONE);
            views.setViewVisibility(R.id.unauth_btn, View.GONE);

            // The callback keeps this same RemoteViews, so the click action and date labels set on
            // it below are part of what it later pushes with the weather.
            RegionListCallback callback = new RegionListCallback(views, context, fresh, appWidgetManager, appWidgetId);
            RegionAndWeatherModel.getInstance().loadAddedRegions(callback, false);

            deeplinkString = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
            // The whole widget root opens the home screen; requestCode is the widget id so
            // instances do not overwrite each other's intent.
            views.setOnClickPendingIntent(R.id.nowweather_widget, buildActivityPendingIntent(context, appWidgetId, deeplinkString, false));
            //设置定时刷新
            scheduleOrCancelAlarm(context, 0);

            views.setTextViewText(R.id.today_day_t, "今天 " + DateUtil.getTodayDate() + " " + DateUtil.getWeekName(DateUtil.getTodayWeekDay()));
            views.setTextViewText(R.id.tomorrow_day_t, "明天 " + DateUtil.getTomorrowDate(new Date()) + " " + DateUtil.getWeekName(DateUtil.getTomorrowWeekDay(new Date())));

        } else {
            //用户未授权
            Log.e("widgetdev", "BBBBB");
            views.setViewVisibility(R.id.auth_content, View.GONE);
            views.setViewVisibility(R.id.auth_title, View.GONE);
            views.setViewVisibility(R.id.unauth_title, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_des, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_btn, View.VISIBLE);
            views.setTextViewText(R.id.app_name, context.getString(R.string.jijia_app_name));
            deeplinkString = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
            // In the signed-out layout only the button is given a tap action, and no refresh alarm
            // is scheduled here.
            views.setOnClickPendingIntent(R.id.unauth_btn, buildActivityPendingIntent(context, appWidgetId, deeplinkString, false));
            Log.e("widgetdev", "cccccc");

        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        Log.e("widgetdev", "ddddd");

    }


    /**
     * Finishes a weather request on the main thread. It clears the sign-in views and swaps the
     * spinner back to the refresh button. A null response, or one missing data or current weather,
     * counts as a failed refresh and rebinds whatever the region already holds. On success it
     * stamps weatherTime and updateTime with now, stores the weather and 15-day data as JSON on
     * the region, persists the region, and binds it.
     */
    static void applyWeatherResult(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion addedRegion, ApiResponse<NowWeather> result) {
        views.setViewVisibility(R.id.unauth_btn, View.GONE);
        views.setViewVisibility(R.id.unauth_title, View.GONE);
        views.setViewVisibility(R.id.unauth_des, View.GONE);
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (result == null || result.data == null || result.data.getCurrent() == null) {
            WidgetAnalytics.onFreshResult(false);
            bindRegionWeather(context, appWidgetManager, appWidgetId, views, addedRegion);

            return;
        }

        WidgetAnalytics.onFreshResult(true);

        addedRegion.weatherTime = System.currentTimeMillis();
        // updateTime is what RegionListCallback later checks for same-day and freshness before
        // reusing this cache.
        addedRegion.updateTime = System.currentTimeMillis();
        Type weatherType = new TypeToken<NowWeather>() {
        }.getType();
        String weatherJson = new GsonBuilder().create().toJson(result.data, weatherType);
        DebugLogUtil.debug(logTag, "getSelectedRegionWeather..." + weatherJson);
        addedRegion.setNowWeatherJson(weatherJson);
        Type type = new TypeToken<List<Weather15DayBean>>() {
        }.getType();
        String weatherDays = new GsonBuilder().create().toJson(result.data.getDay15List(), type);
        DebugLogUtil.debug(logTag, "SelectedRegion15DayWeather..." + weatherDays);
        // The null check matters because Gson turns a null list into the non-empty text "null",
        // which would otherwise replace the stored 15-day JSON.
        if (result.data.getDay15List() != null && !TextUtils.isEmpty(weatherDays)) {
            addedRegion.setDay15WeatherJson(weatherDays);
        }
        RegionAndWeatherModel.getInstance().updateRegionWeather(addedRegion, null);

        bindRegionWeather(context, appWidgetManager, appWidgetId, views, addedRegion);
    }

    /**
     * Draws the widget from the region's cached JSON rather than from a response, so it serves
     * both the cache path and the post-fetch path. With JSON present it fills city, today and
     * tomorrow, wires the voice broadcast tap, pushes the views and shows the launch notification.
     * Without JSON the broadcast area is hidden and the rest is pushed unchanged. The staleness
     * check then runs in both cases.
     */
    static void bindRegionWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion addedRegion) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        if (!TextUtils.isEmpty(addedRegion.nowWeatherJson)) {
            NowWeather nowWeather = new GsonBuilder().create().fromJson(addedRegion.nowWeatherJson, NowWeather.class);
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            setCityName(views,addedRegion);
            bindTodayWeather(context, views, nowWeather);
            bindTomorrowWeather(context, views, nowWeather);

            // The voice deep link carries the region id, a playing position of 0 and a
            // voiceWidgetId of 421, and is built with isVoice true so its "from" extra differs
            // from the plain widget tap.
            String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme")
                    + "://" +
                    DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId="
                    + addedRegion.getRegionId()
                    + "&voicePlayingPosition=" + 0 +
                    "&voiceWidgetId=" + 421;
            DebugLogUtil.debug(logTag, "deeplinkString:" + deeplinkString);
            views.setOnClickPendingIntent(R.id.broadcast_view, buildActivityPendingIntent(context, appWidgetId, deeplinkString, true));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            //显示通知
            NowWeatherWidget.showLaunchNotification(context, addedRegion);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        refreshIfStale(addedRegion,context);

    }

    /**
     * Re-renders every listed instance independently; an empty id array does nothing.
     */
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean clickFresh) {
        Log.e(logTag, "updateWidgets");
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, fresh, clickFresh);
        }
    }


    /**
     * Runs when the last instance is removed. A non-zero delay cancels the pending refresh alarm,
     * so no further alarm broadcasts are scheduled.
     */
    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        scheduleOrCancelAlarm(context, 1);
        NoticeScheduler.onWidgetDisabled(context);
    }


    /**
     * Runs when the first instance is added: it reports the add result, with the source taken from
     * fromSetting, and notifies HomeManager and NoticeScheduler.
     */
    @Override
    public void onEnabled(Context context) {
        com.smart.app.jijia.weather.analysis.DataMap map = com.smart.app.jijia.weather.analysis.DataMap.create().put("result", "success").put("from", fromSetting ? "setting" : "popup").put("systemVersion", DeviceInfo.getSystemVersion()).put("sence", "yuanziComponents4*2");
        EventTracker.onEvent("desktop_setting_result", map);
        //添加小部件
        HomeManager.getInstance().onWidgetAdded();
        NoticeScheduler.onWidgetEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled and onDeleted before the custom actions below are checked.
        super.onReceive(context, intent);
        DebugLogUtil.debug(logTag, "onReceive....i" + intent.getAction());
        if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
            // 固定小部件的结果不做处理
        } else if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")
                || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            ComponentName componentName = new ComponentName(context, NowWeatherWidgetVivo.class);
            // Both the refresh alarm and a system update re-render every instance of this
            // provider. The "fresh" and "clickFresh" extras default to false, and the alarm intent
            // sets fresh to true.
            updateWidgets(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), intent.getBooleanExtra("fresh", false), intent.getBooleanExtra("clickFresh", false));
        } else if(intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)){
            WidgetService.startService(context, true);
        } else if(intent.getAction().equals("cancel_rain_snow_ball")){
            LauncherManager.getInstance().cancelRainSnowBall();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        WidgetAnalytics.onWidgetUpdate(logTag);

        // A system-driven update passes fresh false, so RegionListCallback may reuse cached
        // weather.
        updateWidgets(context, appWidgetManager, appWidgetIds, false, false);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
}
