/*
 * Handles the result of sending weather feedback and reports it under the feedback path. On code
 * 1004 with retries left, it asks ConfigManager to locate again and passes itself to
 * RetryFeedbackCallback. That callback re-sends the same WeatherStore with retryCount minus one.
 * The response path and the error path both measure time from startTime.
 */
package app.config;

import android.util.Log;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.AppContext;

import app.auth.MainThreadTask;
import api.ApiResponse;
import app.feedback.WeatherStore;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stats.ErrorCode;
import stats.StatsError;
import stats.StatsEvents;

class FeedbackWeatherObserver implements Observer<ApiResponse<Object>> {

    final int retryCount;
    /**
     * Kept unchanged so that a retry sends the same feedback object again.
     */
    final WeatherStore feedback;
    final MainThreadTask callback;
    final long startTime;

    FeedbackWeatherObserver(int retryCount, WeatherStore feedback, MainThreadTask callback, long startTime) {
        this.retryCount = retryCount;
        this.feedback = feedback;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<Object> response) {
        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onNext:" + response);
        // On code 1004 with retries left, a new location is requested, then the same feedback is
        // re-sent. Only the retry's answer reaches the callback.
        boolean retrying = response.code == 1004 && retryCount > 0;
        if (retrying) {
            // 重新请求定位，重新调反馈接口
            ConfigManager.getInstance().requestLocationWithRetry(WeatherApplication.getInstance(), true, true, new RetryFeedbackCallback(this));
        }

        // Timing and stats run whether or not a retry was started, so each attempt is reported
        // once.
        long costTime = System.currentTimeMillis() - startTime;
        // A null data field counts as a failure; its code maps to a StatsError, which may also
        // trigger a debug log upload.
        if (response.data == null) {
            StatsError error = ErrorCode.fromCode(response.code);
            RegionAndWeatherModel.uploadWeatherLog(error, response);
            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/utils/feedback.do", error, null, costTime, null);
        } else {
            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/utils/feedback.do", ErrorCode.SUCCESS, null, costTime, null);
        }

        // Example: retryCount is 1 and the first answer is 1004, so nothing is dispatched here.
        // The retry runs with 0, cannot retry again, and its answer is dispatched.
        if (callback != null && !retrying) {
            MainThreadTask.dispatch(callback, response);
        }
    }

    @Override
    public void onError(Throwable e) {
        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onError:");
        if (DebugLogUtil.isDebugEnabled()) Log.d("RegionAndWeatherModel","getSelectedRegionWeather onError: ", e);
        // Errors are never retried: the callback receives null before the failure is reported.
        if (callback != null) {
            MainThreadTask.dispatch(callback, null);
        }
        long requestTime = System.currentTimeMillis() - startTime;
        StatsError error = ErrorCode.fromThrowable(e);
        StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/utils/feedback.do", error, null, requestTime, null);
    }

    @Override
    public void onComplete() {

    }
}
