/*
 * Keeps a home-screen widget showing the first saved region's current weather and a four-day
 * forecast slice. updateAppWidget builds one RemoteViews, sets date labels and click targets, and
 * pushes it. It also loads the saved regions asynchronously. Fresh cached weather is bound through
 * bindRegionViews; otherwise the code may relocate first, then calls fetchWeatherAndUpdate, whose
 * reply passes through applyWeatherResult into bindRegionViews. The static lastFreshTime ties a
 * refresh tap to the later reply, and setRefreshAlarm arms a one-shot broadcast that onReceive
 * turns back into updateAllWidgets, so each run re-arms the next.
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
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.CallbackUtils;

import analytics.EventReporter;
import analytics.EventTracker;

import api.ApiResponse;

import app.auth.MainThreadTask;

import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;

import icon.WeatherIconMapper;

import location.LocationHelper;

import config.AppConfigHelper;

import notice.NoticeScheduler;

import region.RegionRepository;

import stats.WidgetAnalytics;

import task.BackgroundTask;
import task.IoExecutor;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 * 桌面当前天气的4*3组件
 */
public  class NowWeatherWidget4_3 extends AppWidgetProvider {

    /**
     * Set when an update starts with fresh true, and read when the weather reply arrives to pad
     * the refresh animation. It is static, so every instance of this widget shares one value and a
     * newer refresh overwrites the start time of an older one.
     */
    static long lastFreshTime = 0;
    /**
     * Written by fillRegionHeader with the time it displayed: refreshTime, or updateTime when
     * refreshTime is 0.
     */
    public static long lastUpdateTime = 0;
    private PendingIntent pendingIntent = null;
    private boolean refreshing = false;

    /**
     * Picks the entry dated the day after tomorrow plus the three entries after it, in list order.
     * Returns null for an empty list, otherwise a new list. With 15 entries and the match at index
     * 2, indices 2 to 5 are kept. If nothing matches, both bounds stay 0 and only index 0 is
     * returned, which fillForecastViews rejects because the size is not 4.
     */
    private static List<Weather15DayBean> getForecastList(AddedRegion region) {
        List<Weather15DayBean> day15List = region.weather15DayList;
        List<Weather15DayBean> targetList = new ArrayList<>();

        if (!CallbackUtils.isEmpty(day15List)) {
            int dayAfterTomorrowIndex = 0;
            int day34To = 0;
            for (int i = 0; i < day15List.size(); i++) {
                Weather15DayBean weather15DayBean = day15List.get(i);
                DebugLogUtil.debug("NowWeatherWidget4_3", "wather15DayBean:" + weather15DayBean);
                if (DateUtil.isDayAfterTomorrow(weather15DayBean.getDate())) {
                    dayAfterTomorrowIndex = i;
                    DebugLogUtil.debug("PushMsgRemindAlertDialog", "isDayAfterTomorrow:" + weather15DayBean.getDate());
                    DebugLogUtil.debug("NowWeatherWidget4_3", "isDayAfterTomorrow:" + 0);
                    // The upper bound is inclusive, so the window spans four days.
                    day34To = dayAfterTomorrowIndex + 3;
                    break;
                }
            }
            // Copies the window by index. A match near the end yields fewer than four: a match at
            // index 13 of 15 keeps only 13 and 14.
            for (int i = 0; i < day15List.size(); i++) {
                if (i >= dayAfterTomorrowIndex && i <= day34To) {
                    targetList.add(day15List.get(i));
                }
            }
            return targetList;
        }
        return null;
    }

    /**
     * Parses the deep link as an intent URI and falls back to opening MainActivity directly if
     * parsing throws; both paths get clear-top, single-top and the splash-ad extra. appWidgetId is
     * the request code, so differing codes (for example appWidgetId + 781 for the alarm text) keep
     * separate PendingIntents. FLAG_UPDATE_CURRENT would otherwise overwrite the extras of a
     * matching one.
     */
    private static PendingIntent createClickIntent(Context context, int appWidgetId, String deeplinkString, boolean velvet, boolean setSelect, AddedRegion addedRegion) {

        Intent intent = null;
        try {
            intent = Intent.parseUri(deeplinkString, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        if (velvet) {
            intent.putExtra("from", "431");
        } else {
            intent.putExtra("from", "430");
        }
        // With setSelect, the region is attached as "city_info" and "to" is set to 2, for the
        // opened activity to read.
        if (setSelect) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", addedRegion);
        }

        if (setSelect) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", addedRegion);
        }
        // From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is added there;
        // earlier versions get only FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Builds an explicit broadcast back to this provider with the alarm action and fresh=true, so
     * onReceive handles the alarm as a refreshing update. The fixed request code 0 and action make
     * every call yield a matching PendingIntent. That is what lets setRefreshAlarm replace or
     * cancel the pending alarm.
     */
    private static PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget4_3.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Requests current weather for the region and handles the reply through a MainThreadTask.
     * Success is reported only when the response, its data and its current block all exist.
     * locateResult (0, 1 or 2 from the callers) reaches only the analytics report.
     */
    static void fetchWeatherAndUpdate(final AddedRegion region, final boolean fresh, final Context context,
                                      final RemoteViews views, final AppWidgetManager manager, final int appWidgetId, final int locateResult) {

        long requestTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true, 1, new MainThreadTask<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> response) {
                if (response == null || response.data == null || response.data.getCurrent() == null) {
                    WidgetAnalytics.reportFailure(false, region.locationType, locateResult);
                } else {
                    WidgetAnalytics.reportSuccess(false, region.locationType, locateResult);
                }
                // Time from the refresh tap to the reply. A reply after 300 ms makes the worker
                // sleep 700 ms before applying; a reply after 1200 ms is applied at once.
                final long delay = System.currentTimeMillis() - lastFreshTime;
                if (fresh && delay <= 999) {//手动点击刷新按钮，强制动画刷新1s
                    // The wait runs on an IoExecutor thread so the main thread is not blocked. The
                    // result is then posted to the main looper, so applyWeatherResult runs on the
                    // main thread as on the direct path.
                    IoExecutor.getInstance().execute(new BackgroundTask() {
                        @Override
                        protected void doInBackground() {
                            try {
                                // An interrupt only shortens the wait; the result is still
                                // applied.
                                Thread.sleep(1000 - delay);
                            } catch (InterruptedException e) {
                            }
                            DebugLogUtil.debug("NowWeatherWidget4_3", "updateNewWidgetView:3");
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    applyWeatherResult(context, views, manager, appWidgetId, region, response);
                                }
                            });
                        }
                    });
                } else {
                    DebugLogUtil.debug("NowWeatherWidget4_3", "updateNewWidgetView:1");
                    applyWeatherResult(context, views, manager, appWidgetId, region, response);
                }
            }
        }, requestTime, 2);
    }

    /**
     * VISIBLE arms a single RTC alarm 30 minutes from now; any other value cancels it. RTC does
     * not wake the device, so the broadcast may come later, when the device is next awake. set()
     * fires once, and because the PendingIntent matches, each call replaces the earlier alarm.
     */
    private static void setRefreshAlarm(Context context, int vis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createAlarmIntent(context);
        if (vis == View.VISIBLE) {
            long selectWakeupTime = System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR;
            alarmManager.set(AlarmManager.RTC, selectWakeupTime, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Fills the four forecast slots (date label, high/low text, icon) only when getForecastList
     * returns exactly four entries; otherwise the slots keep what they held. A day with tempHigh
     * 28 and tempLow 19 shows "28°/19°".
     */
    private static void fillForecastViews(Context context, RemoteViews views, AddedRegion region, NowWeather weather) {
        List<Weather15DayBean> hour24ListList = getForecastList(region);
        DebugLogUtil.debug("NowWeatherWidget4_3","hour24ListList:"+hour24ListList);
        if (hour24ListList == null) return;
        if(hour24ListList.size()!=4){
            return;
        }
        views.setTextViewText(R.id.tvTime1, DateUtil.formatHour(hour24ListList.get(0).getDate()));
        views.setTextViewText(R.id.tvTime2, DateUtil.formatHour(hour24ListList.get(1).getDate()));
        views.setTextViewText(R.id.tvTime3, DateUtil.formatHour(hour24ListList.get(2).getDate()));
        views.setTextViewText(R.id.tvTime4, DateUtil.formatHour(hour24ListList.get(3).getDate()));

        views.setTextViewText(R.id.tvTemperature1, hour24ListList.get(0).getTempHigh() + "°/"+hour24ListList.get(0).getTempLow()+"°" );
        views.setTextViewText(R.id.tvTemperature2, hour24ListList.get(1).getTempHigh() + "°/"+hour24ListList.get(1).getTempLow()+"°");
        views.setTextViewText(R.id.tvTemperature3, hour24ListList.get(2).getTempHigh() + "°/"+hour24ListList.get(2).getTempLow()+"°");
        views.setTextViewText(R.id.tvTemperature4, hour24ListList.get(3).getTempHigh() + "°/"+hour24ListList.get(3).getTempLow()+"°");

        views.setImageViewResource(R.id.weatherIcon1, WeatherIconMapper.getIconResource(hour24ListList.get(0).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon2, WeatherIconMapper.getIconResource(hour24ListList.get(1).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon3, WeatherIconMapper.getIconResource(hour24ListList.get(2).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon4, WeatherIconMapper.getIconResource(hour24ListList.get(3).getWeatherCode()));
    }

    /**
     * Shows refreshTime, or updateTime when refreshTime is 0, as the update label. When
     * DateUtil.isExpired judges that time stale, expire_ll is shown and v1/v2 hidden, and the
     * reverse otherwise. Exceptions are swallowed, so a partly filled header still gets pushed.
     */
    private static void fillRegionHeader(RemoteViews views, AddedRegion region) {
        try {
            views.setTextViewText(R.id.city_name, region.cityName);
            views.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(region.refreshTime == 0 ? region.updateTime : region.refreshTime) + "更新");
            lastUpdateTime = region.refreshTime == 0 ? region.updateTime : region.refreshTime;
            if (DateUtil.isExpired(lastUpdateTime)) {
                views.setViewVisibility(R.id.expire_ll, View.VISIBLE);
                views.setViewVisibility(R.id.v1, View.GONE);
                views.setViewVisibility(R.id.v2, View.GONE);
            } else {
                views.setViewVisibility(R.id.expire_ll, View.GONE);
                views.setViewVisibility(R.id.v1, View.VISIBLE);
                views.setViewVisibility(R.id.v2, View.VISIBLE);
            }
            // The arguments are left, top, right, bottom, so located regions get a pin after the
            // city name; 0 clears the drawable for other regions.
            views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, region.locationType.intValue() == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white :0, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the condition text and the temperature with a degree sign. When the current block is
     * null nothing is set, and exceptions are swallowed.
     */
    private static void fillCurrentWeather(Context context, RemoteViews views, NowWeather weather) {
        try {
            NowWeather.Current current = weather.getCurrent();
            if (current != null) {
                views.setTextViewText(R.id.today_w_info, current.getWeather());
                views.setTextViewText(R.id.today_w_temp, current.getTemperature() + "°");

            }
        } catch (Exception ignored) {
        }
    }

    private static void fillWeatherDetails(Context context, RemoteViews views, NowWeather weather) {

    }

    /**
     * Records daily activity and, on a click refresh, the click. If the app counts as inactive for
     * a day, it also opens MainActivity. The same views object receives actions from the code
     * after loadAddedRegions and from its callback. Both paths push it, so whichever finishes
     * later pushes everything set so far.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId, boolean fresh, boolean clickFresh) {
        NowWeatherWidget.trackDailyActive("yuanshengComponentsFourdays4*3");
        if(clickFresh){
            WidgetAnalytics.trackWidgetClick("NowWeatherWidget4_3");
        }
        DebugLogUtil.debug("assfasf", "clickFresh.....:" + clickFresh);
        DebugLogUtil.debug("assfasf", "ApplicationRunningModeHelper.isLaucherExperide().....:" + AppConfigHelper.isInactiveForDay());
        if(clickFresh){
            if(AppConfigHelper.isInactiveForDay()){
                Intent intent = new Intent();
                intent.setClass(context,MainActivity.class);
                // NEW_TASK is needed because the activity is started from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("showSplashAd",false);
                context.startActivity(intent);
            }
        }
        // Construct the RemoteViews object
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_3);
        DebugLogUtil.debug("NowWeatherWidget4_3", "updateAppWidget.....");
        RegionAndWeatherModel regionAndWeatherModel = RegionAndWeatherModel.getInstance();
        regionAndWeatherModel.loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                // Only the first saved region feeds the widget.
                if (regions.size() > 0) {
                    final AddedRegion region = regions.get(0);
                    DebugLogUtil.debug("NowWeatherWidget4_3", "updateAppWidget..region:" + region);
                    String todayString = DateUtil.getTodayString();
                    String regionDateString = DateUtil.formatDateOf(region.updateTime);
                    // fresh button
                    views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidget4_3.class));
                    // A refresh swaps the static button for the animation and stamps
                    // lastFreshTime; applyWeatherResult and bindRegionViews swap them back.
                    if (fresh) {
                        lastFreshTime = System.currentTimeMillis();
                        views.setViewVisibility(R.id.fresh, View.GONE);
                        views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.fresh, View.VISIBLE);
                        views.setViewVisibility(R.id.fresh_anim, View.GONE);
                    }
                    // The network is skipped only when not refreshing, cached JSON exists, its
                    // updateTime falls on today's date and ConfigManager deems it fresh. A cache
                    // from 23:50 fails the date test at 00:10, however fresh it is.
                    if (!fresh && !TextUtils.isEmpty(region.nowWeatherJson) && todayString.equals(regionDateString) && ConfigManager.getInstance().isCacheFresh(region.updateTime)) {
                        bindRegionViews(context, appWidgetManager, appWidgetId, views, region);
                    } else {
                        // NowWeatherWidget.shouldLocateInBackground decides whether to locate;
                        // otherwise weather is fetched for the stored region with locateResult 0.
                        if (NowWeatherWidget.shouldLocateInBackground(fresh, region)) {
                            LocationHelper locationHelper = new LocationHelper();
                            locationHelper.requestLocation(new LocationHelper.LocationListener2() {
                                @Override
                                public void onFailed(String errorCode, String errorMsg) {
                                    // A failed fix still refreshes the stored region, reported
                                    // with locateResult 2.
                                    EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                                    fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 2);

                                }

                                @Override
                                public void onSuccess(AddedRegion addedRegion) {
                                    // For an already located region, a new fix within 1000 by
                                    // Ditu.distanceBetween keeps the stored region and fetches
                                    // with 0. For example, 400 stays and 1500 goes on to
                                    // selectRegion; a region that is not located always goes on.
                                    if (region.isLocated()) {
                                        LatLng oldLatlng = new LatLng(addedRegion.getLatitude(), addedRegion.getLongitude());
                                        LatLng newLatlng = new LatLng(region.getLatitude(), region.getLongitude());
                                        double diff = Ditu.distanceBetween(newLatlng, oldLatlng);
                                        if (!(diff > 1000.0)) {
                                            fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 0);
                                            return;
                                        }
                                    }
                                    // The listener's own region parameter shadows the outer one.
                                    // Selected and unchanged results fetch the listener's region
                                    // (locateResult 1 and 0), and cancellation fetches the
                                    // original with 2. onRegionAdded starts no fetch.
                                    new RegionRepository().selectRegion(addedRegion, new RegionChangeListener() {
                                        @Override
                                        public void onRegionAdded(AddedRegion region) {

                                        }

                                        @Override
                                        public void onRegionSelected(AddedRegion region) {
                                            fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 1);
                                        }

                                        @Override
                                        public void onRegionUnchanged(AddedRegion region) {
                                            fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 0);
                                        }

                                        @Override
                                        public void onSelectionCancelled() {
                                            fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 2);
                                        }
                                    });
                                }
                            });
                        } else {
                            fetchWeatherAndUpdate(region, fresh, context, views, appWidgetManager, appWidgetId, 0);
                        }
                    }
                } else {
                    // With no saved regions, the broadcast area is hidden and the views are pushed
                    // as is.
                    views.setViewVisibility(R.id.broadcast_view, View.GONE);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
            }
        }, false);
        // Labels read "今天 <date> <weekday>" and "明天 <date> <weekday>", the second computed from
        // today plus one day.
        String s = "今天 " + DateUtil.getTodayDate() + " " + DateUtil.formatWeekday(DateUtil.currentTimeMillis());
        String s1 = "明天 " + DateUtil.getTomorrowDate(new Date()) + " " + DateUtil.formatWeekday(DateUtil.addOneDay(new Date()));
        views.setTextViewText(R.id.today_day_t, s);
        views.setTextViewText(R.id.tomorrow_day_t, s1);
        DebugLogUtil.debug("NowWeatherWidget4_3", "updateNewWidgetView:211");
        String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
        views.setOnClickPendingIntent(R.id.nowweather_widget, createClickIntent(context, appWidgetId, deeplinkString, false, false, null));
        views.setOnClickPendingIntent(R.id.expire_ll, createClickIntent(context, appWidgetId, deeplinkString, false, false, null));
        // Re-arms the half-hour refresh on every update.
        setRefreshAlarm(context, View.VISIBLE);
        DebugLogUtil.debug("NowWeatherWidget4_3", "updateNewWidgetView:21");
        // update widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        DebugLogUtil.debug("NowWeatherWidget4_3", "updateNewWidgetView:22");

    }

    /**
     * Always stops the refresh animation. On failure, bindRegionViews shows whatever the region
     * already holds. On success, both timestamps are set to now, the weather data is stored as
     * JSON, the 15-day list is stored too, updateRegionWeather persists the region, and
     * bindRegionViews then reads region.nowWeatherJson.
     */
    static void applyWeatherResult(Context context, RemoteViews views, AppWidgetManager appWidgetManager,
                                   int appWidgetId, AddedRegion region, ApiResponse<NowWeather> response) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (response == null || response.data == null || response.data.getCurrent() == null) {
            WidgetAnalytics.setLoadSuccess(false);
            bindRegionViews(context, appWidgetManager, appWidgetId, views, region);
        } else {
            WidgetAnalytics.setLoadSuccess(true);
            region.refreshTime = System.currentTimeMillis();
            region.updateTime = System.currentTimeMillis();
            Type dataType = new TypeToken<NowWeather>() {
            }.getType();
            String dataJson = new GsonBuilder().create().toJson(response.data, dataType);
            DebugLogUtil.debug("NowWeatherWidget4_3", "getSelectedRegionWeather..." + dataJson);
            region.setWeatherJson(dataJson);
            Type dataType15 = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            // Gson serializes a null list as the string "null", so the list itself is checked for
            // null before storing.
            String dataJson15 = new GsonBuilder().create().toJson(response.data.getDay15List(), dataType15);
            DebugLogUtil.debug("NowWeatherWidget4_3", "SelectedRegion15DayWeather..." + dataJson15);
            if (response.data.getDay15List() != null && !TextUtils.isEmpty(dataJson15)) region.setDay15Json(dataJson15);
            RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
            bindRegionViews(context, appWidgetManager, appWidgetId, views, region);
        }
    }

    /**
     * Parses nowWeatherJson and fills alarm, air quality, header, current weather and forecast.
     * The alarm text click carries the region with request code appWidgetId + 781, kept apart from
     * the whole-widget click. Views are pushed and the launch notification offered. Without JSON,
     * only the broadcast area is hidden. Both paths end at maybeStartWidgetService.
     */
    static void bindRegionViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:1");
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {

            NowWeather weather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
            NowWeatherWidget.bindAlarmAndAirQuality(views, weather, true);
            views.setOnClickPendingIntent(R.id.alarm_tv, createClickIntent(context, appWidgetId + 781, AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget", false, true, region));
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:2");
            // Backfills the 15-day list from the parsed weather only when empty, so an existing
            // list is not duplicated.
            if (region.weather15DayList.isEmpty()) {
                region.weather15DayList.addAll(weather.getDay15List());
            }
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:4");
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            fillRegionHeader(views, region);
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:5");
            fillCurrentWeather(context, views, weather);
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:6");
            fillWeatherDetails(context, views, weather);
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:7");
            fillForecastViews(context, views, region, weather);
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:8");
            // The result looks like scheme + "://" + target +
            // "?from=widget&voiceRegionId=<id>&voicePlayingPosition=0&voiceWidgetId=431".
            String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme") + "://" + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId=" + region.getRegionId() + "&voicePlayingPosition=" + 0 + "&voiceWidgetId=431";
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:" + deeplinkString);
            views.setOnClickPendingIntent(R.id.broadcast_view, createClickIntent(context, appWidgetId, deeplinkString, true, false, null));
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:9");
            appWidgetManager.updateAppWidget(appWidgetId, views);
            NowWeatherWidget.showLaunchNotification(context, region);
            DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:19");

        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        NowWeatherWidget.maybeStartWidgetService(region, context);
        DebugLogUtil.debug("NowWeatherWidget4_3", "deeplinkString:20");
    }

    /**
     * Runs a full, independent update per id, so three widgets mean three region loads and
     * possibly three weather requests.
     */
    public static void updateAllWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean clickFresh) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, fresh, clickFresh);
        }
    }

    /**
     * Runs when the first instance is added: reports the addition, schedules notices and notifies
     * HomeManager. onDisabled cancels the notices when the last instance is removed.
     */
    @Override
    public void onEnabled(Context context) {
        EventReporter.onWidgetAdded("yuanshengComponentsFourdays4*3");
        NoticeScheduler.schedule(context);
        HomeManager.getInstance().onWidgetAdded();
    }

    /**
     * System updates pass fresh and clickFresh as false, so the cached-weather path stays
     * possible.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAnalytics.trackWidgetUpdate("NowWeatherWidget4_3");
        updateAllWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        NoticeScheduler.cancel(context);
    }

    /**
     * super.onReceive comes first so AppWidgetProvider dispatches the standard actions, such as
     * onUpdate, before the custom handling. The alarm action refreshes every instance, using fresh
     * from the extras (createAlarmIntent sets true) and clickFresh, which is false unless the
     * sender added it. A system update broadcast additionally starts WidgetService.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        DebugLogUtil.debug("NowWeatherWidget4_3", "onReceive....i" + intent.getAction());
        // The pin-result action is accepted without further work.
        if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
        } else if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
            WidgetAnalytics.trackAlarmUpdate();//定时更新桌面组件
            DebugLogUtil.debug("assfasf", "clickFresh:" + intent.getBooleanExtra("clickFresh", false));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_3.class));
            updateAllWidgets(context, appWidgetManager, appWidgetIds, intent.getBooleanExtra("fresh", false), intent.getBooleanExtra("clickFresh", false));
        } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            WidgetService.startService(context, true);
        }
    }

}
