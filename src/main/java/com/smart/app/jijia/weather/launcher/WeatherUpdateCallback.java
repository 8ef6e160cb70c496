/*
 * Main-thread handler for one region's weather response, created by RegionUpdateCallback. On a
 * valid response it stamps the region's refresh and update times, stores the weather and the
 * 15-day forecast as JSON, saves the region through RegionAndWeatherModel, and refreshes widgets
 * and the wallpaper. The finally block calls showFloatNotify on every path, whether the response
 * is valid, invalid or an exception is thrown.
 */
package com.smart.app.jijia.weather.launcher;

import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;

import java.lang.reflect.Type;
import java.util.List;

import api.ApiResponse;

class WeatherUpdateCallback extends MainThreadTask<ApiResponse<NowWeather>> {

    final RegionUpdateCallback outerCallback;
    final AddedRegion region;

    @Override
    public void call(@Nullable ApiResponse<NowWeather> response) {
        try {
            String message;
            //获取失败
            if (response == null
                    || response.data == null
                    || response.data.getCurrent() == null) {
                // This return also runs finally, which shows the float notification on this path.
                message = "response is invalid ";
                DebugLogUtil.info(outerCallback.manager.TAG, "terminate task : " + message);
                return;
            }
            message = "finish task : notification weather has been updated";
            //更新本地地址信息
            region.refreshTime = System.currentTimeMillis();
            region.updateTime = System.currentTimeMillis();
            // The TypeToken captures the full type so Gson serializes the NowWeather data against
            // it.
            Type nowWeatherType = new TypeToken<NowWeather>() {
            }.getType();
            String str2Save = new GsonBuilder().create().toJson(response.data, nowWeatherType);
            DebugLogUtil.info(outerCallback.manager.TAG, "weather details " + str2Save);
            region.setWeatherDetails(str2Save);

            Type day15Type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            String str2SaveD15 = new GsonBuilder().create().toJson(response.data.getDay15List(), day15Type);
            DebugLogUtil.debug(outerCallback.manager.TAG, "SelectedRegion15DayWeather..." + str2SaveD15);
            // Gson turns a null list into the text "null", so the null check is what keeps that
            // text out of the stored 15-day weather.
            if (response.data.getDay15List() != null && !TextUtils.isEmpty(str2SaveD15)) {
                region.setDay15Weather(str2SaveD15);
            }

            // The region is saved before nowWeather is assigned; the wallpaper update afterwards
            // receives the region with the new data.
            RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
            WidgetService.refreshAllWidgets();

            region.nowWeather = response.data;
            WallpagerService.updateWallpaper(WeatherApplication.getInstance().getApplicationContext(), region);
            DebugLogUtil.info(outerCallback.manager.TAG, message);
        } catch (Exception e) {
            // Any exception while saving or refreshing is logged and not rethrown, so the finally
            // block still runs.
            DebugLogUtil.info(outerCallback.manager.TAG, "update weather failed : " + e);
        } finally {
            // The notification is shown from the manager's current items whether or not this
            // update succeeded.
            outerCallback.manager.showFloatNotify(outerCallback.context);
        }
    }

    WeatherUpdateCallback(RegionUpdateCallback outerCallback, AddedRegion region) {
        this.outerCallback = outerCallback;
        this.region = region;
    }
}
