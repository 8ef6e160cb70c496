/*
 * Receives the outcome of a background location attempt for the widget's region and decides which
 * region to fetch weather for. On failure it fetches the stored region with source 2. On success,
 * a location city that moved no more than 1000 m from its stored coordinates is fetched directly
 * with source 0. Any other case resolves the new position to a region through
 * RegionLookupListener, which then does the fetch.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

class LocationResultCallback implements LocationHelper.LocationListener2 {
    final WidgetUpdateCallback callback;
    final AddedRegion addedRegion;


    @Override
    public void onLocationFailed(String errorCode, String errorMsg) {
        EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
        NowWeatherWidget.fetchWeather(this.addedRegion, this.callback.fresh, this.callback.context, this.callback.views, this.callback.manager, this.callback.appWidgetId, 2);
    }


    @Override
    public void onLocationSuccess(AddedRegion addedRegion) {
        // For regions that are not the location city, the distance check is skipped and region
        // resolution runs every time.
        if (this.addedRegion.isLocationCity()) {
            LatLng newLatLng = new LatLng(addedRegion.getLatitude(), addedRegion.getLongitude());
            LatLng oldLatLng = new LatLng(this.addedRegion.getLatitude(), this.addedRegion.getLongitude());
            // For example, a 400 m move keeps the stored region and its coordinates, while a 1500
            // m move goes through region lookup.
            if (!(Ditu.distanceBetween(oldLatLng, newLatLng) > 1000.0d)) {
                NowWeatherWidget.fetchWeather(this.addedRegion, this.callback.fresh, this.callback.context, this.callback.views, this.callback.manager, this.callback.appWidgetId, 0);
                return;
            }
        }
        new RegionRepository().resolveRegion(addedRegion, new RegionLookupListener(this));
    }

    LocationResultCallback(WidgetUpdateCallback callback, AddedRegion addedRegion) {
        this.callback = callback;
        this.addedRegion = addedRegion;
    }

}
