package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import task.BackgroundTask;

import api.ApiResponse;

import com.smart.app.jijia.weather.bean.NowWeather;

/**
 * Sleeps off the rest of the one-second minimum on a background thread. With elapsed in 0..999 the
 * sleep is 1000..1 ms. It then posts to the main looper.
 */
class DelayedUpdateTask extends BackgroundTask {

    final WeatherFetchCallback callback;
    final long elapsed;
    final ApiResponse<NowWeather> response;

    @Override
    protected void runInBackground() {
        try {
            Thread.sleep(1000L - elapsed);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this));
    }

    DelayedUpdateTask(WeatherFetchCallback callback, long elapsed, ApiResponse<NowWeather> response) {
        this.callback = callback;
        this.elapsed = elapsed;
        this.response = response;
    }
}
