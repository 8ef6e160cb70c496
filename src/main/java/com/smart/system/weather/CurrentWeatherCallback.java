/*
 * Decides which location a weather request uses once the config fetch returns. A missing or
 * default config ends the request with null. A config that forbids location, or missing
 * permission, sends an empty LocationBean. A fix under five minutes old is reused. Otherwise a
 * fresh fix is requested and LocationCallback finishes the delivery, reading callback and
 * forceRefresh back from this object.
 */
package com.smart.system.weather;

import weathercore.ConfigFetcher;
import weathercore.WeatherServices;

import android.content.Context;

import com.smart.system.commonlib.Consumer;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.location.LocationHelper;

import locationdata.LocationBean;

/**
 * 获取当前天气回调
 */
class CurrentWeatherCallback extends ConfigFetcher.ConfigCallback {
    final WeatherSdkManager manager;
    /**
     * Besides this class, LocationCallback reads callback and forceRefresh through its owner
     * reference once an asynchronous fix arrives.
     */
    final Consumer callback;
    final boolean forceRefresh;
    final Context context;

    CurrentWeatherCallback(WeatherSdkManager manager, Consumer callback, boolean forceRefresh, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.context = context;
    }

    @Override
    public void onConfigInfo(ConfigInfoBean configInfo, int errorType) {
        // A default config counts as a failed fetch, so it also ends in the null result below and
        // no weather request is made.
        if (configInfo != null && !configInfo.isDefault()) {
            if (!configInfo.supportLocation()) {
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather 配置不支持使用定位");
                }
                // An empty LocationBean stands for "no position"; the same value is sent when
                // permission is missing or the fix fails.
                WeatherServices.getWeatherDelivery().deliver(new LocationBean(), forceRefresh, callback);
                return;
            }
            //判断是否最后定位成功的5分钟内
            long currentTimeMillis = System.currentTimeMillis();
            LocationBean location = LocationHelper.getInstance().getLastLocation();
            // 300000 ms is five minutes: a fix 299999 ms old is reused, one 300000 ms old is not.
            // Math.abs also accepts a fix stamped slightly in the future.
            if (location != null && Math.abs(currentTimeMillis - location.getTimeMillis()) < 300000L) {
                DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather 距离上次定位成功不超过5分钟");
                WeatherServices.getWeatherDelivery().deliver(location, forceRefresh, callback);
                return;
            }
            // Permission is checked only after the cached fix, so a recent fix is still used even
            // if permission is no longer granted.
            if (!WeatherTextUtils.hasLocationPermission(context)) {
                DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather 没有定位权限");
                WeatherServices.getWeatherDelivery().deliver(new LocationBean(), forceRefresh, callback);
                return;
            }
            //使用定位功能获取定位
            LocationHelper.getInstance().requestLocation(context, 10000L, new LocationCallback(this));
        } else {
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather 基本配置获取失败了");
            }
            // The caller gets null here, the same result requestWeather gives for a null context.
            Consumer.call(callback, null);
        }
    }
}
