/*
 * Receives the outcome of a device location request for the widget's first saved region and
 * decides which region's weather to fetch. On failure it falls back to the saved region. On
 * success, if the saved region is itself a located one, it compares the two positions; otherwise
 * it passes the located region to RegionRepository, whose answer arrives in RegionResultCallback.
 * Every path ends in NowWeatherWidget4_1.fetchWeather, reusing the widget state carried by
 * weatherCallback.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

class LocationRegionCallback implements LocationHelper.LocationListener2 {
    /**
     * Carries the RemoteViews, context, widget id and fresh flag that every later fetch needs.
     */
    final RegionWeatherCallback weatherCallback;
    /**
     * The saved region shown before locating, and also the fallback when locating or resolving
     * fails.
     */
    final AddedRegion region;

    LocationRegionCallback(RegionWeatherCallback regionWeatherCallback, AddedRegion region) {
        this.weatherCallback = regionWeatherCallback;
        this.region = region;
    }

    @Override
    public void onFailed(String message, String method) {
        // Logs the failure, then fetches for the saved region with source 2, the same value
        // RegionResultCallback uses when resolution fails.
        EventTracker.onEvent(WeatherApplication.getInstance(),"log","onLocationFailed");

        // 如果定位失败，沿用 数据库里的城市

        NowWeatherWidget4_1.fetchWeather(
            this.region,
            weatherCallback.fresh,
            weatherCallback.context,
            weatherCallback.views,
            weatherCallback.appWidgetManager,
            weatherCallback.appWidgetId,
            2);
    }

    @Override
    public void onLocated(AddedRegion locatedRegion) {
        LatLng sourceLocation;
        LatLng locatedLocation;
        // 如果 已选择的 城市是 定位的 则计算 已选城市 与 当前定位城市的距离, 否则进行地址解析
        if (region.isCurrentLocation()) {
            locatedLocation = new LatLng(locatedRegion.getLatitude(), locatedRegion.getLongitude());
            sourceLocation = new LatLng(region.getLatitude(), region.getLongitude());
            // 如果 距离 大于 1000 米 则进行 地址解析
            if (Ditu.distanceBetween(sourceLocation, locatedLocation) > 1000d) {
                resolveAndFetchRegionWeather(locatedRegion);
            } else {
            //如果 距离 小于 1000 米 则使用  数据库层的 城市 信息
                NowWeatherWidget4_1.fetchWeather(region, weatherCallback.fresh, weatherCallback.context, weatherCallback.views, weatherCallback.appWidgetManager, weatherCallback.appWidgetId,0);
            }
        } else {
            resolveAndFetchRegionWeather(locatedRegion);
        }

    }

    /**
     * RegionResultCallback reads weatherCallback and region back from this object, so both fields
     * must stay set.
     */
    private void resolveAndFetchRegionWeather(AddedRegion locationRegion) {
        new RegionRepository().resolveRegion(locationRegion, new RegionResultCallback(this));
    }
}
