package com.smart.app.jijia.weather.widgetprovider;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import api.ApiResponse;
import app.auth.MainThreadTask;

/**
 * Receives the region stored for a new location fix of the vivo 4x2 widget and loads its weather
 * (source 1, a moved location). A failed lookup leaves the widget as it is.
 */
class RegionQueryCallback extends MainThreadTask<ApiResponse<AddedRegion>> {

    final RegionListCallback.LocationCallback parent;

    RegionQueryCallback(RegionListCallback.LocationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(@Nullable ApiResponse<AddedRegion> response) {
        if (response == null || response.data == null) {
            DebugLogUtil.debug(NowWeatherWidgetVivo.logTag, "queryRegion failed");
            NowWeatherWidgetVivo.fetchWeatherAndUpdate(parent.savedRegion, parent.outer.fresh, parent.outer.context, parent.outer.views, parent.outer.manager, parent.outer.widgetId, 2);
            return;
        }
        RegionListCallback outer = parent.outer;
        NowWeatherWidgetVivo.fetchWeatherAndUpdate(response.data, outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId, 1);
    }
}
