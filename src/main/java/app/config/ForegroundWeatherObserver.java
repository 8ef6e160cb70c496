/*
 * Handles the result of a foreground current-weather request, including the retry sent from the
 * model's quick path. It reports timing and outcome, saves the region as the home location when a
 * located region gets data, and hands the response to the callback. On code 1004 with retries
 * left, RetryForegroundCallback re-sends the request after a fresh location with retryCount minus
 * one.
 */
package app.config;

import android.util.Log;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.system.commonlib.AppContext;

import app.auth.MainThreadTask;
import api.ApiResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stats.ErrorCode;
import stats.StatsError;
import stats.StatsEvents;
import app.feedback.HomeLocation;

// 请求天气api成功后 如果地址被定位地址 保存数据作为定位地址
class ForegroundWeatherObserver implements Observer<ApiResponse<NowWeather>> {
    final int retryCount;
    final AddedRegion region;
    final MainThreadTask callback;
    /**
     * Not read here; it is carried only so RetryForegroundCallback can pass it to the next
     * request.
     */
    final long requestDelay;
    /**
     * Set just before the request was built; the elapsed times below are measured from it.
     */
    final long startTime;

    ForegroundWeatherObserver(int retryCount, AddedRegion addedRegion, MainThreadTask callback, long requestDelay, long startTime) {
        this.retryCount = retryCount;
        this.region = addedRegion;
        this.callback = callback;
        this.requestDelay = requestDelay;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<NowWeather> nowWeatherApiResponse) {
        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onNext:" + nowWeatherApiResponse);
        // On code 1004 with retries left, a new location is requested, and RetryForegroundCallback
        // then re-sends with one fewer retry. Only the retry's answer reaches the callback.
        boolean retrying = nowWeatherApiResponse.code == 1004 && retryCount > 0;
        if (retrying) {
            // 重新请求定位，重新调当前天气接口
            ConfigManager.getInstance().requestLocationWithRetry(WeatherApplication.getInstance(), true, true, new RetryForegroundCallback(this));
        }
        // Runs for both retried and final answers, so each attempt is reported on its own.
        long costTime = System.currentTimeMillis() - startTime;
        // A response without data counts as a failure: its code becomes a StatsError, which
        // uploadWeatherLog may send as a debug log.
        if (nowWeatherApiResponse.data == null) {
            StatsError error = ErrorCode.fromCode(nowWeatherApiResponse.code);
            RegionAndWeatherModel.uploadWeatherLog(error, nowWeatherApiResponse);
            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", error, null, costTime, null);
        } else {
            // 请求成功后更新已定位地址
            if (region.isLocated()){
                HomeLocation.save(HomeLocation.fromRegion(region));
            }
            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", ErrorCode.SUCCESS, null, costTime, null);
        }
        // With retryCount 0 the 1004 check fails, so a second 1004 in a chain is dispatched like
        // any other answer.
        if (callback != null && !retrying) {
            MainThreadTask.dispatch(callback, nowWeatherApiResponse);
        }
    }

    @Override
    public void onError(Throwable e) {
        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onError:");
        if (DebugLogUtil.isDebugEnabled()) Log.d("RegionAndWeatherModel","getSelectedRegionWeather onError: ", e);
        // Errors are not retried; the callback receives null.
        if (callback != null) {
            MainThreadTask.dispatch(callback, null);
        }

        long costTime = System.currentTimeMillis() - startTime;
        StatsError error = ErrorCode.fromThrowable(e);
        StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", error, null, costTime, null);
    }

    @Override
    public void onComplete() {

    }
}
