/*
 * Background task that pads a quick manual refresh so the refresh animation lasts about one
 * second. It then hands the stored response back on the main thread through
 * MinDelayResultRunnable.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import task.BackgroundTask;

import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

class MinDelayTask extends BackgroundTask {
    final WeatherFetchCallback weatherFetchCallback;
    final long elapsed;
    final ApiResponse<NowWeather> result;

    MinDelayTask(WeatherFetchCallback weatherFetchCallback, long elapsed, ApiResponse<NowWeather> result) {
        this.weatherFetchCallback = weatherFetchCallback;
        this.elapsed = elapsed;
        this.result = result;
    }

    @Override
    protected void doInBackground() {
        try {
            // WeatherFetchCallback only creates this task when elapsed is at most 999, so the
            // sleep is at least 1 ms. For example, an elapsed time of 300 sleeps 700 ms.
            Thread.sleep(1000 - elapsed);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // Posts to the main looper so the response is handled on the UI thread rather than on this
        // worker.
        new Handler(Looper.getMainLooper()).post(new MinDelayResultRunnable(MinDelayTask.this));
    }
}
