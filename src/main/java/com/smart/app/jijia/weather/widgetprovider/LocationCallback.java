/*
 * Decides which region to fetch weather for after a background location attempt for a widget's
 * first saved region. A failed fix fetches the saved region. A location region whose new fix lies
 * within 1000 m of its saved coordinates also keeps the saved region. Every other fix goes to
 * RegionRepository, and RegionUpdateCallback continues the chain from there. The
 * WidgetRegionsCallback supplies the views, widget id and fresh flag for every fetch.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

class LocationCallback implements LocationHelper.LocationListener2 {

    /**
     * RegionUpdateCallback also reads this callback to reach the same views and widget.
     */
    final WidgetRegionsCallback callback;
    final AddedRegion region;

    @Override
    public void onLocationFailed(String errorCode, String errorMsg) {
        EventTracker.onEvent(WeatherApplication.getInstance(), "log",
                "onLocationFailed");
        // Source 2 tags this fetch as a location failure for analytics.
        NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(region, callback.fresh,
                callback.context, callback.views, callback.manager,
                callback.widgetId, 2);
    }

    @Override
    public void onLocated(AddedRegion addedRegion) {
        // A region that is not a location region skips the distance check and always goes to the
        // repository.
        if (this.region.isLocationRegion()) {
            LatLng latLng = new LatLng(addedRegion.getLatitude(), addedRegion.getLongitude());
            // still within 1 km of the saved location: keep the saved region
            if (!(Ditu.distanceBetween(new LatLng(this.region.getLatitude(), this.region.getLongitude()), latLng) > 1000.0)) {
                NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(region, callback.fresh, callback.context,
                        callback.views, callback.manager, callback.widgetId, 0);
                return;
            }
        }
        new RegionRepository().updateLocationRegion(addedRegion, new RegionUpdateCallback(this));
    }

    LocationCallback(WidgetRegionsCallback callback, AddedRegion region) {
        this.callback = callback;
        this.region = region;
    }
}
