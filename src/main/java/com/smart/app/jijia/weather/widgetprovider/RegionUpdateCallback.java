/*
 * Continues LocationCallback after RegionRepository.updateLocationRegion, turning each outcome
 * into a fetchAndUpdate call. Each call uses the views, widget id and fresh flag held by the
 * originating WidgetRegionsCallback. An unchanged region fetches the region passed in with source
 * 0. A saved region fetches the new region with source 1. An error falls back with source 2.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import app.config.RegionChangeListener;

class RegionUpdateCallback implements RegionChangeListener {
    final LocationCallback locationCallback;

    @Override
    public void onRegionUnchanged(AddedRegion addedRegion) {
        WidgetRegionsCallback callback = locationCallback.callback;
        NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(addedRegion, callback.fresh,
                callback.context, callback.views, callback.manager, callback.widgetId, 0);
    }

    @Override
    public void onRegionSaved(AddedRegion addedRegion) {
        DebugLogUtil.debug(NowWeatherWidgetChange2_2Vivo.logTag, "111updateAppWidget..region:" + addedRegion);
        DebugLogUtil.debug(NowWeatherWidgetChange2_2Vivo.logTag, "111updateAppWidget..region:" + addedRegion.areaId);
        WidgetRegionsCallback callback = locationCallback.callback;
        NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(addedRegion, callback.fresh,
                callback.context, callback.views, callback.manager, callback.widgetId, 1);
    }

    @Override
    public void onError() {
        WidgetRegionsCallback callback = locationCallback.callback;
        // The error path ignores the located fix and fetches the region loaded before locating.
        NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(locationCallback.region, callback.fresh,
                callback.context, callback.views, callback.manager, callback.widgetId, 2);
    }

    RegionUpdateCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }
}
