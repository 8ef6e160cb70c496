package com.smart.app.jijia.weather.widgetprovider;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

/**
 * Handles the location result for the widget's first region and chooses which region to fetch
 * weather for.
 */
class LocationCallback implements LocationHelper.LocationListener2 {

    final WidgetRegionsCallback callback;
    final AddedRegion region;

    @Override
    public void onLocationFailed(String s, String s1) {
        EventTracker.onEvent(WeatherApplication.getInstance(), "log",
                "onLocationFailed");
        AddedRegion addedRegion = region;
        WidgetRegionsCallback widgetRegionsCallback = callback;
        NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(addedRegion, widgetRegionsCallback.fresh,
                widgetRegionsCallback.context, widgetRegionsCallback.views, widgetRegionsCallback.manager,
                widgetRegionsCallback.widgetId, 2);
    }

    @Override
    public void onLocated(AddedRegion addedRegion) {
        if (this.region.isLocationRegion()) {
            LatLng latLng = new LatLng(addedRegion.getLatitude(), addedRegion.getLongitude());
            // still within 1 km of the saved location: keep the saved region
            if (!(Ditu.distanceBetween(new LatLng(this.region.getLatitude(), this.region.getLongitude()), latLng) > 1000.0)) {
                AddedRegion addedRegion1 = region;
                WidgetRegionsCallback callback1 = callback;
                NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(addedRegion1, callback1.fresh, callback1.context,
                        callback1.views, callback1.manager, callback1.widgetId, 0);
                return;
            }
        }
        // Reached when the saved region is not a location region or the device moved over 1 km.
        // The new location is persisted first, and RegionUpdateCallback fetches once it is saved.
        new RegionRepository().updateLocationRegion(addedRegion, new RegionUpdateCallback(this));
    }

    LocationCallback(WidgetRegionsCallback callback, AddedRegion addedRegion1) {
        this.callback = callback;
        this.region = addedRegion1;
    }
}
