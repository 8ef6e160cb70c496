/*
 * Finishes the located-refresh path by fetching weather for whichever region the lookup settles
 * on. It reads widget state through the wrapped LocationResultCallback and its
 * WidgetUpdateCallback. The last fetchWeather argument tags the outcome for analytics: 0 when the
 * region is unchanged, 1 when it changed and 2 on error.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.config.RegionChangeListener;

class RegionLookupListener implements RegionChangeListener {
    final LocationResultCallback locationCallback;

    RegionLookupListener(LocationResultCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onRegionUnchanged(AddedRegion addedRegion) {
        NowWeatherWidget.fetchWeather(addedRegion, this.locationCallback.callback.fresh, this.locationCallback.callback.context, this.locationCallback.callback.views, this.locationCallback.callback.manager, this.locationCallback.callback.appWidgetId, 0);
    }

    @Override
    public void onRegionChanged(AddedRegion addedRegion) {
        NowWeatherWidget.fetchWeather(addedRegion, this.locationCallback.callback.fresh, this.locationCallback.callback.context, this.locationCallback.callback.views, this.locationCallback.callback.manager, this.locationCallback.callback.appWidgetId, 1);
    }

    @Override
    public void onError() {
        // On error no resolved region is available, so the region originally stored for the widget
        // is fetched instead.
        NowWeatherWidget.fetchWeather(this.locationCallback.addedRegion, this.locationCallback.callback.fresh, this.locationCallback.callback.context, this.locationCallback.callback.views, this.locationCallback.callback.manager, this.locationCallback.callback.appWidgetId, 2);
    }

}
