/*
 * Renders a weather home-screen widget and keeps it current. updateWidget builds a fresh
 * RemoteViews, shows either the authorized content or a prompt, and asks RegionAndWeatherModel for
 * the added regions. RegionListCallback then either renders the first region's cached weather
 * through bindRegionWeather or fetches new weather, optionally after locating the device. The
 * response passes through WeatherUpdateCallback to onWeatherLoaded, which persists it and rebinds.
 * The same RemoteViews object is carried through every callback and pushed again after binding,
 * and a one-shot 30-minute alarm broadcast back to this provider repeats the whole cycle.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.AppPrefs;
import app.auth.MainThreadTask;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;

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
import android.text.format.DateUtils;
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
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.CallbackUtils;

import analytics.EventReporter;
import analytics.EventTracker;

import config.AppConfigHelper;

import region.RegionRepository;

import task.BackgroundTask;
import task.IoExecutor;

import api.ApiResponse;

import stats.WidgetAnalytics;

import icon.WeatherIconMapper;

import notice.NoticeScheduler;

import location.LocationHelper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class NowWeatherWidgetChange4_4Vivo extends AppWidgetProvider {
    private PendingIntent refreshIntent = null;
    private boolean refreshing = false;
    /**
     * Effective refresh timestamp of the last region rendered by updateCityHeader. It is static,
     * so it reflects whichever widget instance was bound most recently.
     */
    public static long lastUpdateTime;
    /**
     * Set when a user-requested refresh starts. WeatherUpdateCallback compares against it so the
     * refresh animation stays visible for about one second. It is shared by every instance of this
     * provider.
     */
    static long lastFreshTime;

    /**
     * Returns the entry whose date is the day after tomorrow plus the five entries after it: an
     * inclusive index range start..start+5, so at most six items. For example, with 15 days and a
     * match at index 2, indices 2 to 7 are returned. With a match at index 12, only 12 to 14 are
     * returned, which updateHourlyViews rejects. If no date matches, start and end stay 0 and only
     * the first entry comes back. Returns null for an empty list.
     */
    private static List<Weather15DayBean> getDayAfterTomorrowForecasts(AddedRegion region) {
        List<Weather15DayBean> dayList = region.weather15DayList;
        List<Weather15DayBean> result = new ArrayList<>();

        if (CallbackUtils.isEmpty(dayList)) {
            return null;
        }
        int start = 0;
        int end = 0;

        // Stops at the first match, so a duplicate date later in the list is ignored.
        for (int i = 0; i < dayList.size(); i++) {
            Weather15DayBean wather15DayBean = dayList.get(i);
            DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "wather15DayBean:" + wather15DayBean);
            if (DateUtil.isDayAfterTomorrow(wather15DayBean.getDate())) {
                DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "isDayAfterTomorrow:" + wather15DayBean.getDate());
                DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "isDayAfterTomorrow:" + end);
                start = i;
                end = start + 5;
                break;
            }
        }

        // Copies in list order, keeping the forecast chronological as the list was given.
        for (int i = 0; i < dayList.size(); i++) {
            if (i >= start && i <= end) {
                result.add(dayList.get(i));
            }
        }

        return result;
    }

    /**
     * Builds the activity intent for a widget tap. The deeplink is parsed as an intent URI. If
     * parsing fails, it falls back to an explicit MainActivity intent with the same flags and
     * extras, so a bad scheme value still opens the app. The "from" extra is chosen by
     * loadOffline. When selectCity is set, the target region is attached as "city_info" together
     * with "to" = 2.
     */
    private static PendingIntent createClickIntent(Context ctx, int appWidgetId, String
            deeplink, boolean loadOffline, boolean selectCity, AddedRegion currentRegion) {
        Intent intent;
        try {
            intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);

        } catch (URISyntaxException e) {
            intent = new Intent(ctx, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
        }
        if (loadOffline) {
            intent.putExtra("from", "441cv");
        } else {
            intent.putExtra("from", "440cv");
        }
        if (selectCity) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", currentRegion);
        }
        if (selectCity) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", currentRegion);
        }
        // appWidgetId is the request code, so each widget instance keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching one. From Android 12
        // (S) a mutability flag must be given explicitly, hence FLAG_IMMUTABLE there.
        return PendingIntent.getActivity(ctx, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The intent is a broadcast to this provider carrying fresh=true, which onReceive turns into a
     * refresh of every instance. The fixed request code 0 makes every call yield the same
     * PendingIntent. AlarmManager.set therefore replaces any pending alarm, and cancel matches it.
     */
    private static PendingIntent createAlarmIntent(Context context) {
        Intent intentClick = new Intent(context, NowWeatherWidgetChange4_4Vivo

                .class);
        intentClick.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intentClick.putExtra("fresh", true);
        return PendingIntent.getBroadcast(context, 0, intentClick,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * requestCount only feeds the analytics in WeatherUpdateCallback. Callers pass 0 for a normal
     * fetch, 1 after the located region was updated, and 2 after location failed. requestTime is
     * taken before the request is issued.
     */
    static void fetchWeatherAndUpdate(AddedRegion region, boolean isFresh, Context context,

                                      RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, int requestCount) {
        long requestTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().

                requestCurrentWeatherBackground(region, true, 1, new

                                WeatherUpdateCallback(region, requestCount, isFresh, context, views, appWidgetManager,

                                        appWidgetId),

                        requestTime, 2);
    }

    /**
     * Receives the current-weather response on the main thread. It records success or failure,
     * then renders the result, either at once or after a delay that keeps a user refresh visible.
     */
    static class WeatherUpdateCallback extends MainThreadTask<ApiResponse<NowWeather>> {
        final AddedRegion region;
        final int attempt;
        final boolean refresh;
        final Context context;
        final RemoteViews views;
        final AppWidgetManager manager;
        final int widgetId;

        WeatherUpdateCallback(AddedRegion region, int attempt, boolean refresh, Context context,
                              RemoteViews views, AppWidgetManager manager, int widgetId) {
            this.region = region;
            this.attempt = attempt;
            this.refresh = refresh;
            this.context = context;
            this.views = views;
            this.manager = manager;
            this.widgetId = widgetId;
        }

        @Override
        public void call(@Nullable ApiResponse<NowWeather> weatherResult) {
            if (weatherResult == null || weatherResult.data == null || weatherResult.data.getCurrent() ==
                    null) {
                WidgetAnalytics.reportRequestFailure(false, region.locationType, attempt);
            } else {
                WidgetAnalytics.reportRequestSuccess(false, region.locationType, attempt);
            }
            // Measures how long the refresh has been running. If it is a refresh and under one
            // second has passed, rendering is deferred to a background task. For example, a
            // response after 300 ms is held for another 700 ms, so the spinner shows for about one
            // second in total.
            long span = System.currentTimeMillis() - lastFreshTime;
            if (refresh && span <= 999) {
                IoExecutor.getInstance().execute(new DelayedWidgetUpdateTask(this, span, weatherResult));
            } else {
                DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "updateNewWidgetView:1");
                onWeatherLoaded(context, views, manager, widgetId, region, weatherResult);
            }
        }

        /**
         * Waits out the rest of the one-second window off the main thread, then hands the
         * rendering back to the main looper.
         */
        class DelayedWidgetUpdateTask extends BackgroundTask {
            final WeatherUpdateCallback owner;
            final long elapsed;
            final ApiResponse<NowWeather> response;

            DelayedWidgetUpdateTask(WeatherUpdateCallback owner, long elapsed, ApiResponse<NowWeather> response) {
                this.owner = owner;
                this.elapsed = elapsed;
                this.response = response;
            }

            @Override
            protected void doInBackground() {
                try {
                    // elapsed is at most 999 here, so the sleep is between 1 and 1000 ms. An
                    // interrupt only shortens the wait; rendering still happens.
                    Thread.sleep(1000 - elapsed);
                } catch (InterruptedException ignored) {
                }
                DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "updateNewWidgetView:3");
                // onWeatherLoaded pushes RemoteViews and writes region state, so it is posted back
                // to the main thread rather than run on the executor thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> onWeatherLoaded(

                        context, views, manager, widgetId, region, response));
            }
        }
    }

    /**
     * With id 0, a one-shot RTC alarm is set 30 minutes ahead; RTC does not wake a sleeping
     * device. Any other id cancels the alarm. updateWidget calls this with 0 on every authorized
     * update, and the alarm broadcast leads back to updateWidget, so the chain keeps going. An
     * unauthorized update does not reschedule, so the chain stops there.
     */
    private static void scheduleAlarm(Context context, int appWidgetId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = createAlarmIntent(context);
        if (appWidgetId == 0) {
            // 开启定时更新，半小时一次
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() +
                    DateUtils.MINUTE_IN_MILLIS * 30, intent);
        } else {
            alarmManager.cancel(intent);
        }
    }

    /**
     * Fills six day slots starting with the day after tomorrow. Nothing is written unless exactly
     * six entries are available, so a short list leaves those slots at the layout's values.
     */
    private static void updateHourlyViews(Context context, RemoteViews views, AddedRegion region,
                                          NowWeather nowWeather) {
        List<Weather15DayBean> hour24ListList = getDayAfterTomorrowForecasts(region);
        DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "hour24ListList:" +

                hour24ListList);
        if (hour24ListList == null) {
            return;
        }
        if (hour24ListList.size() != 6) {
            return;
        }

        //更新数据
        Weather15DayBean bean1 = hour24ListList.get(0);
        Weather15DayBean bean2 = hour24ListList.get(1);
        Weather15DayBean bean3 = hour24ListList.get(2);
        Weather15DayBean bean4 = hour24ListList.get(3);
        Weather15DayBean bean5 = hour24ListList.get(4);
        Weather15DayBean bean6 = hour24ListList.get(5);

        // Slot n always receives entry n-1, keeping left-to-right order the same as the list
        // order.
        views.setTextViewText(R.id.tvTime1, DateUtil.formatDay(bean1.getDate()));
        views.setTextViewText(R.id.tvTime2, DateUtil.formatDay(bean2.getDate()));
        views.setTextViewText(R.id.tvTime3, DateUtil.formatDay(bean3.getDate()));
        views.setTextViewText(R.id.tvTime4, DateUtil.formatDay(bean4.getDate()));
        views.setTextViewText(R.id.tvTime5, DateUtil.formatDay(bean5.getDate()));
        views.setTextViewText(R.id.tvTime6, DateUtil.formatDay(bean6.getDate()));

        views.setTextViewText(R.id.tvTemperature1, bean1.getHighTemperature() + "°/" + bean1.getLowTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature2, bean2.getHighTemperature() + "°/" + bean2.getLowTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature3, bean3.getHighTemperature() + "°/" + bean3.getLowTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature4, bean4.getHighTemperature() + "°/" + bean4.getLowTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature5, bean5.getHighTemperature() + "°/" + bean5.getLowTemperature() + "°");
        views.setTextViewText(R.id.tvTemperature6, bean6.getHighTemperature() + "°/" + bean6.getLowTemperature() + "°");

        views.setImageViewResource(R.id.weatherIcon1, WeatherIconMapper.getWeatherIcon(bean1.getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon2, WeatherIconMapper.getWeatherIcon(bean2.getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon3, WeatherIconMapper.getWeatherIcon(bean3.getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon4, WeatherIconMapper.getWeatherIcon(bean4.getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon5, WeatherIconMapper.getWeatherIcon(bean5.getWeatherCode()));
        views.setImageViewResource(R.id.weatherIcon6, WeatherIconMapper.getWeatherIcon(bean6.getWeatherCode()));
    }

    /**
     * Uses lastRefreshTime when it is nonzero, otherwise updateTime, for the displayed time, the
     * static lastUpdateTime and the expiry check. When the data has expired, the expiry view
     * replaces today's icon and current temperature.
     */
    private static void updateCityHeader(RemoteViews views, AddedRegion region) {
        // 城市名称
        views.setTextViewText(R.id.city_name, region.cityName);
        // 最后更新时间
        views.setTextViewText(R.id.update_time, DateUtil.formatUpdateTime(region.refreshTime != 0L ?
                region.refreshTime : region.updateTime) + "更新");
        lastUpdateTime = region.refreshTime != 0L ? region.refreshTime : region.updateTime;
        if (DateUtil.isExpired(region.refreshTime != 0L ?
                region.refreshTime : region.updateTime)) {
            views.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            views.setViewVisibility(R.id.today_day_weather, View.GONE);
            views.setViewVisibility(R.id.today_temp, View.GONE);
        } else {
            views.setViewVisibility(R.id.expire_ll, View.GONE);
            views.setViewVisibility(R.id.today_day_weather, View.VISIBLE);
            views.setViewVisibility(R.id.today_temp, View.VISIBLE);
        }
        // Only regionType 2 gets the location marker as the end drawable. Passing 0 everywhere
        // else clears any marker.
        views.setTextViewCompoundDrawables(R.id.city_name, 0, 0, region.locationType == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Reads getCurrent() unguarded, so the NowWeather must contain current conditions. Weather
     * parsed from cached JSON is used without that check.
     */
    private static void updateTodayViews(Context context, RemoteViews views, NowWeather weaString) {
        NowWeather.TodayWeather today = weaString.getToday();
        views.setTextViewText(R.id.today_temp, weaString.getCurrent().getTemperature() + "°");
        views.setTextViewText(R.id.today_temp2, context.getString(R.string.temperature_range, today
                        .getDayTemperature(),
                today.getNightTemperature()));

        // 天气状况
        String wString = "";
        //降雨概率
        if (today.getNightWeather().equals(today.getDayWeather())) {
            // When day and night conditions match, one condition is shown and the rain probability
            // may be revealed. When they differ, the text is "day转night" and rainPro keeps its
            // layout visibility, because the RemoteViews is created anew on each update.
            wString = today.getDayWeather();
            if (today.showRainProb()) {
                views.setViewVisibility(R.id.rainPro, View.VISIBLE);
                views.setTextViewText(R.id.tvRainPro, today.getRainProb());

            }
        } else {
            wString = today.getDayWeather() + "转" + today.getNightWeather();
        }
        try {
            // The background follows the current weather. Any exception from the mapper is
            // swallowed and the previous background remains.
            views.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackground(weaString.getCurrent().getWeather()));
        } catch (Exception e) {
        }
        views.setTextViewText(R.id.today_w_info, wString);

        views.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getWeatherIcon(today.getDayWeatherCode()));

    }

    private static void updateTomorrowViews(Context context, RemoteViews views, NowWeather nowWeather) {
        NowWeather.TomorrowWeather tomorrow = nowWeather.getTomorrow();
        // The label is the fixed prefix, a space, then the day and night temperatures formatted by
        // the temperature_range string resource.
        views.setTextViewText(R.id.tomorrow_temp, "明" + " " + context.getString(R.string.temperature_range,
                tomorrow.getDayTemperature(),
                tomorrow.getNightTemperature()));
        views.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getWeatherIcon(tomorrow.getDayWeatherCode()));
    }

    /**
     * Handles the region list loaded for one widget instance. Only the first region is shown. The
     * list decides between rendering cached data, fetching directly, or locating first.
     */
    static class RegionListCallback extends MainThreadTask<List<AddedRegion>> {
        final RemoteViews views;
        final Context context;
        final boolean refresh;
        final AppWidgetManager manager;
        final int widgetId;

        RegionListCallback(RemoteViews views, Context context, boolean refresh,
                           AppWidgetManager manager, int widgetId) {
            this.views = views;
            this.context = context;
            this.refresh = refresh;
            this.manager = manager;
            this.widgetId = widgetId;
        }

        @Override
        public void call(@Nullable List<AddedRegion> regions) {
            // 添加的城市地址不为空
            if (regions.size() > 0) {
                final AddedRegion region = regions.get(0);
                DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "updateAppWidget..region:" + region);
                String today = DateUtil.getTodayKey();
                String update = DateUtil.formatDate(region.updateTime);
                // The refresh button is wired before the branch, so it is available whether or not
                // a fetch follows.
                views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidgetChange4_4Vivo.class));
                // On a refresh, the start time is stamped for the one-second minimum in
                // WeatherUpdateCallback and the animation is shown instead of the button.
                if (refresh) {
                    lastFreshTime = System.currentTimeMillis();
                    views.setViewVisibility(R.id.fresh, View.GONE);
                    views.setViewVisibility(R.id.fresh_anim,
                            View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.fresh,
                            View.VISIBLE);
                    views.setViewVisibility(R.id.fresh_anim,
                            View.GONE);
                }
                // A network fetch happens when the user refreshed, when there is no cached JSON,
                // when the cached updateTime falls on a different calendar day than today, or when
                // ConfigManager rejects updateTime. Otherwise the cached JSON is rendered without
                // any request.
                if (refresh || TextUtils.isEmpty(region.nowWeatherJson)

                        || !today.equals(update) || !ConfigManager.getInstance().isCacheFresh(region.updateTime)) {
                    if (NowWeatherWidget.shouldLocateInBackground(refresh, region)) {
                        // 定位当前城市
                        LocationHelper locationHelper = new LocationHelper();
                        locationHelper.startLocation(new LocationWeatherCallback(this, region));
                    } else {
                        fetchWeatherAndUpdate(region, refresh, context, views, manager, widgetId, 0);
                    }

                } else {
                    // 组件更新
                    bindRegionWeather(context, manager, widgetId, views, region);
                }
            } else {
                // No regions means nothing to show, so the weather area is hidden.
                views.setViewVisibility(R.id.broadcast_view, View.GONE);
                manager.updateAppWidget(widgetId, views);
            }
        }

        /**
         * Decides which region to fetch after a location attempt. It holds the list callback so
         * the fetch reuses that widget's views, id and refresh flag.
         */
        class LocationWeatherCallback implements LocationHelper.LocationListener {
            final RegionListCallback listCallback;
            final AddedRegion cachedRegion;

            LocationWeatherCallback(RegionListCallback listCallback, AddedRegion cachedRegion) {
                this.listCallback = listCallback;
                this.cachedRegion = cachedRegion;
            }

            @Override
            public void onLocationSuccess(AddedRegion region) {
                // A located region whose stored coordinates are within 1000 of the new fix, as
                // measured by Ditu.distanceBetween, is fetched as is. For example, a distance of
                // 350 skips the region update. Anything farther, or a region that is not a
                // location region, goes through RegionRepository first.
                if (cachedRegion.isLocationRegion()) {
                    LatLng gcj02 = new LatLng(region.getLatitude(), region.getLongitude());
                    LatLng fromGcj02 = new LatLng(cachedRegion.getLatitude(), cachedRegion.getLongitude());

                    double i = Ditu.distanceBetween(fromGcj02, gcj02);
                    if (!(i > 1000)) {
                        fetchWeatherAndUpdate(cachedRegion, listCallback.refresh, listCallback.context,
                                listCallback.views, listCallback.manager, listCallback.widgetId, 0);
                        return;
                    }
                }
                // 非定位城市或移动超过1公里，更新定位城市
                RegionRepository regionRepository = new RegionRepository();
                // The located region is stored first, and the fetch happens only in
                // RetryWeatherCallback.onFinish, with attempt 1.
                regionRepository.updateLocatedRegion(region, new RetryWeatherCallback(this));
            }

            @Override
            public void onLocationFailed(String errorType, String errorReason) {
                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                // Location failure still refreshes, using the cached region's stored coordinates,
                // with attempt 2 for analytics.
                fetchWeatherAndUpdate(cachedRegion, listCallback.refresh, listCallback.context,
                        listCallback.views, listCallback.manager, listCallback.widgetId, 2);
            }

            /**
             * Only onFinish triggers a fetch. onSuccess and onCancel do nothing, so a cancelled
             * update fetches nothing.
             */
            class RetryWeatherCallback implements RegionChangeListener {
                final LocationWeatherCallback locationCallback;

                RetryWeatherCallback(LocationWeatherCallback locationCallback) {
                    this.locationCallback = locationCallback;
                }

                @Override
                public void onSuccess(AddedRegion region) {
                }

                @Override
                public void onFinish(AddedRegion region) {
                    // Fetches with the region handed to onFinish, not the cached one, so the
                    // stored result of the location update is what gets displayed.
                    fetchWeatherAndUpdate(region, locationCallback.listCallback.refresh, locationCallback.listCallback.context,
                            locationCallback.listCallback.views, locationCallback.listCallback.manager, locationCallback.listCallback.widgetId, 1);
                }

                @Override
                public void onRegionUnchanged(AddedRegion region) {
                    fetchWeatherAndUpdate(region, locationCallback.listCallback.refresh, locationCallback.listCallback.context,
                            locationCallback.listCallback.views, locationCallback.listCallback.manager, locationCallback.listCallback.widgetId, 0);
                }

                @Override
                public void onCancel() {
                    fetchWeatherAndUpdate(locationCallback.cachedRegion, locationCallback.listCallback.refresh, locationCallback.listCallback.context,
                            locationCallback.listCallback.views, locationCallback.listCallback.manager, locationCallback.listCallback.widgetId, 2);
                }
            }
        }
    }

    /**
     * Renders a region from its cached weatherJson and pushes the views to AppWidgetManager.
     * Without JSON it only hides the weather area and pushes nothing. The refresh button is
     * restored in either case, and syncRegion always runs at the end.
     */
    static void bindRegionWeather(Context context, AppWidgetManager appWidgetManager,
                                  int appWidgetId, RemoteViews views, AddedRegion region) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            Gson gson = new GsonBuilder().create();
            NowWeather nowWeather = gson.fromJson(region.nowWeatherJson, NowWeather.class);
            NowWeatherWidget.bindAlarmAndAirQuality(views, nowWeather, false);
            // Request code appWidgetId + 781 keeps this intent's slot apart from the other click
            // intents of the same widget, which use appWidgetId. selectCity passes the region
            // along.
            views.setOnClickPendingIntent(R.id.alarm_tv, createClickIntent(context, appWidgetId +
                            781,

                    AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget", false, true, region));

            // The day list is filled from the response only when it is empty, so an existing list
            // is not doubled or replaced.
            if (region.weather15DayList.isEmpty()) {
                region.weather15DayList.addAll(nowWeather.getDay15List());
            }
            views.setViewVisibility(R.id.broadcast_view, View.VISIBLE);
            updateCityHeader(views, region);
            updateTodayViews(context, views, nowWeather);
            updateTomorrowViews(context, views, nowWeather);
            updateHourlyViews(context, views, region, nowWeather);
            // The tap target opens the deep-link handler with this region's id, position 0 and a
            // widget identifier as query parameters.
            String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme")+"://" +

                    DeepLinkHandlerActivity.getDeepLinkTarget()
                    + "?from=widget&voiceRegionId=" + region.getRegionId() + "&voicePlayingPosition" +
                    "=0&voiceWidgetId=" + "441cv";
            DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "deeplinkString:" + deeplinkString);
            views.setOnClickPendingIntent(R.id.broadcast_view, createClickIntent(context,
                    appWidgetId, deeplinkString, true, false, null));
            // This is the point where the rendered region reaches the screen. onWidgetUpdated runs
            // only after it.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            NowWeatherWidget.showLaunchNotification(context, region);
        } else {
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        NowWeatherWidget.maybeStartWidgetService(region, context);
    }

    /**
     * Applies a weather response to the region and then rebinds. A response counts as successful
     * only with both data and current conditions. On success, both timestamps become now, the data
     * and the 15-day list are stored as JSON and saved to the database. On failure, the region is
     * rebound from its old cache, so the last data stays on screen and the spinner stops.
     */
    static void onWeatherLoaded(Context context, RemoteViews views, AppWidgetManager
            appWidgetManager, int appWidgetId,
                                AddedRegion region, ApiResponse<NowWeather> weatherResult) {
        views.setViewVisibility(R.id.fresh, View.VISIBLE);
        views.setViewVisibility(R.id.fresh_anim, View.GONE);
        boolean success = false;
        if (weatherResult != null && weatherResult.data != null && weatherResult.data.getCurrent()
                != null) {
            success = true;
        }
        WidgetAnalytics.reportUpdateResult(success);
        if (success) {
            region.refreshTime = System.currentTimeMillis();
            region.updateTime = System.currentTimeMillis();
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
            // serializes with the declared type.
            Type type = new TypeToken<NowWeather>() {
            }.getType();
            String weatherJson = new GsonBuilder().create().toJson(weatherResult.data, type);
            DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "getSelectedRegionWeather..." +

                    weatherJson);
            region.setWeatherJson(weatherJson);
            Type type2 = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            String weather15Day = new GsonBuilder().create().toJson(weatherResult.data.getDay15List(),
                    type2);
            DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "SelectedRegion15DayWeather..." +
                    weather15Day);
            // The day-list JSON is only overwritten when serialization produced text. Otherwise
            // the previous day15 JSON is kept.
            if (weatherResult.data.getDay15List() != null && !TextUtils.isEmpty(weather15Day)) {
                region.setDay15Json(weather15Day);
            }
            // 更新缓存到数据库
            RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
        }

        bindRegionWeather(context, appWidgetManager, appWidgetId, views, region);
    }

    /**
     * The fourth argument reaches updateWidget as its refresh parameter, and fresh passes through
     * unchanged. Each id is updated independently, each with its own region load.
     */
    public static void updateAllWidgets(Context context, AppWidgetManager appWidgetManager,
                                 int[] appWidgetIds, boolean hasPermission, boolean fresh) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, hasPermission, fresh);
        }
    }

    /**
     * refresh forces a fetch and shows the spinner. fresh marks a refresh click, which is counted
     * and, when AppConfigHelper reports a day of inactivity, opens the app. FLAG_ACTIVITY_NEW_TASK
     * is required to start an activity from this non-activity context.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean refresh, boolean fresh) {
        if (fresh) {
            WidgetAnalytics.reportClickRefresh("NowWeatherWidgetChange4_4Vivo");
        }
        NowWeatherWidget.trackDailyActive("yuanshengComponents7Days4*4");
        if (fresh && AppConfigHelper.isInactiveForDay()) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
            context.startActivity(intent);
        }

        // Construct the RemoteViews object
        RemoteViews views;
        // A new RemoteViews on every call resets all visibilities to the layout defaults. The
        // callbacks later mutate this same object.
        views = new RemoteViews(context.getPackageName(), R.layout.now_weather_widget_change_4_4_vivo);
        boolean isAuth = AppPrefs.getBoolean("user_auth", Boolean.FALSE);
        if (isAuth) {
            views.setViewVisibility(R.id.unauth_title, View.GONE);
            views.setViewVisibility(R.id.unauth_des, View.GONE);
            views.setViewVisibility(R.id.unauth_btn, View.GONE);
            views.setViewVisibility(R.id.auth_content, View.VISIBLE);
            views.setViewVisibility(R.id.auth_title, View.VISIBLE);

            DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "updateAppWidget.....");
            // The region load completes through RegionListCallback, which pushes the views again
            // once weather is bound. The push at the end of this method shows the initial state in
            // the meantime.
            RegionAndWeatherModel.getInstance().loadAddedRegions(new RegionListCallback(views, context, refresh, appWidgetManager, appWidgetId), false);

            String deeplinkString = AppConfigUtil.getConfigValue(context, "scheme")+"internal://home/?from=widget";
            views.setOnClickPendingIntent(R.id.nowweather_widget, createClickIntent(context,
                    appWidgetId, deeplinkString, false, false, null));
            views.setOnClickPendingIntent(R.id.expire_ll, createClickIntent(context,
                    appWidgetId, deeplinkString, false, false, null));

            // Re-arms the 30-minute alarm on each authorized update, replacing any alarm already
            // pending.
            scheduleAlarm(context, 0);
        } else {
            views.setViewVisibility(R.id.unauth_title, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_des, View.VISIBLE);
            views.setViewVisibility(R.id.unauth_btn, View.VISIBLE);
            views.setViewVisibility(R.id.auth_content, View.GONE);
            views.setViewVisibility(R.id.auth_title, View.GONE);

            try {

                views.setImageViewResource(R.id.bg_image, WeatherIconMapper.getBackground("晴"));
            } catch (Exception e) {
            }
            // The unauthorized prompt's button opens the home deep link, built by another
            // provider's helper.
            views.setOnClickPendingIntent(R.id.unauth_btn, NowWeatherWidgetVivo.buildActivityPendingIntent(context, appWidgetId, AppConfigUtil.getConfigValue(context,
                            "scheme")+"internal://home/?from=widget",

                    false));
        }
        // Pushes whichever of the two states was prepared. In the authorized case, weather arrives
        // in a later push.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Runs when the first instance of this widget is added. It starts NoticeScheduler, which
     * onDisabled stops.
     */
    @Override
    public void onEnabled(Context context) {
        EventReporter.report("yuanziComponentsTimely4*4");
        NoticeScheduler.start(context);
        HomeManager.getInstance().onWidgetAdded();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget actions to onUpdate, onEnabled and the other
        // callbacks, so they still run alongside the checks below.
        super.onReceive(context, intent);
        DebugLogUtil.debug("NowWeatherWidgetChange4_4Vivo", "onReceive....i" +
                intent.getAction());
        if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {

        } else if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {
            // An alarm broadcast refreshes every placed instance of this provider. Its "fresh"
            // extra (true from createAlarmIntent) becomes refresh. The alarm intent carries no
            // "clickFresh", so no click is counted and no activity is launched.
            WidgetAnalytics.reportAlarmUpdate();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, NowWeatherWidgetChange4_4Vivo

                    .class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            updateAllWidgets(context, appWidgetManager, appWidgetIds, intent.getBooleanExtra
                            ("fresh", false),
                    intent.getBooleanExtra("clickFresh", false));
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            // For the standard update action, WidgetService is also started. onUpdate has already
            // been invoked through super.
            WidgetService.startService(context, true);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A system-driven update neither refreshes nor counts as a click, so cached weather is
        // rendered unless it is stale.
        WidgetAnalytics.reportUpdate("NowWeatherWidgetChange4_4Vivo");
        // There may be multiple widgets active, so update all of them
        updateAllWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Runs after the last instance is removed and stops what onEnabled started.
        NoticeScheduler.stop(context);
    }
}
