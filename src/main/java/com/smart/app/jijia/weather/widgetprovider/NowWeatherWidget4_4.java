/*
 * Renders a 4x4 home-screen weather widget for the first region returned by RegionAndWeatherModel.
 * Updates enter through onUpdate or the alarm broadcast in onReceive, fan out per widget id to
 * updateAppWidget, and from there take one of three paths: cached JSON rendered at once, a
 * location fix then a region lookup, or a direct weather request. Requests go through
 * loadWeatherAndUpdate to handleWeatherResult, which stores the response as JSON on the region and
 * persists it. renderWidgetViews then parses that JSON and fills the header, today, tomorrow and
 * six-day views. The static lastRefreshTime and lastUpdateTime carry timing between these calls,
 * and every update re-arms a 30-minute refresh alarm.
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.baidu.mapapi.model.LatLng;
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

import config.AppConfigHelper;

import icon.WeatherIconMapper;

import location.LocationHelper;

import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;

import notice.NoticeScheduler;

import region.RegionRepository;

import stats.WidgetAnalytics;

import task.BackgroundTask;
import task.IoExecutor;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NowWeatherWidget4_4 extends AppWidgetProvider {

    private PendingIntent refreshIntent = null;
    private boolean updating = false;
    /**
     * Set by updateHeaderViews to the timestamp shown as the update time: refreshTime when it is
     * non-zero, otherwise updateTime.
     */
    public static long lastUpdateTime;
    /**
     * Stamped by updateAppWidget when a forced refresh starts, and read by loadWeatherAndUpdate to
     * keep the refresh animation on screen for at least about one second.
     */
    static long lastRefreshTime;

    /**
     * Picks six consecutive forecast entries starting at the first one dated the day after
     * tomorrow, covering indices index1 to index1 + 5 inclusive. With 15 entries and a match at i
     * = 2, it returns entries 2 through 7. If no entry matches, both indices stay 0 and only entry
     * 0 is returned. If fewer than five entries follow the match, fewer than six are returned.
     * updateHourlyViews rejects both of these short results. Returns null when
     * CallbackUtils.isEmpty reports the list empty.
     */
    private static List<Weather15DayBean> getHourlyForecast(AddedRegion region) {
        List<Weather15DayBean> wather15DayBean = region.weather15DayList;
        List<Weather15DayBean> result = new ArrayList<>();

        if (!CallbackUtils.isEmpty(wather15DayBean)) {

            int index1 = 0;
            int index2 = 0;

            for (int i = 0; i < wather15DayBean.size(); i++) {

                Weather15DayBean wather15DayBean2 = wather15DayBean.get(i);
                DebugLogUtil.debug("NowWeatherWidget4_4", "wather15DayBean:" + wather15DayBean2);

                if (DateUtil.isDayAfterTomorrow(wather15DayBean2.getDate())) {

                    DebugLogUtil.debug("NowWeatherWidget4_4", "isDayAfterTomorrow:" + wather15DayBean2.getDate());
                    DebugLogUtil.debug("NowWeatherWidget4_4", "isDayAfterTomorrow:" + index1);

                    // 从命中的下标开始，往后共取 6 天
                    index1 = i;
                    index2 = index1 + 5;
                    break;
                }
            }

            // 取 index1 开始 到 index2 结束的数据
            for (int i = 0; i < wather15DayBean.size(); i++) {
                // Walks the whole list but keeps only indices inside the inclusive window, so a
                // window running past the end simply yields fewer items.
                if (i < index1 || i > index2) continue;
                result.add(wather15DayBean.get(i));
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Builds the PendingIntent that opens the app from a widget click. The "from" extra is chosen
     * by fromBroadcast. With toLocation, the extras "to" = 2 and the region under "city_info" are
     * added. The request code keeps intents with the same target apart.
     */
    private static PendingIntent buildActivityIntent(Context context, int requestCode, String weatherScheme,
                                             boolean fromBroadcast, boolean toLocation, AddedRegion region) {

        Intent jumpIntent;
        try {
            // URI_INTENT_SCHEME parses an "intent:"-style URI. If the
            // string does not parse, the intent falls back to opening MainActivity with the same
            // flags and extras.
            jumpIntent = Intent.parseUri(weatherScheme, Intent.URI_INTENT_SCHEME);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            jumpIntent.putExtra("showSplashAd", false);
        } catch (URISyntaxException e) {
            jumpIntent = new Intent(context, MainActivity.class);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            jumpIntent.putExtra("showSplashAd", false);
        }

        if (fromBroadcast) {
            jumpIntent.putExtra("from", "441");
        } else {
            jumpIntent.putExtra("from", "440");
        }

        if (toLocation) {
            jumpIntent.putExtra("to", 2);
            jumpIntent.putExtra("city_info", region);
        }

        if (toLocation) {
            jumpIntent.putExtra("to", 2);
            jumpIntent.putExtra("city_info", region);
        }

        // FLAG_UPDATE_CURRENT makes a later call with an equal intent and the same request code
        // replace the extras of the existing PendingIntent. From Android S on, a mutability flag
        // is mandatory, and this one is made immutable.
        int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(context, requestCode, jumpIntent, intentFlags);
    }

    /**
     * Explicit broadcast back to this provider with the custom alarm action. The "fresh" extra
     * makes alarm-driven updates run as forced refreshes in onReceive.
     */
    private static PendingIntent buildAlarmIntent(Context context) {
        Intent alarmIntent = new Intent(context, NowWeatherWidget4_4.class);
        alarmIntent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        alarmIntent.putExtra("fresh", true);

        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
        }

        // Request code 0 and an identical intent mean every call resolves to the same
        // PendingIntent. That lets AlarmManager.set replace the previous alarm and cancel match
        // it.
        return PendingIntent.getBroadcast(
                context, 0, alarmIntent, pendingIntentFlags);
    }

    /**
     * Requests current weather for the region and hands the result to handleWeatherResult on the
     * main thread. locationType reaches only the analytics calls and does not change the request.
     * Analytics count a response as a success only when it carries data with a non-null current
     * block.
     */
    static void loadWeatherAndUpdate(AddedRegion region, boolean freshFlag, Context context,
                                     RemoteViews views, AppWidgetManager manager,
                                     int appWidgetId, int locationType) {

        long startTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true,
                1,
                new MainThreadTask<ApiResponse<NowWeather>>() {
                    @Override
                    public void call(@Nullable ApiResponse<NowWeather> nowWeatherApiResponse) {
                        //统计
                        if (nowWeatherApiResponse != null && nowWeatherApiResponse.data != null &&
                                nowWeatherApiResponse.data.getCurrent() != null) {
                            WidgetAnalytics.onRequestSuccess(false, region.locationType, locationType);
                        } else {
                            WidgetAnalytics.onRequestFailed(false, region.locationType, locationType);
                        }

                        // Time elapsed since updateAppWidget stamped lastRefreshTime. This is only
                        // meaningful when freshFlag is true, because that is the only case where
                        // the stamp is written.
                        long refreshInterval = System.currentTimeMillis() - lastRefreshTime;
                        //如果请求时长小于设置的间隔时间
                        if (freshFlag && refreshInterval <= 999L) {
                            //使用线程延迟到满 1 秒
                            IoExecutor.getInstance().execute(new BackgroundTask() {
                                @Override
                                protected void doInBackground() {
                                    try {
                                        Thread.sleep(1000L - refreshInterval);
                                    } catch (InterruptedException ex) {
                                    }
                                    DebugLogUtil.debug("NowWeatherWidget4_4", "updateNewWidgetView:3");
                                    // The result must be rendered back on the main looper,
                                    // matching the immediate branch, which already runs in the
                                    // main-thread callback.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    //异步消息处理
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            handleWeatherResult(context, views, manager,
                                                    appWidgetId, region, nowWeatherApiResponse);
                                        }
                                    });
                                }
                            });
                        } else {
                            DebugLogUtil.debug("NowWeatherWidget4_4", "updateNewWidgetView:1");
                            handleWeatherResult(context, views, manager, appWidgetId,
                                    region, nowWeatherApiResponse);
                        }
                    }
                }, startTime, 2);
    }

    /**
     * Each call arms a one-shot, non-waking RTC alarm 1,800,000 ms (30 minutes) ahead, replacing
     * any earlier one. Any other locationType cancels the alarm instead. Because updateAppWidget
     * calls this on every update, the next alarm is always 30 minutes after the latest update.
     */
    private static void scheduleRefreshAlarm(Context context, int locationType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = buildAlarmIntent(context);

        if (locationType == 0) {
            //30分钟自动刷新一次的。
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 30, intent);
        } else {
            alarmManager.cancel(intent);
        }
    }


    /**
     * Fills the six day slots with a label, a day/night temperature such as "28°/19°", and an
     * icon. Any result other than exactly six entries leaves the slots untouched, so they keep
     * their previous or layout-default content.
     */
    private static void updateHourlyViews(Context context, RemoteViews views, AddedRegion region, NowWeather nowWeather) {
        // 取 6 日预报数据
        List<Weather15DayBean> hour24ListList = getHourlyForecast(region);
        DebugLogUtil.debug("NowWeatherWidget4_4", "hour24ListList:" + hour24ListList);

        if (hour24ListList == null) return;
        if (hour24ListList.size() != 6) return;

        views.setTextViewText(R.id.tvTime1, DateUtil.getDayLabel(hour24ListList.get(0).getDate()));
        views.setTextViewText(R.id.tvTime2, DateUtil.getDayLabel(hour24ListList.get(1).getDate()));
        views.setTextViewText(R.id.tvTime3, DateUtil.getDayLabel(hour24ListList.get(2).getDate()));
        views.setTextViewText(R.id.tvTime4, DateUtil.getDayLabel(hour24ListList.get(3).getDate()));
        views.setTextViewText(R.id.tvTime5, DateUtil.getDayLabel(hour24ListList.get(4).getDate()));
        views.setTextViewText(R.id.tvTime6, DateUtil.getDayLabel(hour24ListList.get(5).getDate()));

        views.setTextViewText(R.id.tvTemperature1, hour24ListList.get(0).getDayTemperature() + "°/" + hour24ListList.get(0).getNightTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature2, hour24ListList.get(1).getDayTemperature() + "°/" + hour24ListList.get(1).getNightTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature3, hour24ListList.get(2).getDayTemperature() + "°/" + hour24ListList.get(2).getNightTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature4, hour24ListList.get(3).getDayTemperature() + "°/" + hour24ListList.get(3).getNightTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature5, hour24ListList.get(4).getDayTemperature() + "°/" + hour24ListList.get(4).getNightTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature6, hour24ListList.get(5).getDayTemperature() + "°/" + hour24ListList.get(5).getNightTemperature() + "°");

        views.setImageViewResource(R.id.weatherIcon1, WeatherIconMapper.getIconRes(hour24ListList.get(0).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon2, WeatherIconMapper.getIconRes(hour24ListList.get(1).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon3, WeatherIconMapper.getIconRes(hour24ListList.get(2).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon4, WeatherIconMapper.getIconRes(hour24ListList.get(3).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon5, WeatherIconMapper.getIconRes(hour24ListList.get(4).getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon6, WeatherIconMapper.getIconRes(hour24ListList.get(5).getWeatherCode()));
    }

    /**
     * The displayed time, lastUpdateTime and the expiry check all use the same choice: refreshTime
     * when non-zero, otherwise updateTime. When DateUtil reports that time expired, the expire
     * panel replaces the current icon and temperature.
     */
    private static void updateHeaderViews(RemoteViews views, AddedRegion region) {
        views.setTextViewText(R.id.city_name, region.cityName);

        views.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(region.refreshTime != 0 ? region.refreshTime : region.updateTime) + "更新");
        lastUpdateTime = region.refreshTime != 0 ? region.refreshTime : region.updateTime;
        if (DateUtil.isExpired(region.refreshTime != 0 ? region.refreshTime : region.updateTime)) {
            views.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            views.setViewVisibility(R.id.today_day_weather, View.GONE);
            views.setViewVisibility(R.id.today_temp, View.GONE);
        } else {
            views.setViewVisibility(R.id.expire_ll, View.GONE);
            views.setViewVisibility(R.id.today_day_weather, View.VISIBLE);
            views.setViewVisibility(R.id.today_temp, View.VISIBLE);
        }

        // The arguments run left, top, right, bottom, so a located region gets the location icon
        // after the city name, and any other region has it cleared.
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0,
                region.locationType.intValue() == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Shows the current temperature, today's temperature range and a weather description. The
     * rain-probability row is made visible only when day and night weather match and showRainProb
     * is true.
     */
    private static void updateTodayViews(Context context, RemoteViews views, NowWeather nowWeather) {
        NowWeather.TodayWeather today = nowWeather.getToday();

        String todayCurrentTemp = nowWeather.getCurrent().getTemperature() + "°";
        views.setTextViewText(R.id.today_temp, todayCurrentTemp);
        String desc;
        String temp = context.getString(R.string.temperature_range,
                today.getDayTemperature(),
                today.getNightTemperature());
        views.setTextViewText(R.id.today_temp2, temp);
        if (today.getNightWeather().equals(today.getDayWeather())) {
            if (today.showRainProb()) {
                views.setViewVisibility(R.id.rainPro, View.VISIBLE);
                views.setTextViewText(R.id.tvRainPro, today.getRainProb());
            }
            desc = today.getDayWeather();
        } else {
            // Differing day and night weather are joined with "转", so "晴" by day and "多云" by night
            // becomes "晴转多云".
            desc = today.getDayWeather() + "转" + today.getNightWeather();
        }


        views.setTextViewText(R.id.today_w_info, desc);
        views.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getIconRes(today.getDayWeatherCode()));
    }

    private static void updateTomorrowViews(Context context, RemoteViews views, NowWeather nowWeather) {
        //明天天气
        NowWeather.TomorrowWeather tomorrow = nowWeather.getTomorrow();
        // Same range format as today, prefixed with "明 " to mark it as tomorrow.
        String temp = "明 " + context.getString(R.string.temperature_range,
                tomorrow.getDayTemperature(),
                tomorrow.getNightTemperature());
        views.setTextViewText(R.id.tomorrow_temp, temp);
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getIconRes(tomorrow.getDayWeatherCode()));
    }

    /**
     * Builds a fresh RemoteViews for one widget and starts an asynchronous region load whose
     * callback renders it. forceRefresh skips the cache and shows the refresh animation.
     * isFromClick records a click and may open the app.
     */
    public static void updateAppWidget(Context context, AppWidgetManager manager,
                                       int appWidgetId, boolean forceRefresh, boolean isFromClick) {
        //点击统计
        if (isFromClick) {
            WidgetAnalytics.onWidgetClick("NowWeatherWidget4_4");
        }

        NowWeatherWidget.trackDailyActive("yuanshengComponents7Days4*4");

        // The context here is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // MainActivity. The showSplashAd extra set to false suppresses the splash ad for this
        // launch.
        if (isFromClick && AppConfigHelper.isInactiveForDay()) {
            //桌面点击打开不要出开屏
            Intent launchActivityIntent = new Intent();
            launchActivityIntent.setClass(context, MainActivity.class);
            launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchActivityIntent.putExtra("showSplashAd", false);
            context.startActivity(launchActivityIntent);
        }

        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_4_4);

        DebugLogUtil.debug("NowWeatherWidget4_4", "updateAppWidget.....");

        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> addedRegions) {
                // Only the first added region is shown. An empty list hides the broadcast panel
                // and pushes that state.
                if (addedRegions.size() > 0) {
                    AddedRegion region = addedRegions.get(0);
                    DebugLogUtil.debug("NowWeatherWidget4_4", "updateAppWidget..region:" + region);

                    String currentDate = DateUtil.getCurrentDate();
                    String upDateDate = DateUtil.formatDate(region.updateTime);

                    // 刷新按钮点击事件
                    views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidget4_4.class));

                    // Stamping lastRefreshTime here is what lets loadWeatherAndUpdate measure how
                    // long the refresh animation has been visible.
                    if (forceRefresh) {
                        lastRefreshTime = System.currentTimeMillis();
                        views.setViewVisibility(R.id.fresh, View.GONE);
                        views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.fresh, View.VISIBLE);
                        views.setViewVisibility(R.id.fresh_anim, View.GONE);
                    }

                    // The cache path applies only when the refresh is not forced, stored JSON
                    // exists, the last update falls on today's date, and ConfigManager still
                    // considers updateTime fresh. Failing any of these leads to a location attempt
                    // or a network request.
                    if (!forceRefresh && !TextUtils.isEmpty(region.nowWeatherJson)
                            && currentDate.equals(upDateDate)
                            && ConfigManager.getInstance().isCacheFresh(region.updateTime)) {
                        //不刷新时直接展示天气
                        NowWeatherWidget4_4.renderWidgetViews(context, manager, appWidgetId, views, region);
                    } else if (NowWeatherWidget.shouldLocateInBackground(forceRefresh, region)) {
                        //定位
                        new LocationHelper().startLocation(
                                new LocationHelper.LocationListener() {

                                    @Override
                                    public void onLocationSuccess(AddedRegion regionLocated) {
                                        //判断定位过来的数据与当前数据是否大于1公里

                                        if (region.isLocated()) {
                                            LatLng fromRegion = new LatLng(regionLocated.getLatitude(), regionLocated.getLongitude());
                                            double meter = Ditu.distanceBetween(new LatLng(region.getLatitude(), region.getLongitude()), fromRegion);
                                            if (!(meter > 1 * 1000)) {
                                                NowWeatherWidget4_4.loadWeatherAndUpdate(region, forceRefresh, context, views, manager, appWidgetId, 0);
                                                return;
                                            }
                                        }

                                        RegionRepository repository = new RegionRepository();
                                        repository.queryRegion(regionLocated, new MainThreadTask<ApiResponse<AddedRegion>>() {
                                            @Override
                                            public void call(@Nullable ApiResponse<AddedRegion> response) {
                                                // A successful lookup requests weather for the newly
                                                // resolved region. On failure, the stored region is
                                                // used, reported with locationType 2 just as a
                                                // failed location fix is.
                                                if (response != null && response.data != null) {

                                                    NowWeatherWidget4_4.loadWeatherAndUpdate(response.data, forceRefresh, context, views,
                                                            manager, appWidgetId, 0);
                                                } else {
                                                    NowWeatherWidget4_4.loadWeatherAndUpdate(region, forceRefresh, context, views,
                                                            manager, appWidgetId, 2);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onLocationFailed(String reason, String rawErrInfo) {
                                        EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");

                                        NowWeatherWidget4_4.loadWeatherAndUpdate(region, forceRefresh, context,
                                                views, manager, appWidgetId, 2);

                                    }
                                });

                    } else {
                        NowWeatherWidget4_4.loadWeatherAndUpdate(region, forceRefresh, context,
                                views, manager, appWidgetId, 0);
                    }
                } else {
                    views.setViewVisibility(R.id.broadcast_view, View.GONE);
                    manager.updateAppWidget(appWidgetId, views);
                }
            }
        }, false);

        // These click targets are attached outside the async callback, so the push at the end of
        // this method carries them whether or not rendering has happened yet.
        String strDeepLink = AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget";
        // The whole widget and the expired panel share one PendingIntent: they use the same
        // request code and an equal intent.
        views.setOnClickPendingIntent(R.id.nowweather_widget,
                buildActivityIntent(context, appWidgetId, strDeepLink,
                        false, false, null));

        views.setOnClickPendingIntent(R.id.expire_ll,
                buildActivityIntent(context, appWidgetId, strDeepLink,
                        false, false, null));

        // Re-arming here on every update keeps the periodic alarm chain going, since the alarm
        // broadcast itself comes back into this method.
        scheduleRefreshAlarm(context, 0);
        manager.updateAppWidget(appWidgetId, views);
    }


    /**
     * Always restores the refresh button first. A usable response (data with a current block)
     * stamps both timestamps, stores the weather and 15-day JSON on the region and persists it.
     * Either way, the rendering comes from the region's stored JSON, so a failed request redraws
     * the last saved weather.
     */
    static void handleWeatherResult(Context context, RemoteViews views,
                                    AppWidgetManager manager, int appWidgetId,
                                    AddedRegion region, ApiResponse<NowWeather> nowWeatherApiResponse) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (nowWeatherApiResponse != null && nowWeatherApiResponse.data != null &&
                nowWeatherApiResponse.data.getCurrent() != null) {
            WidgetAnalytics.onWeatherUpdate(true);
            region.refreshTime = System.currentTimeMillis();
            region.updateTime = System.currentTimeMillis();

            Type type = new TypeToken<NowWeather>() {
            }.getType();
            // renderWidgetViews later reads this string back with Gson into NowWeather, so the
            // stored format must stay a plain NowWeather serialization.
            String jsonString = new GsonBuilder().create().toJson(nowWeatherApiResponse.data, type);
            DebugLogUtil.debug("NowWeatherWidget4_4", "getSelectedRegionWeather..." + jsonString);
            region.setWeatherJson(jsonString);

            // 15天预报数据 15天缓存数据
            Type type15 = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            String jsonString15 = new GsonBuilder().create().toJson(nowWeatherApiResponse.data.getDay15List(), type15);

            DebugLogUtil.debug("NowWeatherWidget4_4", "SelectedRegion15DayWeather..." + jsonString15);

            // Gson serializes a null list as the text "null", which is not empty, so the null
            // check on the list itself is what keeps existing 15-day data from being overwritten.
            if (nowWeatherApiResponse.data.getDay15List() != null && !TextUtils.isEmpty(jsonString15)) {
                region.setDay15Json(jsonString15);
            }

            RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);

            renderWidgetViews(context, manager, appWidgetId, views, region);
        } else {
            WidgetAnalytics.onWeatherUpdate(false);

            renderWidgetViews(context, manager, appWidgetId, views, region);
        }
    }

    /**
     * Draws everything from region.nowWeatherJson. Without it, the broadcast panel is hidden and
     * the widget shows only the header state set earlier. The service check at the end runs in
     * both cases.
     */
    static void renderWidgetViews(Context context, AppWidgetManager manager, int appWidgetId,
                                  RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);

        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            NowWeather weather = gson.fromJson(region.nowWeatherJson, NowWeather.class);
            NowWeatherWidget.bindAlarmAndAirQuality(views, weather, true);

            String alertClickScheme = AppConfigUtil.getConfigValue(context, "scheme")
                    + "internal://home/?from=widget";
            // The request code is offset from appWidgetId because this intent matches the
            // whole-widget one except for its extras, and extras do not distinguish
            // PendingIntents. With the same code, FLAG_UPDATE_CURRENT would merge the two, and
            // both targets would carry these location extras.
            views.setOnClickPendingIntent(R.id.alarm_tv,
                    buildActivityIntent(context, appWidgetId + 781,
                            alertClickScheme, false, true, region));

            // getHourlyForecast reads region.weather15DayList, so a region restored without that
            // list is filled from the parsed weather before the six-day views are built.
            if (region.weather15DayList.isEmpty()) {
                region.weather15DayList.addAll(weather.getDay15List());
            }

            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            updateHeaderViews(views, region);
            updateTodayViews(context, views, weather);
            updateTomorrowViews(context, views, weather);
            updateHourlyViews(context, views, region, weather);

            // This deep link carries the region id and is built with fromBroadcast set to true. It
            // differs from the home deep link in its target, so it gets its own PendingIntent
            // despite sharing appWidgetId as its request code.
            String strDeepLink = AppConfigUtil.getConfigValue(context, "scheme") + "://"
                    + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget"
                    + "&voiceRegionId=" + region.getRegionId() + "&voicePlayingPosition=0&voiceWidgetId=441";

            DebugLogUtil.debug("NowWeatherWidget4_4", "deeplinkString:" + strDeepLink);
            views.setOnClickPendingIntent(R.id.broadcast_view,
                    buildActivityIntent(context, appWidgetId, strDeepLink, true, false, null));

            manager.updateAppWidget(appWidgetId, views);

            NowWeatherWidget.showLaunchNotification(context, region);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            manager.updateAppWidget(appWidgetId, views);
        }

        NowWeatherWidget.maybeStartWidgetService(region, context);
    }


    /**
     * Each id is updated independently, with its own RemoteViews and its own region load and
     * request.
     */
    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] ids, boolean forceRefresh, boolean isFormClick) {

        for (int appWidgetId : ids) {
            NowWeatherWidget4_4.updateAppWidget(context, appWidgetManager, appWidgetId, forceRefresh, isFormClick);
        }
    }

    /**
     * Runs when the first instance of this provider is placed. It starts NoticeScheduler, which
     * onDisabled cancels when the last instance is removed.
     */
    @Override
    public void onEnabled(Context context) {
        EventReporter.report("yuanshengComponents7Days4*4");
        NoticeScheduler.start(context);
        HomeManager.getInstance().onWidgetAdded();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onDisabled before the custom actions below are checked.
        super.onReceive(context, intent);
        DebugLogUtil.debug("NowWeatherWidget4_4", "onReceive....i" + intent.getAction());

        // Pin-result broadcasts get no extra handling. The alarm action refreshes every instance
        // of this provider, taking the forced flag from "fresh" (true when sent by
        // buildAlarmIntent) and the click flag from "clickFresh".
        if (!intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
            if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
                //定时
                WidgetAnalytics.onAlarmUpdate();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager
                        .getAppWidgetIds(new ComponentName(context, NowWeatherWidget4_4.class));
                NowWeatherWidget4_4.updateAppWidgets(context, appWidgetManager, appWidgetIds, intent.getBooleanExtra("fresh", false), intent.getBooleanExtra("clickFresh", false));
            } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // For the standard update broadcast, onUpdate has already run through
                // super.onReceive, so this only starts WidgetService in addition.
                WidgetService.startService(context, true);
            }
        }
    }


    /**
     * 更新Widget时调用
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        WidgetAnalytics.onWidgetUpdate("NowWeatherWidget4_4");
        // Neither forced nor a click, so each widget may be served from cached JSON when it is
        // still fresh.
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * 最后一个该Widget被删除时调用
     */
    @Override
    public void onDisabled(Context context) {
        // Stops the notice scheduling that onEnabled started.
        NoticeScheduler.cancel(context);
    }
}
