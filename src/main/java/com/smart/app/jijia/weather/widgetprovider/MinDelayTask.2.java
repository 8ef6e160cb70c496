package com.smart.app.jijia.weather.widgetprovider;

import android.os.Handler;
import android.os.Looper;

import task.BackgroundTask;

import api.ApiResponse;

import com.smart.app.jijia.weather.bean.NowWeather;

    /**
     * Sleeps 1000 - elapsed ms off the main thread. Because elapsed is at most 999, this is at
     * least 1 ms. It then hands the result back to the main looper.
     */
    class MinDelayTask extends BackgroundTask {
        final WeatherCallback outer;
        final long elapsed;
        final ApiResponse<NowWeather> response;

        MinDelayTask(WeatherCallback outer, long elapsed, ApiResponse<NowWeather> response) {
            this.outer = outer;
            this.elapsed = elapsed;
            this.response = response;
        }

        @Override
        protected void doInBackground() {
            try {
                Thread.sleep(1000 - elapsed);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new MainThreadRunnable(this));
        }
    }
