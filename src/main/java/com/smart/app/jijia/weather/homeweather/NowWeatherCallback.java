/*
 * Handles the result of a now-weather request for a CityWeatherFragment. On success it stamps load
 * times, stores the weather and its JSON on the region, replaces the 15-day list when one is
 * present, and persists the region. AQI style then passes control to WeatherAdCallback and
 * returns. Otherwise, and also after a failed response, it rebuilds and refreshes the page from
 * the region, may start a 40-day load through the view model, and stops the spinner 500 ms later.
 */
package com.smart.app.jijia.weather.homeweather;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import api.ApiResponse;
import app.auth.AppConfig;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import repository.WeatherSyncManager;
import stats.WidgetAnalytics;

/**
 * 刷新天气主入口
 */
class NowWeatherCallback extends MainThreadTask<ApiResponse<NowWeather>> {
    /**
     * The page whose currentRegion, binding and view model this callback reads and writes
     * directly.
     */
    final CityWeatherFragment fragment;
    /**
     * The loadWeather type. It goes to WidgetAnalytics and to buildModuleList, where 2 marks the
     * location-failed card.
     */
    final int source;

    @Override
    public void call(@Nullable ApiResponse<NowWeather> nowWeatherApiResponse) {
        try{
            // A load counts as successful only when the response, its data and its current weather
            // are all present; any other result takes the failure path.
            if (nowWeatherApiResponse != null && nowWeatherApiResponse.data != null
                    && nowWeatherApiResponse.data.getCurrent() != null) {
                WidgetAnalytics.onRefreshSuccess(true, fragment.currentRegion.regionName, source);

                // lastLoadTime restarts the page's reload interval. updateTime and weatherTime are
                // stamped on the region itself.
                fragment.lastLoadTime = System.currentTimeMillis();
                fragment.currentRegion.updateTime = System.currentTimeMillis();
                fragment.currentRegion.weatherTime = System.currentTimeMillis();
                fragment.currentRegion.nowWeather = nowWeatherApiResponse.data;
                Type typeNowWeatherBean = new TypeToken<NowWeather>() {
                }.getType();
                // Serialized with an explicit NowWeather type and stored as the region's cached
                // JSON, which initData parses on the next start.
                String json = new GsonBuilder().create().toJson(nowWeatherApiResponse.data, typeNowWeatherBean);
                DebugLogUtil.debug(CityWeatherFragment.logTag, "getSelectedRegionWeather..." + json);
                DebugLogUtil.debug(CityWeatherFragment.logTag, "getSelectedRegionWeather getHealth..." + fragment.currentRegion.nowWeather.getHealth());

                AppConfig.onRegionAdded(fragment.currentRegion);
                DebugLogUtil.info(CityWeatherFragment.logTag, "nowWeather。15: " + fragment.currentRegion.nowWeather.getDay15List());
                //保存nowWeather
                fragment.currentRegion.setNowWeatherJson(json);

                // 存十五天的数据
                if (nowWeatherApiResponse.data.getDay15List() != null) {
                    // This block is reached only when the response has a 15-day list.
                    fragment.currentRegion.weather15DayList.clear();
                    // Replaces the whole 15-day list with the response's list. If that list is null
                    // the cached list is kept.
                    fragment.currentRegion.weather15DayList.addAll(nowWeatherApiResponse.data.getDay15List());
                    Type typeWeather15DayBean = new TypeToken<List<Weather15DayBean>>() {}.getType();
                    String weather15DayBeanList = new GsonBuilder().create().toJson(nowWeatherApiResponse.data.getDay15List(), typeWeather15DayBean);
                    DebugLogUtil.debug(CityWeatherFragment.logTag, "SelectedRegion15DayWeather..." + weather15DayBeanList);
                    fragment.currentRegion.setWeather15DayJson(weather15DayBeanList);
                }

                // Persists the region before any rendering, so the stored copy already holds the
                // new weather.
                RegionAndWeatherModel.getInstance().updateRegionWeather(fragment.currentRegion, null);
                // AQI style hands off here: WeatherAdCallback loads ads, then Weather40DayCallback
                // rebuilds the list, refreshes the view and stops the spinner. Returning skips
                // this method's own rendering.
                if (AppConfig.isAqiStyle()) {
                    WeatherSyncManager.getInstance().loadWeatherAds(fragment.currentRegion, new WeatherAdCallback(this, nowWeatherApiResponse));
                    return;
                }
                // Outside AQI style, any weather ads are cleared.
                WeatherSyncManager.getInstance().setWeatherAds(null);
                if (fragment.homeFragment != null) {
                    fragment.homeFragment.update(fragment.currentRegion);
                }

                ToastUtil.show(fragment.getContext(), "已更新至最新天气数据", Toast.LENGTH_SHORT);
            } else {
                WidgetAnalytics.onRefreshFailed(true, fragment.currentRegion.regionName, source);
            }
            // Runs after both success and failure, so a failed request still renders cached region
            // data. A null response sets isLocationFailed and passes code 10000, which decides
            // refreshView's network message.
            List<Object> allModules = fragment.buildModuleList(true, (nowWeatherApiResponse == null), source);
            fragment.refreshView(allModules, true, (nowWeatherApiResponse == null) ? 10000 : nowWeatherApiResponse.code, false);
            long currTime = System.currentTimeMillis();
            boolean shouldLoad40Days = false;
            // Example: an empty 40-day JSON, or fortyDaysWeatherTime still 0, makes the interval
            // exceed 300000 ms and starts a 40-day load.
            if (TextUtils.isEmpty(fragment.currentRegion.weather40DayJson)) {
                shouldLoad40Days = true;
            } else if ((currTime - fragment.currentRegion.fortyDaysWeatherTime) > (5 * 60 * 1000)) {
                shouldLoad40Days = true;
            }
            if (shouldLoad40Days) {
                fragment.mainViewModel.load40DayWeather(fragment.currentRegion);
            }
            fragment.showLaunchNotification();
            fragment.saveRegionIfNeeded();
            // Spinner shutdown is delayed 500 ms; the catch block below does the same so the
            // spinner stops after an exception.
            fragment.binding.refreshLayout.postDelayed(this::stopRefreshing, 500);
        }catch (Exception ignored) {
            //防止出现异常中断  refresh 不能停止
            fragment.binding.refreshLayout.postDelayed(this::stopRefreshingOnError, 500);
        }
    }

    NowWeatherCallback(CityWeatherFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
    }

    private void stopRefreshing() {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
    private void stopRefreshingOnError() {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
