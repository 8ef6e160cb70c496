/*
 * Builds and posts the ongoing weather notification for an AddedRegion. showNotification stores
 * the region and passes it to WeatherNotifyManager when it carries weather. It then stops if the
 * "notification_launch_is_on" pref is off, which defaults to on. Otherwise, when RomUtils allows
 * custom notifications, it posts notification 1 with the RemoteViews from createRemoteViews. If
 * not, it registers itself in WidgetService and starts a widget update there when system
 * notifications are enabled. createRemoteViews fills in the region, the weather parsed from the
 * region's JSON, the update time and an expiry banner. It dereferences region, so showNotification
 * must run first.
 */
package com.smart.app.jijia.weather.notification.launch;

import app.auth.AppPrefs;

import app.notify.NotificationPrompter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.launcher.WeatherNotifyManager;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.RomUtils;

import icon.WeatherIconMapper;

import stats.WidgetAnalytics;

public class AppLaunchNotificationHelper {
    private final NotificationManagerCompat notificationManager;
    private final Context context;
    /**
     * Null until showNotification runs; each bind method and createRemoteViews read it.
     */
    private AddedRegion region;

    /**
     * Static twin of the intent built inline in showNotification. With NEW_TASK plus CLEAR_TASK,
     * MainActivity starts in a fresh task, and the "from" extra tells it the tap came from the
     * permanent notice.
     */
    public static PendingIntent createLaunchIntent(Context context) {
        // 创建点击通知的后应该执行操作的意图
        Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.putExtra("from", "permanentNotice");
        // Request code 0 and the same component make repeated calls resolve to one PendingIntent.
        return PendingIntent.getActivity(context, 0, launchIntent, 0);
    }

    public AppLaunchNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * A null AQI hides the whole air-quality row. Otherwise both the text colour and the icon come
     * from the AQI string, and the text shows the quality label.
     */
    private void bindAirQuality(RemoteViews remoteViews, NowWeather.AQIInfo airQuality) {
        if (airQuality == null) {
            remoteViews.setViewVisibility(R.id.notification_ll_air_level, View.GONE);
            return;
        }
        remoteViews.setViewVisibility(R.id.notification_ll_air_level, View.VISIBLE);

        // 空气质量等级信息
        String index = airQuality.getAqi();

        int backgroundColorResource = WeatherIconMapper.getAqiColor(index);
        remoteViews.setTextColor(R.id.notification_tv_air_level, context.getResources().getColor(backgroundColorResource));
        remoteViews.setTextViewText(R.id.notification_tv_air_level, airQuality.getQuality());

        // 空气质量等级图片
        int aqiImageResource = WeatherIconMapper.getAqiIcon(index);
        remoteViews.setImageViewResource(R.id.notification_iv_air_level, aqiImageResource);
    }

    /**
     * Both branches show the same display name; only the located icon's visibility depends on
     * isLocated().
     */
    private void bindRegion(RemoteViews remoteViews) {
        // 判断是否为定位，更换图标
        int locatedVisibility = View.GONE;
        if (region.isLocated()) {
            locatedVisibility = View.VISIBLE;
            remoteViews.setTextViewText(R.id.notification_tv_region, region.getDisplayName());
        } else {
            remoteViews.setTextViewText(R.id.notification_tv_region, region.getDisplayName());
        }
        remoteViews.setViewVisibility(R.id.notification_iv_region_located, locatedVisibility);
    }

    private void bindTemperatureRange(RemoteViews remoteViews, NowWeather.TodayWeather currentDayWeather) {
        // 温度范围
        String lowTemperature = currentDayWeather.getNightTemperature();
        String highTemperature = currentDayWeather.getDayTemperature();
        // The temperature_range format receives the high temperature first and then the low one.
        remoteViews.setTextViewText(R.id.notification_tv_temperature_range, context.getString(R.string.temperature_range, highTemperature, lowTemperature));
    }

    /**
     * Parses the region's JSON on each call. Empty JSON, a null parse or a missing current section
     * leaves the layout's defaults. A missing today section stops after the weather text and
     * temperature, so the icon, range and air-quality row keep their defaults.
     */
    private void bindWeather(RemoteViews remoteViews) {
        // 天气
        String weather = region.nowWeatherJson;
        if (TextUtils.isEmpty(weather)) {
            return;
        }

        Gson gson = new GsonBuilder().create();
        // Gson throws JsonSyntaxException on malformed JSON, and it is not caught here, so it
        // reaches createRemoteViews' caller.
        NowWeather nowWeather = gson.fromJson(weather, NowWeather.class);
        if (nowWeather == null) {
            return;
        }
        NowWeather.Current currentWeather = nowWeather.getCurrent();
        if (currentWeather == null) {
            return;
        }
        remoteViews.setTextViewText(R.id.notification_tv_weather, currentWeather.getWeather());
        remoteViews.setTextViewText(R.id.notification_tv_temperature, context.getString(R.string.temperature, currentWeather.getTemperature()));

        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather == null) {
            return;
        }
        // 天气图标
        bindWeatherIcon(remoteViews, currentWeather, todayWeather);
        // 温度范围
        bindTemperatureRange(remoteViews, todayWeather);
        // 空气质量
        bindAirQuality(remoteViews, nowWeather.getAqiInfo());
    }

    private void bindWeatherIcon(RemoteViews remoteViews, NowWeather.Current currentWeather, NowWeather.TodayWeather currentDayWeather) {
        // 天气图标
        String sunup = !TextUtils.isEmpty(currentDayWeather.getSunup()) ? currentDayWeather.getSunup() : "06:00";
        String sunset = !TextUtils.isEmpty(currentDayWeather.getSunset()) ? currentDayWeather.getSunset() : "18:00";
        //判断当前时间是夜晚还是白天
        boolean night = DateUtil.isNight(sunset, sunup, DateUtil.getCurrentTime());

        int weatherImageResource;
        if (night) {
            weatherImageResource = WeatherIconMapper.getNightIcon(currentWeather.getWeatherCode());
        } else {
            weatherImageResource = WeatherIconMapper.getDayIcon(currentWeather.getWeatherCode());
        }
        remoteViews.setImageViewResource(R.id.notification_iv_weather, weatherImageResource);
    }

    /**
     * Static, so it is shared by every instance and holds the time that the most recent
     * createRemoteViews call displayed.
     */
    public static long lastUpdateTime;

    public RemoteViews createRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view_app_start);
        bindRegion(remoteViews);
        bindWeather(remoteViews);
        remoteViews.setTextViewText(R.id.notification_tv_publish_app, context.getString(R.string.jijia_app_name));
        // A refreshTime of 0 means no widget refreshed the region, so its updateTime is shown instead.
        remoteViews.setTextViewText(R.id.notification_tv_publish_time, DateUtil.formatUpdateTime(region.refreshTime == 0 ?
                region.updateTime : region.refreshTime) + "更新");

        // Uses the same rule as the displayed time; for example, refreshTime 0 with an updateTime
        // T shows T, and T alone decides whether the expired banner appears.
        lastUpdateTime = region.refreshTime == 0 ? region.updateTime : region.refreshTime;
        if (DateUtil.isExpired(lastUpdateTime)) {
            remoteViews.setViewVisibility(R.id.expire_ll, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.expire_ll, View.GONE);
        }

        WidgetAnalytics.onEvent("AppLaunchNotificationHelper", lastUpdateTime);
        return remoteViews;
    }

    /**
     * Where custom notifications are allowed, this removes notification 1 instead of rebuilding
     * it; elsewhere it follows the same WidgetService path as showNotification.
     */
    public void refreshNotification() {
        if (RomUtils.canShowCustomNotification()) {
            notificationManager.cancel(1);
        } else {
            WidgetService.launchNotificationHelper = this;
            if (NotificationPrompter.isSystemNotificationEnabled()) {
                WidgetService.startWidgetUpdate(context, false);
            }
        }
    }

    public void showNotification(AddedRegion newRegion) {
        DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  region:" + newRegion);
        DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  region.mNowWeather:" + newRegion.nowWeather);
        // The weather is handed on before the pref check, so this happens even when the
        // notification is switched off.
        if (newRegion.nowWeather != null) {
            DebugLogUtil.debug("AppLaunchNotificationHelper", "showNotification  setNowWeather");
            WeatherNotifyManager.getInstance().setNowWeather(newRegion);
        }
        // Stored before the pref check, so the region is available to later createRemoteViews
        // calls even if nothing is posted now.
        this.region = newRegion;

        if (!AppPrefs.getBoolean("notification_launch_is_on", Boolean.TRUE)) {
            return;
        }

        if (RomUtils.canShowCustomNotification()) {
            DebugLogUtil.info("AppLaunchNotificationHelper", "showNotification:" + region);
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.putExtra("from", "permanentNotice");
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
            // Low priority and ongoing, so the notification stays in the shade and the user cannot
            // swipe it away.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.smart.app.zhangtu.largeFontWeather")
                    .setSmallIcon(com.ssui.appupgrade.sdk.R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            com.ssui.appupgrade.sdk.R.drawable.ic_launcher))
                    .setCustomContentView(createRemoteViews())
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(contentIntent)
                    .setOngoing(true);
            // Posting again with id 1 replaces the earlier notification, and it is the same id
            // that refreshNotification cancels.
            notificationManager.notify(1, builder.build());
        } else {
            // The helper is kept in a static field of WidgetService, and the widget update starts
            // only when system notifications are enabled.
            WidgetService.launchNotificationHelper = this;
            if (NotificationPrompter.isSystemNotificationEnabled()) {
                WidgetService.startWidgetUpdate(context, false);
            }
        }
    }
}
