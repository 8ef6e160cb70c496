/*
 * Receives the result of turning a located position into a saved region and starts the weather
 * fetch, reusing the widget state held by the LocationRegionCallback. Each outcome passes a
 * different source to fetchWeather: 1 when the region was updated and 0 when it was unchanged.
 * When resolution fails it passes 2 and fetches the earlier saved region instead. Added and
 * cleared notifications do nothing.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.config.RegionChangeListener;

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

        NowWeatherWidget4_1.fetchWeather(region, regionWeatherCallback.fresh, regionWeatherCallback.context, regionWeatherCallback.views, regionWeatherCallback.appWidgetManager, regionWeatherCallback.appWidgetId,1);
    }

    @Override
    public void onRegionUnchanged(AddedRegion region) {
        RegionWeatherCallback c = locationCallback.weatherCallback;
        NowWeatherWidget4_1.fetchWeather(region, c.fresh, c.context, c.views, c.appWidgetManager, c.appWidgetId, 0);
    }

    @Override
    public void onFailed() {
        RegionWeatherCallback c = locationCallback.weatherCallback;
        // Falls back to the region shown before locating, not a resolved one.
        NowWeatherWidget4_1.fetchWeather(locationCallback.region, c.fresh, c.context, c.views, c.appWidgetManager, c.appWidgetId, 2);
    }

    @Override
    public void onRegionsCleared() {

    }
}
