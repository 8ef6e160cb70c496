/*
 * Middle step of the AQI-style load chain. It stores weather ads on the page's region when the
 * response has any, then always requests 40-day weather with a Weather40DayCallback. It passes
 * along the now-weather callback and response that started the chain.
 */
package com.smart.app.jijia.weather.homeweather;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.WeatherAdBean;

import java.util.List;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;

/**
 * 这里请求的是广告位（ads）
 */
class WeatherAdCallback extends MainThreadTask<ApiResponse<List<WeatherAdBean>>> {
    /**
     * The original now-weather response, kept so the final rebuild can choose its failure flag and
     * code.
     */
    final ApiResponse<NowWeather> nowResponse;
    final NowWeatherCallback nowCallback;

    WeatherAdCallback(NowWeatherCallback nowCallback, ApiResponse<NowWeather> response) {
        this.nowCallback = nowCallback;
        this.nowResponse = response;
    }

    @Override
    public void call(@Nullable ApiResponse<List<WeatherAdBean>> weatherAdResponse) {
        // Ads are replaced only when data is present; otherwise the region keeps whatever ads it
        // had.
        if (weatherAdResponse != null && weatherAdResponse.data != null) {
            nowCallback.fragment.currentRegion.setWeatherAds(weatherAdResponse.data);
        }
        // The 40-day request is made even when the ad request fails, so the chain always reaches
        // the final render.
        RegionAndWeatherModel.getInstance().load40DayWeather(nowCallback.fragment.currentRegion, new Weather40DayCallback(this));
    }
}
