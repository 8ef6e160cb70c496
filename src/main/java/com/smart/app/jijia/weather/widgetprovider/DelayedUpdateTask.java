/*
 * Waits out the rest of a one-second window after a forced refresh, then hands the held weather
 * response back to the main thread through DelayedUpdateRunnable.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import task.BackgroundTask;

import api.ApiResponse;

import com.smart.app.jijia.weather.bean.NowWeather;

class DelayedUpdateTask extends BackgroundTask {
    final WeatherLoadCallback loadCallback;
    final long elapsed;
    final ApiResponse<NowWeather> response;

    DelayedUpdateTask(WeatherLoadCallback loadCallback, long elapsed, ApiResponse<NowWeather> response) {
        this.loadCallback = loadCallback;
        this.elapsed = elapsed;
        this.response = response;
    }

    // keeps the refresh animation visible for at least one second before showing the result
    @Override
    protected void doInBackground() {
        try {
            // WeatherLoadCallback queues this task only when elapsed is at most 999 ms. For
            // example, with 300 ms elapsed it sleeps 700 ms.
            Thread.sleep(1000L - this.elapsed);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new DelayedUpdateRunnable(this));
    }

}
