/*
 * Drives a 4x2 home-screen weather widget that shows today and tomorrow for the first added
 * region. An update starts from the system's onUpdate or from the app's own alarm or refresh
 * broadcast. It builds a RemoteViews, sets date labels and click targets, re-arms a half-hour
 * alarm and pushes the view, and it also asks the region model for added regions.
 * WidgetUpdateCallback then either renders cached weather, fetches new weather or locates first;
 * fetched results return through WeatherLoadCallback to applyWeatherResult, which stores the JSON
 * and calls renderRegion. Static fields carry refresh timing, notification throttling and
 * pin-request state across these callbacks.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.AppPrefs;

import app.notify.NotificationPrompter;

import notice.NoticeScheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.DeepLinkHandlerActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.launcher.LauncherManager;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.notification.launch.UpdateNotificationWorker;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.DeviceInfo;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.config.RegionAndWeatherModel;

import analytics.EventReporter;
import analytics.EventTracker;

import icon.WeatherIconMapper;

import config.AppConfigHelper;

import format.AqiFormatter;

import api.ApiResponse;

import stats.WidgetAnalytics;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NowWeatherWidget extends AppWidgetProvider {
    /**
     * Set by WidgetUpdateCallback when a forced refresh starts. WeatherLoadCallback measures from
     * it to keep the refresh animation up for at least one second.
     */
    static long lastRefreshTime;
    /**
     * Last time showLaunchNotification actually showed a notification; it throttles that method to
     * once per hour. Being static, it starts at 0 in each new process.
     */
    public static long lastNotificationTime;
    /**
     * Holds the timestamp that renderRegion last judged for expiry.
     */
    public static long lastWeatherTime;
    /**
     * Set when a pin request is launched and cleared by reportPinResult, so each request is
     * reported at most once.
     */
    public static boolean pinRequested;
    /**
     * Used both as the log tag and as the widget key passed to analytics.
     */
    public static String TAG = "NowWeatherWidget";
    private PendingIntent pendingIntent = null;
    private boolean updatePending = false;


    /**
     * Both flags are false here, so valid cached weather is rendered without a fetch and no click
     * analytics are sent.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAnalytics.onWidgetUpdate(TAG);
        updateAppWidgets(context, appWidgetManager, appWidgetIds, false, false);
    }

    /**
     * 界面小挂件被删除时触发的方法
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Called in response to the <code>ACTION_APPWIDGET_ENABLED</code> broadcast when
     * the a AppWidget for a provider is turned on for the first time.
     * This can be used to start services to refresh app widget or drop them all
     * together if the widget is no longer present.
     */
    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed. It reports the placement and starts the notice
        // schedule, which onDisabled cancels again.
        EventReporter.reportWidgetEnabled("yuanshengComponentsTwodays4*2");
        HomeManager.getInstance().onWidgetAdded();
        NoticeScheduler.schedule(context);
    }

    /**
     * Called when the last AppWidget instance is disabled. This can be used to
     * drop any cached (immutable) state or stop any service(s) that were started
     * in onEnabled(Context).
     */
    @Override
    public void onDisabled(Context context) {
        // Any type other than 0 cancels the half-hour update alarm that updateAppWidget arms.
        scheduleUpdate(context, 1);
        NoticeScheduler.cancel(context);
    }

    /**
     * Maps the "from" code carried by a launch intent to an enter_app event and returns whether
     * the code was recognised. In every case, a code whose third character is '1' records
     * situation desktopComponentsVioce and a '0' records desktopComponentsOther. For example,
     * "421cy" maps to yuanziComponentsTimely4*2 with the Vioce situation.
     */
    public static boolean trackWidgetEnter(String from) {
        // A switch on a null String throws a NullPointerException, so null is filtered out first.
        if (from == null) {
            return false;
        }
        switch (from) {
            case "220cy":
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponentsTimely2*2")
                                .put("situation", "desktopComponentsOther"));
                return true;
            case "221cy":
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponentsTimely2*2")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            case "410": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanshengComponents4*1").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "411": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanshengComponents4*1")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            case "420y": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponents4*2")
                                .put("situation", "desktopComponentsOther"));
                return true;
            }
            case "421y": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponents4*2")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            // createDeepLinkPendingIntent stamps "420" on every non-voice tap from this widget.
            case "420": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanshengComponents4*2").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "430": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanshengComponents4*3").put("situation", "desktopComponentsOther"));
                return true;
            }
            // createDeepLinkPendingIntent stamps "421" on the voice tap built in renderRegion.
            case "421": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanshengComponents4*2")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            case "431": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanshengComponents4*3")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            case "440": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanshengComponents7Days4*4").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "441": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanshengComponents7Days4*4")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            case "420cy": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanziComponentsTimely4*2").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "421cy": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponentsTimely4*2")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }

            case "420c": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanshengComponentsTimely4*2").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "440cy": {
                EventTracker.track("enter_app",
                        DataMap.create().put("from", "yuanziComponentsTimely4*4").put("situation", "desktopComponentsOther"));
                return true;
            }
            case "441cy": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanziComponentsTimely4*4")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }
            case "421c": {
                EventTracker.track("enter_app",
                        DataMap.create()
                                .put("from", "yuanshengComponentsTimely4*2")
                                .put("situation", "desktopComponentsVioce"));
                return true;
            }

            // Unknown codes return false without tracking anything.
            default:
                return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts (update, enabled, disabled,
        // deleted) to the overridden callbacks before the custom actions are checked.
        super.onReceive(context, intent);
        DebugLogUtil.debug(TAG, "onReceive....i" + intent.getAction());
        // The pin-result action is matched first and ignored here.
        if (!intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT")) {
            // This action arrives from the half-hour alarm (fresh only) and from the refresh
            // button (fresh and clickFresh). Each instance of this provider is updated.
            if (intent.getAction().equals("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET")) {

                WidgetAnalytics.onAlarmUpdate();
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, NowWeatherWidget.class));
                updateAppWidgets(context, mgr, appWidgetIds, intent.getBooleanExtra("fresh", false), intent.getBooleanExtra("clickFresh", false));
            } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // When it carries widget ids, this broadcast has already reached onUpdate through
                // super.onReceive; this branch additionally starts the widget service.
                WidgetService.startService(context, true);
            } else if (intent.getAction().equals("cancel_rain_snow_ball")) {
                LauncherManager.getInstance().cancelRainSnowBall();
            }
        }
    }

    /**
     * Starts a background current-weather request for the region. The result reaches a
     * WeatherLoadCallback that holds all the widget state needed to apply it. Callers pass source
     * 0 for a normal or unchanged-region fetch, 1 after the located region changed, and 2 when
     * location or lookup failed. The value is used only for request analytics.
     */
    static void fetchWeather(AddedRegion addedRegion, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, int source) {
        long requestTime = System.currentTimeMillis();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(addedRegion, true, 1, new WeatherLoadCallback(addedRegion, source, fresh, context,
                views, appWidgetManager, appWidgetId), requestTime, 2);
    }

    /**
     * Reports only failure: if the pin target provider still has no placed widget, a fail event is
     * sent, tagged with whether the request came from settings or a popup. Clearing the flag first
     * makes repeated calls report nothing.
     */
    public static void reportPinResult() {
        if (pinRequested) {
            pinRequested = false;
            if (new DesktopWidgetPinHelper(WeatherApplication.getInstance()).isWidgetNotPinned(NowWeatherWidgetVivo.class)) {
                EventTracker.onEvent("desktop_setting_result", DataMap.create().
                        put("result", "fail").
                        put("from", NowWeatherWidgetVivo.fromSetting ? "setting" : "popup").
                        put("systemVersion", DeviceInfo.getSystemVersion()));
            }
        }
    }

    /**
     * All conditions must hold: a forced refresh, a default or location-city region, Android 10 or
     * later, granted background location permission, and the stored switch, which defaults to off.
     * If any fails, the caller fetches without locating.
     */
    public static boolean shouldLocateInBackground(boolean fresh, AddedRegion addedRegion) {
        // 是否开启后台定位
        boolean isOpen = fresh && (addedRegion.isDefaultRegion() || addedRegion.isLocationCity())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(WeatherApplication.getInstance(), android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
        return isOpen;
    }

    /**
     * Sends desktop_dau at most once per calendar day. It compares today's yyyy-MM-dd string with
     * the stored date and writes the new date before reporting. For example, stored "2001-01-01"
     * and today "2001-01-02" reports once, and later calls that day do nothing.
     */
    public static void trackDailyActive(String from) {
        String today = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date());
        if (!today.equals(AppPrefs.getString2("widget_dau_last_stats_date", ""))) {
            AppPrefs.putStringAsync("widget_dau_last_stats_date", today);
            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_dau",
                    com.smart.system.commonlib.analysis.DataMap.create()
                            .put("situation", "default")
                            .put("sence", from));
        }
    }

    /**
     * Both labels are hidden first because a reused RemoteViews may still show them. An alarm
     * takes priority: the first alarm's type and level become the label, and the air-quality label
     * is considered only when there is no alarm and isHaveAirInfo is set.
     */
    public static void bindAlarmAndAirQuality(RemoteViews views, NowWeather nowWeather, boolean isHaveAirInfo) {
        List<NowWeather.AlarmList> alarmList = nowWeather.getAlarmList();
        views.setViewVisibility(R.id.alarm_tv, View.GONE);
        // A failure to hide air_tv is swallowed so that the alarm binding still runs.
        try {
            views.setViewVisibility(R.id.air_tv, View.GONE);
        } catch (Exception e) {
        }
        if (alarmList != null && !alarmList.isEmpty()) {
            NowWeather.AlarmList alarmL = alarmList.get(0);
            views.setTextViewText(R.id.alarm_tv, alarmL.getSignalType() + alarmL.getSignalLevel() + "预警");
            views.setViewVisibility(R.id.alarm_tv, View.VISIBLE);
            int bg = R.drawable.widget_radius_4_blue;
            // Only the red, orange and yellow levels have their own backgrounds; any other level
            // keeps the blue default.
            switch (alarmL.getSignalLevel()) {
                case "红色":
                    bg = R.drawable.widget_radius_4_red;
                    break;
                case "橙色":
                    bg = R.drawable.widget_radius_4_orange;
                    break;
                case "黄色":
                    bg = R.drawable.widget_radius_4_yellow;
                    break;
            }
            views.setInt(R.id.alarm_tv, "setBackgroundResource", bg);
        } else if (isHaveAirInfo) {
            try {
                NowWeather.AQIInfo aqiInfo = nowWeather.getAqiInfo();
                DebugLogUtil.debug("setAirQuality", "111aqiInfo:" + aqiInfo);
                DebugLogUtil.debug("setAirQuality", "111aqiInfo:" + aqiInfo.getQuality());
                // 70 is shown when the AQI string is not an integer, while the color lookup below
                // still receives the raw string.
                int aqi = 70;
                try {
                    aqi = Integer.parseInt(aqiInfo.getAqi());
                } catch (NumberFormatException e) {
                }
                views.setTextViewText(R.id.air_tv, AqiFormatter.formatAqi(aqi, aqiInfo.getQuality()));
                int action = WeatherIconMapper.getAqiColor(aqiInfo.getAqi());
                int color = WeatherApplication.getInstance().getResources().getColor(action);
                views.setTextColor(R.id.air_tv, color);
                views.setViewVisibility(R.id.air_tv, View.VISIBLE);
            } catch (Resources.NotFoundException e) {
            }
        }
    }


    /**
     * Shows an icon for the first alarm only, chosen by AqiFormatter. With no alarms the view
     * stays hidden.
     */
    public static void bindAlarmIcon(RemoteViews views, NowWeather nowWeather) {
        List<NowWeather.AlarmList> alarmList = nowWeather.getAlarmList();
        views.setViewVisibility(R.id.alarm_tv, View.GONE);
        if (alarmList != null && !alarmList.isEmpty()) {
            NowWeather.AlarmList alarmL = alarmList.get(0);
            views.setImageViewResource(R.id.alarm_tv, AqiFormatter.getAlarmIcon(alarmL));
            views.setViewVisibility(R.id.alarm_tv, View.VISIBLE);
        }
    }


    /**
     * Request code 1 keeps this PendingIntent distinct from the alarm's request code 0 even though
     * both use the same action and component, since extras do not count when PendingIntents are
     * matched. FLAG_UPDATE_CURRENT refreshes the extras of an existing match. From Android 12 a
     * mutability flag is mandatory.
     */
    public static PendingIntent createRefreshPendingIntent(Context context, Class to) {
        Intent freshIntent = new Intent(context, to);
        freshIntent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        freshIntent.putExtra("fresh", true);
        freshIntent.putExtra("clickFresh", true);
        return PendingIntent.getBroadcast(context, 1, freshIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Parses the deep link as an intent URI limited to this package and falls back to MainActivity
     * if the URI is malformed. It stamps the "from" code that trackWidgetEnter reads. With
     * isSwitch it adds to=2 and the region so that the app opens on that region. Callers pass
     * distinct request codes: appWidgetId for the main taps and appWidgetId+781 for the alarm tap.
     * Both taps use the same deep-link string, so equal codes would let FLAG_UPDATE_CURRENT
     * overwrite one tap's extras with the other's.
     */
    private static PendingIntent createDeepLinkPendingIntent(Context context, int requestCode, String deepLink, boolean isVoice, boolean isSwitch, AddedRegion addedRegion) {
        Intent intent;
        try {
            intent = Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME);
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
        if (isVoice) {
            intent.putExtra("from", "421");
        } else {
            intent.putExtra("from", "420");
        }
        if (isSwitch) {
            intent.putExtra("to", 2);
            intent.putExtra("city_info", addedRegion);
        }
        // Activity PendingIntents here are immutable on Android 12 and later.
        return PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Request code 0 with only fresh set means an alarm-triggered update refetches data but
     * records no click analytics. Rebuilding the same intent lets scheduleUpdate cancel the alarm
     * it set.
     */
    private static PendingIntent createAlarmPendingIntent(Context context) {
        Intent intent = new Intent(context, NowWeatherWidget.class);
        intent.setAction("com.smart.app.zhangtu.largeFontWeather.ALARM_UPDATE_WIDGET");
        intent.putExtra("fresh", true);
        return PendingIntent.getBroadcast(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Type 0 arms a one-shot RTC alarm 30*60*1000 = 1,800,000 ms ahead. Setting an alarm with an
     * equal PendingIntent replaces the earlier one, so each widget update pushes the next
     * automatic update back to 30 minutes from then. RTC alarms do not wake the device.
     */
    private static void scheduleUpdate(Context context, int type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = createAlarmPendingIntent(context);
        if (type == 0) {
            // 每半个小时更新一次
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 30 * 60 * 1000, intent);
        } else {
            alarmManager.cancel(intent);
        }
    }


    private static void bindCityName(RemoteViews remoteViews, AddedRegion addedRegion) {
        remoteViews.setTextViewText(R.id.city_name, addedRegion.cityName);
        // The location icon appears only for TYPE_LOCATED regions; 0 clears any drawable left from
        // an earlier binding.
        remoteViews.setTextViewCompoundDrawables(R.id.city_name, 0, 0, addedRegion.locationType == AddedRegion.TYPE_LOCATED ? R.drawable.ic_location_white : 0, 0);
    }

    /**
     * Fills today's temperature range, condition text and day icon. The rain-probability row is
     * hidden first and shown only when day and night conditions match and showRainProb allows it.
     * Differing conditions are joined with "转", so day "晴" and night "多云" give "晴转多云" and never
     * show the rain row.
     */
    private static void bindTodayWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        remoteViews.setTextViewText(R.id.today_temp, context.getString(R.string.temperature_range, todayWeather.getDayTemperature(), todayWeather.getNightTemperature()));
        remoteViews.setViewVisibility(R.id.dayRainPro,View.GONE);
        if (todayWeather.getNightWeather().equals(todayWeather.getDayWeather())) {
            if (todayWeather.showRainProb()) {
                remoteViews.setViewVisibility(R.id.dayRainPro,View.VISIBLE);
                remoteViews.setTextViewText(R.id.tvDayRainPro,todayWeather.getRainProb());
            }
            remoteViews.setTextViewText(R.id.today_w_info, todayWeather.getDayWeather());
        } else {
            remoteViews.setTextViewText(R.id.today_w_info, todayWeather.getDayWeather() + "转" + todayWeather.getNightWeather());
        }
        remoteViews.setImageViewResource(R.id.today_day_weather, WeatherIconMapper.getWeatherIcon(todayWeather.getDayWeatherCode()));
    }

    /**
     * Same layout rules as bindTodayWeather, applied to tomorrow's views.
     */
    private static void bindTomorrowWeather(Context context, RemoteViews remoteViews, NowWeather nowWeather) {
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();
        remoteViews.setTextViewText(R.id.tomorrow_temp, context.getString(R.string.temperature_range, tomorrowWeather.getDayTemperature(), tomorrowWeather.getNightTemperature()));
        remoteViews.setViewVisibility(R.id.tomRainPro,View.GONE);
        if (tomorrowWeather.getNightWeather().equals(tomorrowWeather.getDayWeather())) {
            if (tomorrowWeather.showRainProb()) {
                remoteViews.setViewVisibility(R.id.tomRainPro,View.VISIBLE);
                remoteViews.setTextViewText(R.id.tvTomRainPro,tomorrowWeather.getRainProb());
            }
            remoteViews.setTextViewText(R.id.tomorrow_w_info, tomorrowWeather.getDayWeather());
        } else {
            remoteViews.setTextViewText(R.id.tomorrow_w_info, tomorrowWeather.getDayWeather() + "转" + tomorrowWeather.getNightWeather());
        }
        remoteViews.setImageViewResource(R.id.tomorrow_day_weather, WeatherIconMapper.getWeatherIcon(tomorrowWeather.getDayWeatherCode()));
    }


    /**
     * Throttles the launch notification to once per hour. Math.abs keeps a clock moved backwards
     * from blocking it until the clock catches up. For example, with the last notification at
     * 10:00, a call at 10:40 (2,400,000 ms) is skipped and one at 11:05 shows. The wallpaper
     * service is updated on every call regardless.
     */
    public static void showLaunchNotification(Context context, AddedRegion addedRegion) {
        //start update notification
        // 打开1小时间隔
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastNotificationTime) >= 60 * 60 * 1000) {
            new AppLaunchNotificationHelper(context).showNotification(addedRegion);
            lastNotificationTime = now;
        }
        //end update notification

        WallpagerService.update(WeatherApplication.getInstance().getApplicationContext(), addedRegion);
    }

    /**
     * Schedules notices on every call. Only when more than 4,800,000 ms (80 minutes) have passed
     * since the notification worker's last update and the region has cached weather does it act.
     * In that case it shows the launch notification if the in-app switch (default on) and system
     * notifications both allow it, and otherwise starts the widget service.
     */
    public static void maybeStartWidgetService(AddedRegion addedRegion, Context context) {
        // 需要开启widget以及天气服务
        long duration = System.currentTimeMillis() - UpdateNotificationWorker.lastUpdateMillis;

        NoticeScheduler.schedule(context);
        if (Math.abs(duration) > 4800000L && !TextUtils.isEmpty(addedRegion.nowWeatherJson)) {
            DebugLogUtil.debug(TAG, "updateAppWidget.....2");
            if (AppPrefs.getBoolean2("notification_launch_is_on", Boolean.TRUE) && NotificationPrompter.isSystemNotificationEnabled()) {
                showLaunchNotification(context, addedRegion);
            } else {
                WidgetService.startService(context, true);
            }
        }
    }

    /**
     * @param clickFresh 是否由于点击桌面手动触发更新
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean fresh, boolean clickFresh) {

        trackDailyActive("yuanshengComponentsTwodays4*2");
        DebugLogUtil.debug(TAG, "updateAppWidget.....");
        // 刷新桌面小组件
        if (clickFresh) {
            WidgetAnalytics.onClickRefresh(TAG);
        }
        // A refresh tap after a day of inactivity also opens the main screen, and the refresh
        // continues as well. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a
        // non-activity context.
        if (clickFresh && AppConfigHelper.isInactiveForDay()) {
            WidgetAnalytics.onOpenApp(TAG);
            Intent home = new Intent();
            home.setClass(context, MainActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.putExtra("showSplashAd", false);
            context.startActivity(home);
        }



        // A new RemoteViews is built on each update, so every push replaces the widget's previous
        // state in full.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout
                .now_weather_widget_4_2);

        RegionAndWeatherModel.getInstance().loadAddedRegions(new WidgetUpdateCallback(remoteViews, context, fresh, appWidgetManager, appWidgetId), false);


        remoteViews.setTextViewText(R.id.today_day_t, "今天" + " " + DateUtil.getTodayDate() + " " + DateUtil.getWeekName(DateUtil.getTodayWeekDay()));
        remoteViews.setTextViewText(R.id.tomorrow_day_t, "明天" + " " + DateUtil.getTomorrowDate(new Date()) + " " + DateUtil.getWeekName(DateUtil.getTomorrowWeekDay(new Date())));

        String scheme = AppConfigUtil.getConfigValue(context, "scheme");
        String deeplinkString = scheme + "internal://home/?from=widget";
        // Using appWidgetId as the request code gives each instance its own launch PendingIntent.
        PendingIntent launchAppIntent = createDeepLinkPendingIntent(context, appWidgetId, deeplinkString, false, false, null);
        remoteViews.setOnClickPendingIntent(R.id.nowweather_widget, launchAppIntent);
        remoteViews.setOnClickPendingIntent(R.id.expire_ll, launchAppIntent);

        // Re-arming here is what keeps the half-hour refresh cycle going after each update.
        scheduleUpdate(context, 0);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


    }

    /**
     * Success uses the same test as WeatherLoadCallback: a response, data and a current block. On
     * success it stamps both refresh and update time, stores the weather as JSON, saves the region
     * through the model and then renders. On failure it renders whatever is already cached, so an
     * old timestamp can surface the expired banner.
     */
    static void applyWeatherResult(Context context, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId, AddedRegion addedRegion, ApiResponse<NowWeather> response) {
        // 刷新成功之后隐藏刷新动画
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);
        // This repeats WeatherLoadCallback's success test before anything is stored on the region.
        if (response != null && response.data != null && response.data.getCurrent() != null) {
            WidgetAnalytics.onRefreshResult(true);
            addedRegion.refreshTime = System.currentTimeMillis();
            addedRegion.updateTime = System.currentTimeMillis();
            Type nowWeatherType = new TypeToken<NowWeather>() {
            }.getType();
            Gson gson = new GsonBuilder().create();
            String nowWeatherdata = gson.toJson(response.data, nowWeatherType);
            DebugLogUtil.debug(TAG, "getSelectedRegionWeather..." + nowWeatherdata);
            addedRegion.setNowWeatherJson(nowWeatherdata);

            Type type15 = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            String weather15day = gson.toJson(response.data.getDay15List(), type15);
            DebugLogUtil.debug(TAG, "SelectedRegion15DayWeather..." + weather15day);
            // Gson writes a null list as the text "null", so the null check keeps that text from
            // replacing stored 15-day data.
            if (response.data.getDay15List() != null && !TextUtils.isEmpty(weather15day)) {
                addedRegion.setDay15WeatherJson(weather15day);
            }
            RegionAndWeatherModel.getInstance().updateRegionWeather(addedRegion, null);
            renderRegion(context, appWidgetManager, appWidgetId, remoteViews, addedRegion);
        } else {
            WidgetAnalytics.onRefreshResult(false);
            renderRegion(context, appWidgetManager, appWidgetId, remoteViews, addedRegion);
        }
    }


    /**
     * Renders a region's cached weather onto the views and pushes them. A refreshTime of 0 falls
     * back to updateTime. An expired time swaps the main block v1 for the expire_ll banner, which
     * updateAppWidget wired to open the app. Empty weather JSON hides the broadcast view and
     * pushes without binding data. Both paths then record analytics and may start the widget
     * service.
     */
    static void renderRegion(Context context, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, AddedRegion region) {
        // 刷新成功之后隐藏刷新动画
        remoteViews.setViewVisibility(R.id.fresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.fresh_anim, View.GONE);

        long refreshTime = region.refreshTime;
        if (refreshTime == 0) {
            refreshTime = region.updateTime;
        }

        lastWeatherTime = refreshTime;
        if (DateUtil.isExpired(refreshTime)) {
            remoteViews.setViewVisibility(R.id.expire_ll, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.v1, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.expire_ll, View.GONE);
            remoteViews.setViewVisibility(R.id.v1, View.VISIBLE);
        }
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            NowWeather nowWeather;
            Gson gson = new GsonBuilder().create();
            // The JSON is parsed again on every render rather than cached.
            nowWeather = gson.fromJson(region.nowWeatherJson, NowWeather.class);
            // 显示天气数据
            bindAlarmIcon(remoteViews, nowWeather);
            // Tapping the alarm opens the app switched to this region. The +781 offset separates
            // this PendingIntent from the main launch tap, which uses the same deep link.
            remoteViews.setOnClickPendingIntent(R.id.alarm_tv, createDeepLinkPendingIntent(context, appWidgetId + 781, AppConfigUtil.getConfigValue(context, "scheme") + "internal://home/?from=widget", false, true, region));

            remoteViews.setViewVisibility(R.id.broadcast_view, View.VISIBLE);

            bindCityName(remoteViews, region);
            bindTodayWeather(context, remoteViews, nowWeather);
            bindTomorrowWeather(context, remoteViews, nowWeather);

            String scheme = AppConfigUtil.getConfigValue(context, "scheme");
            String deeplinkHost = DeepLinkHandlerActivity.getDeepLinkTarget();
            String deeplinkString = scheme + "://" + deeplinkHost + "?from=widget" + "&voiceRegionId=" + region.getRegionId() + "&voicePlayingPosition=0" + "&voiceWidgetId=421";
            DebugLogUtil.debug(TAG, "deeplinkString:" + deeplinkString);
            PendingIntent launchAppIntent = createDeepLinkPendingIntent(context, appWidgetId, deeplinkString, true, false, null);
            remoteViews.setOnClickPendingIntent(R.id.broadcast_view, launchAppIntent);

            // 更新小挂件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

            // maybeStartWidgetService may call this again right after; the one-hour throttle
            // limits the notification either way.
            showLaunchNotification(context, region);
        } else {
            remoteViews.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
        WidgetAnalytics.onEvent(TAG, refreshTime);
        maybeStartWidgetService(region, context);
    }

    /**
     * Updates each id on its own; every instance starts its own region load and possible fetch. An
     * empty array does nothing.
     */
    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fresh, boolean clickFresh) {
        // 更新所有widget
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, fresh, clickFresh);
        }
    }


    /**
     * Asks a specific launcher package, through a URI intent, to pin the widget. The flag is set
     * before launching so that reportPinResult can check the outcome later. The retry adds
     * FLAG_ACTIVITY_NEW_TASK, which starting from an application context requires. If the retry
     * also fails, the flag is cleared so no failure is reported for a request that never launched.
     */
    public static void requestVivoDesktopWidget(Context context) {
        try{
            pinRequested = true;
            Intent intent = new Intent();
            intent.setPackage("com.bbk.launcher2");
            Uri uri = Uri.parse("vivo://com.bbk.launcher2/origin?pkg=com.smart.app.zhangtu.largeFontWeather&&classname=com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo&&comType=1&&locType=1");
            intent.setData(uri);
            WeatherApplication.getInstance().startActivity(intent);
        }catch (Exception e){
            try {
                pinRequested = true;
                Intent newIntent = new Intent();
                newIntent.setPackage("com.bbk.launcher2");
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Uri newUri = Uri.parse("vivo://com.bbk.launcher2/origin?pkg=com.smart.app.zhangtu.largeFontWeather&&classname=com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo&&comType=1&&locType=1");
                newIntent.setData(newUri);
                WeatherApplication.getInstance().startActivity(newIntent);
            }catch (Exception ignore){
                pinRequested = false;
            }
        }

    }
}
