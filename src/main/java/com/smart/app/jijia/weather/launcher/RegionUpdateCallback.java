/*
 * Main-thread callback for the added-region list requested by
 * WeatherNotifyManager.requestWeatherUpdate. Only the first region is used: if its weather is more
 * than an hour old or stamped in the future, a background weather request is started with
 * WeatherUpdateCallback, which shows the float notification when it completes; otherwise the
 * notification is shown at once from the manager's current items.
 */
package com.smart.app.jijia.weather.launcher;

import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

class RegionUpdateCallback extends MainThreadTask<List<AddedRegion>> {
    final WeatherNotifyManager manager;
    final Context context;

    @Override
    public void call(@Nullable List<AddedRegion> addedRegions) {
        // A null or empty list ends silently without showing notifications.
        if (addedRegions == null || addedRegions.size() == 0) {
            return;
        }
        // The first added region is the only one checked for notifications.
        AddedRegion region = addedRegions.get(0);
        DebugLogUtil.debug(manager.TAG, "updateAppWidget..region:" + region);
        if (manager.needUpdate(region.updateTime)) {
            // The request time is taken just before the request and passed along with it.
            long requestTime = System.currentTimeMillis();
            RegionAndWeatherModel.getInstance().requestCurrentWeatherBackground(region, true, 1, new WeatherUpdateCallback(this, region), requestTime, 2);
        } else {
            manager.showFloatNotify(context);
        }
    }

    RegionUpdateCallback(WeatherNotifyManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
