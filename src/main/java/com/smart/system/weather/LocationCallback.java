/*
 * Receives the outcome of a location request started by CurrentWeatherCallback and forwards it to
 * the weather delivery service with the owner's forceRefresh flag and callback. A failed fix sends
 * an empty LocationBean, so the caller still gets a weather result rather than none.
 */
package com.smart.system.weather;

import weathercore.WeatherServices;

import androidx.annotation.NonNull;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.weather.location.BaiduMapLocationHelper;

import locationdata.LocationBean;

/**
 * 定位结果回调
 */
class LocationCallback implements BaiduMapLocationHelper.LocationListener {
    final CurrentWeatherCallback owner;

    LocationCallback(CurrentWeatherCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather.onSuccess 定位失败 %d, %s", errorCode, errorMsg);
        WeatherServices.getWeatherDelivery().deliver(new LocationBean(), owner.forceRefresh, owner.callback);
    }

    @Override
    public void onSuccess(@NonNull LocationBean locationBean) {
        DebugLogUtil.d("WeatherSdkManager", "getCurrentWeather.onSuccess 定位成功 %s", locationBean);
        WeatherServices.getWeatherDelivery().deliver(locationBean, owner.forceRefresh, owner.callback);
    }
}
