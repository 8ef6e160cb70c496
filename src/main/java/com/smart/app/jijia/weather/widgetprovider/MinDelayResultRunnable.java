package com.smart.app.jijia.weather.widgetprovider;

/**
 * Binds the result kept by {@link MinDelayTask} on the main thread after the minimum refresh time.
 */
class MinDelayResultRunnable implements Runnable {

    final MinDelayTask task;

    MinDelayResultRunnable(MinDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeatherFetchCallback callback = task.weatherFetchCallback;
        NowWeatherWidget4_1.onWeatherFetched(callback.context, callback.views, callback.appWidgetManager, callback.appWidgetId, callback.region, task.result);
    }
}
