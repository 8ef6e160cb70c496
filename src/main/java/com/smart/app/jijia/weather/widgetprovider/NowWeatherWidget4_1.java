/*
 * App widget provider that draws a today-weather summary for the first saved region. updateWidget
 * builds the RemoteViews, wires click intents, re-arms a 30-minute refresh alarm and asks
 * RegionAndWeatherModel for the saved regions. RegionWeatherCallback then either binds cached
 * weather or, through location and fetchWeather, requests new data. That result returns through
 * WeatherFetchCallback to onWeatherFetched, which stores the weather JSON on the region and calls
 * bindRegionViews to decode it into the views. The static lastFreshTime and lastWeatherTime are
 * shared with the callbacks across all widget instances.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.DeepLinkHandlerActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventReporter;

import icon.WeatherIconMapper;

import config.AppConfigHelper;

import api.ApiResponse;

import stats.WidgetAnalytics;

import notice.NoticeScheduler;

import app.config.RegionAndWeatherModel;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.List;

public class NowWeatherWidget4_1 extends AppWidgetProvider {

    private static final String TAG = "NowWeatherWidget4_1";

    private PendingIntent pendingIntent = null;
    private boolean started = false;

    /**
     * Set when a manual refresh starts. WeatherFetchCallback subtracts it from the current time to
     * decide whether to hold the result back.
     */
    static long lastFreshTime;
    /**
     * Time of the weather last bound into the header, using refreshTime when updateTime is 0.
     */
    public static long lastWeatherTime;

    /**
     * Builds a click intent from a deep link, falling back to MainActivity when the link cannot be
     * parsed. autoPlay selects the "from" extra ("411" or "410"); addCity adds target 2 and the
     * region. getActivity tells PendingIntents apart by request code and intent identity, and
     * FLAG_UPDATE_CURRENT overwrites the extras of a matching one. For that reason callers pass a
     * distinct id for each target.
     */
    private static PendingIntent createActivityPendingIntent(Context context, int appWidgetId, String deepLink, boolean autoPlay, boolean addCity, AddedRegion region) {
        Intent intent;
        try {
            intent = Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME);

            // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target forward
            // rather than stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("showSplashAd", false);
        }

        if (autoPlay) {
            intent.putExtra("from", "411");
        } else {
            intent.putExtra("from", "410");
        }

        if (addCity) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", region);
        }

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 (S) every PendingIntent must declare mutability; this one is declared
        // immutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(context, appWidgetId, intent, flags);
    }


    /**
     * Broadcasts back to this provider with the ALARM_UPDATE_WIDGET action and fresh=true, which
     * onReceive turns into updateWidgets for every instance. Request code 0 and an identical
     * intent give the same PendingIntent on each call, which lets scheduleRefreshAlarm cancel it
     * later.
     */
    private static PendingIntent createRefreshPendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget4_1.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a mutability flag is required; this broadcast intent is declared
            // mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }


    /**
     * Starts a current-weather request for region. The answer goes to a WeatherFetchCallback that
     * holds the widget state and the caller's source value (0, 1 or 2) for analytics. The start
     * time is passed along with the request.
     */
    static void fetchWeather(final AddedRegion region, final boolean fresh,
                             final Context context, final RemoteViews views, final AppWidgetManager appWidgetManager, final int appWidgetId, int source) {

        long startFetchTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true, 1, new WeatherFetchCallback(region, source, fresh, context, views, appWidgetManager, appWidgetId), startFetchTime, 2);
    }

    /**
     * 创建定时器-唤起实例
     */
    private static void scheduleRefreshAlarm(Context context,  int flags) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = createRefreshPendingIntent(context);

        // A flags value of 0 sets a one-shot RTC alarm 30 minutes ahead (30*60*1000 = 1,800,000
        // ms); any other value cancels the matching alarm. Setting an alarm with an equal
        // PendingIntent replaces the pending one, so each update pushes the next alarm out again.
        // RTC does not wake the device, so delivery can wait until the device wakes.
        if (flags == 0) {

            alarmMgr.set(AlarmManager.RTC, System.currentTimeMillis() + 30*60*1000, alarmIntent);
        } else {

            // Cancel alarms
            alarmMgr.cancel(alarmIntent);

        }
    }

    /**
     * Fills in the city name, the expired or live state and the location icon.
     */
    private static void bindCityHeader(RemoteViews views, AddedRegion selectedRegion) {
        // 城市信息
        views.setTextViewText(R.id.city_name, selectedRegion.cityName);

        // 没有天气时间时使用刷新时间
        long weatherTime = selectedRegion.updateTime;
        // A region that was never updated falls back to its refresh time. DateUtil.isExpired on
        // that time swaps the weather rows for the expire_ll panel.
        if (weatherTime == 0L) {
            weatherTime = selectedRegion.refreshTime;
        }
        lastWeatherTime = weatherTime;
        if(DateUtil.isExpired(weatherTime) ){
            views.setViewVisibility(R.id.expire_ll,View.VISIBLE);
            views.setViewVisibility(R.id.today_day_weather,View.GONE);
            views.setViewVisibility(R.id.today_temp,View.GONE);
            views.setViewVisibility(R.id.today_w_info_rl,View.GONE);
        }else{
            views.setViewVisibility(R.id.expire_ll,View.GONE);
            views.setViewVisibility(R.id.today_day_weather,View.VISIBLE);
            views.setViewVisibility(R.id.today_temp,View.VISIBLE);
            views.setViewVisibility(R.id.today_w_info_rl,View.VISIBLE);
        }

        // 定位图标
        int locationIconRes = 0;
        // Only located regions get the location drawable; a value of 0 means no drawable at that
        // position.
        if (selectedRegion.locationType.intValue() == AddedRegion.TYPE_LOCATED) {
            locationIconRes = R.drawable.ic_location_white;
        }
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, locationIconRes, 0);
    }

    /**
     * Shows the day and night temperature range, the weather text and an icon chosen from the day
     * weather code.
     */
    private static void bindTodayWeather(Context context, RemoteViews views, NowWeather nowWeather) {
        NowWeather.TodayWeather today = nowWeather.getToday();
        views.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, today.getDayTemperature(), today.getNightTemperature()));

        // rainPro is hidden first and shown again only when day and night weather match and
        // showRainProb allows it.
        views.setViewVisibility(R.id.rainPro,View.GONE);
        String weatherInfo;
        if (today.getNightWeather().equals(today.getDayWeather())) {
            weatherInfo = today.getDayWeather();

            if ( today.showRainProb() ) {
                views.setViewVisibility(R.id.rainPro,View.VISIBLE);
                views.setTextViewText(R.id.tvRainPro, today.getRainProb());
            }
            
        } else {
            // Different day and night weather are joined, for example "晴" and "多云" give "晴转多云".
            weatherInfo = today.getDayWeather() + "转" + today.getNightWeather();
        }
        views.setTextViewText(R.id.today_w_info, weatherInfo);

        int iconRes = WeatherIconMapper.getIconResource(today.getDayWeatherCode());
        views.setImageViewResource(R.id.today_day_weather,iconRes);
    }

    /**
     * Ends the refresh animation, then handles a usable response. It stamps the region's update
     * and refresh times, serialises the weather and the 15-day list into the region with Gson,
     * saves it through RegionAndWeatherModel and rebinds. A null response, null data or a null
     * current block counts as a failure and rebinds from whatever JSON the region already holds.
     */
    static void onWeatherFetched(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion selectedRegion, ApiResponse<NowWeather> result) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (result == null || result.data == null
            || result.data.getCurrent() == null) {
            // Fail!
            WidgetAnalytics.trackFetchResult(false);
            bindRegionViews(context, appWidgetManager, appWidgetId, views, selectedRegion);
        } else {
            // 成功获取到天气信息
            WidgetAnalytics.trackFetchResult(true);

            // Setting refreshTime to now satisfies RegionWeatherCallback's same-day check on the
            // next update.
            selectedRegion.updateTime = System.currentTimeMillis();
            selectedRegion.refreshTime = System.currentTimeMillis();

            // 生成实况天气Json字符串

            Type weatherType = new TypeToken<NowWeather>() {
            }.getType();
            Gson weatherGson = new GsonBuilder().create();
            String weatherJson = weatherGson.toJson(result.data, weatherType);

            DebugLogUtil.debug(TAG,"getSelectedRegionWeather..." + weatherJson);

            selectedRegion.setWeatherJson(weatherJson);

            // 生成15日天气Json字符串
            Type w15DayType = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            Gson gson = new GsonBuilder().create();
            // Gson writes a null list as "null", so the null check below keeps the stored forecast
            // instead of overwriting it.
            String forecastJson = gson.toJson(result.data.getDay15List(), w15DayType);

            DebugLogUtil.debug(TAG,"SelectedRegion15DayWeather..." + forecastJson);

            // 有可能会获取不到15日天气信息, 所以如果没获取到, 则沿用 数据库 原信息
            if (result.data.getDay15List() != null && !TextUtils.isEmpty(forecastJson)) selectedRegion.setForecastJson(forecastJson);

            // 更新该城市的天气信息
            RegionAndWeatherModel.getInstance().updateRegionWeather(selectedRegion, null);

            bindRegionViews(context, appWidgetManager, appWidgetId, views, selectedRegion);
        }
    }

    /**
     * Renders the region from its stored nowWeatherJson and pushes the views; with no stored JSON
     * it only hides broadcast_view. Both branches end with
     * NowWeatherWidget.maybeStartWidgetService.
     */
    static void bindRegionViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion selectedRegion) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(selectedRegion.nowWeatherJson)) {
            NowWeather nowWeather = new GsonBuilder().create()
                .fromJson(selectedRegion.nowWeatherJson, NowWeather.class);

            NowWeatherWidget.bindAlarmAndAirQuality(views, nowWeather, false);
            // The offset of 781 gives the alert link a request code different from the broadcast
            // link's appWidgetId, so the two PendingIntents stay separate. For example, widget 5
            // uses 786 for the alert and 5 for the broadcast.
            int pendingId = appWidgetId + 781;
            // 提醒
            String deepLink = AppConfigUtil.getConfigValue(context,"scheme") + "internal://home/?from=widget";
            PendingIntent clickPendingIntent = createActivityPendingIntent(context, pendingId, deepLink, false, true, selectedRegion);
            views.setOnClickPendingIntent(R.id.alarm_tv, clickPendingIntent);

            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            // 城市信息
            bindCityHeader(views, selectedRegion);
            bindTodayWeather(context, views, nowWeather);

            // voiceWidgetId=411 and the autoPlay flag below both mark this as the broadcast click;
            // playback position starts at 0.
            String deeplinkString = AppConfigUtil.getConfigValue(context,"scheme")
                    +"://"+DeepLinkHandlerActivity.getDeepLinkTarget()+"?from=widget&voiceRegionId=" + selectedRegion.getRegionId() + "&voicePlayingPosition=0&voiceWidgetId=411";

            DebugLogUtil.debug(TAG,"deeplinkString:" + deeplinkString);
            PendingIntent broadCastPendingIntent = createActivityPendingIntent(context, appWidgetId, deeplinkString, true, false, null);
            views.setOnClickPendingIntent(R.id.broadcast_view, broadCastPendingIntent);
            // updateAppWidget replaces the widget's views wholesale, so every binding must be on
            // this object before the call.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            NowWeatherWidget.showLaunchNotification(context, selectedRegion);

        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        NowWeatherWidget.maybeStartWidgetService(selectedRegion, context);
    }

    /**
     * Handles one instance. A click refresh from a user inactive for a day opens MainActivity
     * directly; NEW_TASK is required when starting an activity from a non-activity context. The
     * same RemoteViews object goes to RegionWeatherCallback, which later binds weather into it and
     * pushes it again.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                    int appWidgetId, boolean fresh, boolean clickFresh) {
        NowWeatherWidget.trackDailyActive("yuanshengComponentsToday4*1");
        if(clickFresh){
            WidgetAnalytics.trackWidgetEnter("NowWeatherWidget4_1");
        }

        DebugLogUtil.debug(TAG,"updateAppWidget.....");

        if ( clickFresh ) {
            if ( AppConfigHelper.isInactiveForDay() ) {
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                intent.putExtra("showSplashAd", false);
                context.startActivity(intent);
            }
        }
            // Construct the RemoteViews object
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_1);

            RegionAndWeatherModel.getInstance().loadAddedRegions( new RegionWeatherCallback(views, context, fresh, appWidgetManager, appWidgetId), false);

            String deepLink = AppConfigUtil.getConfigValue(context,"scheme") + "internal://home/?from=widget";
            PendingIntent pendingIntent = createActivityPendingIntent(context, appWidgetId, deepLink, false, false, null);
            views.setOnClickPendingIntent(R.id.nowweather_widget, pendingIntent);
            views.setOnClickPendingIntent(R.id.expire_ll,createActivityPendingIntent(context, appWidgetId, deepLink, false, false, null));

           // Re-arming here replaces any pending alarm, so the next refresh comes 30 minutes after
           // the latest update.
           scheduleRefreshAlarm(context, 0);
            appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    /**
     * Updates each id in turn; an empty array does nothing.
     */
    public static void updateWidgets(Context context,
                                     AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean clickFresh) {

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, fresh, clickFresh);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created

        EventReporter.report("yuanshengComponentsToday4*1");
        NoticeScheduler.schedule(context);
        HomeManager.getInstance().onWidgetAdded();

    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        scheduleRefreshAlarm(context, 1);
        NoticeScheduler.cancel(context);
    }

    @Override
    public void onReceive(Context context, Intent i) {
        // super.onReceive first dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled and onDeleted; the custom actions are checked afterwards.
        super.onReceive(context, i);
        DebugLogUtil.debug(TAG, "onReceive....i" + i.getAction());
        if (i.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {

        } else if (i.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
            WidgetAnalytics.trackAlarmUpdate();
            // Do your update
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_1.class));
            // Alarm broadcasts carry fresh=true from createRefreshPendingIntent; clickFresh
            // defaults to false when the extra is absent.
            updateWidgets(context, appWidgetManager, appWidgetIds, i.getBooleanExtra("fresh", false), i.getBooleanExtra("clickFresh", false));
        } else if (i.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Plain update broadcasts also start WidgetService, after super.onReceive has already
            // routed them to onUpdate.
            WidgetService.startService(context, true);
        } 
    }

    /**
     * A system-driven update is neither fresh nor a click, so RegionWeatherCallback uses cached
     * weather while it is still valid.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        WidgetAnalytics.trackWidgetUpdate("NowWeatherWidget4_1");
        // There may be multiple widgets active, so update all of them
        updateWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

}
