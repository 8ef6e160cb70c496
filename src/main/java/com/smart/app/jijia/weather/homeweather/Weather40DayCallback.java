/*
 * Handles the 40-day weather result at the end of the AQI-style chain started by
 * NowWeatherCallback. A non-empty list is stamped, saved as JSON and put on the region. In every
 * case the page is then rebuilt and refreshed with the original now-weather response's code, and
 * the spinner stops 500 ms later.
 */
package com.smart.app.jijia.weather.homeweather;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.utils.ToastUtil;

import java.util.List;

import api.ApiResponse;
import app.auth.MainThreadTask;

/**
 * 这里是获取的40天天气数据
 */
class Weather40DayCallback extends MainThreadTask<ApiResponse<List<Weather40DayBean>>> {
    /**
     * Reaches the page, source and original now-weather response through the ad callback that
     * created this one.
     */
    final WeatherAdCallback adCallback;

    Weather40DayCallback(WeatherAdCallback adCallback) {
        this.adCallback = adCallback;
    }
    @Override
    public void call(@Nullable ApiResponse<List<Weather40DayBean>> weather40DayBeanApiResponse) {
        // A null or empty response leaves the cached 40-day data and its timestamp as they were.
        if (weather40DayBeanApiResponse != null && weather40DayBeanApiResponse.data != null && weather40DayBeanApiResponse.data.size() > 0) {
            // The timestamp is set before saving, so the interval check below sees a fresh load.
            adCallback.nowCallback.fragment.currentRegion.fortyDaysWeatherTime = System.currentTimeMillis();
            adCallback.nowCallback.fragment.saveWeather40Days(adCallback.nowCallback.fragment.currentRegion, weather40DayBeanApiResponse.data);
            adCallback.nowCallback.fragment.currentRegion.weather40DayList = weather40DayBeanApiResponse.data;
        }

        if (adCallback.nowCallback.fragment.homeFragment != null) {
            adCallback.nowCallback.fragment.homeFragment.update(adCallback.nowCallback.fragment.currentRegion);
        }

        // The update toast is shown whether or not 40-day data arrived.
        ToastUtil.show(adCallback.nowCallback.fragment.getContext(), "已更新至最新天气数据", Toast.LENGTH_SHORT);
        // The build uses the original now-weather response, so a null one still marks the request
        // as failed and maps to code 10000.
        List<Object> allModules = adCallback.nowCallback.fragment.buildModuleList(true, (adCallback.nowResponse == null), adCallback.nowCallback.source);

        adCallback.nowCallback.fragment.refreshView(allModules, true, (adCallback.nowResponse == null) ? 10000 : adCallback.nowResponse.code, false);
        long interval = System.currentTimeMillis() - adCallback.nowCallback.fragment.currentRegion.fortyDaysWeatherTime;
        // Example: after a successful load the JSON is set and the interval is near 0, so no
        // reload happens. After an empty response with a stamp older than 300000 ms, the view
        // model loads again.
        if (TextUtils.isEmpty(adCallback.nowCallback.fragment.currentRegion.weather40DayJson) || interval > (5 * 60 * 1000)) {
            adCallback.nowCallback.fragment.mainViewModel.load40DayWeather(adCallback.nowCallback.fragment.currentRegion);
        }
        adCallback.nowCallback.fragment.showLaunchNotification();
        adCallback.nowCallback.fragment.saveRegionIfNeeded();
        // Ends the refresh started by loadWeather, 500 ms after rendering.
        adCallback.nowCallback.fragment.binding.refreshLayout.postDelayed(this::stopRefreshing, 500);
    }

    private void stopRefreshing() {
        adCallback.nowCallback.fragment.binding.refreshLayout.setRefreshing(false);
    }
}
