package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.config.RegionChangeListener;

/**
 * Receives the region resolved from a new location. Only updates trigger a fetch; added and
 * cleared events are ignored.
 */
class RegionResultCallback implements RegionChangeListener {
    final LocationRegionCallback locationCallback;

    RegionResultCallback(LocationRegionCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onRegionAdded(AddedRegion region) {

    }

    @Override
    public void onRegionUpdated(AddedRegion region) {

        RegionWeatherCallback regionWeatherCallback = locationCallback.weatherCallback;

        // Fetches for the resolved region using the widget state held by the original callback,
        // with source 1.
        NowWeatherWidget4_1.fetchWeather(region, regionWeatherCallback.fresh, regionWeatherCallback.context, regionWeatherCallback.views, regionWeatherCallback.appWidgetManager, regionWeatherCallback.appWidgetId,1);
    }

    @Override
    public void onRegionsCleared() {

    }
}
