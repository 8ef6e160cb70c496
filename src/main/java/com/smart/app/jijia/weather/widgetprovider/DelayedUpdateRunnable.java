package com.smart.app.jijia.weather.widgetprovider;

/**
 * Applies a held-back weather result on the main thread once {@link DelayedUpdateTask} has waited
 * out the rest of the one-second refresh animation.
 */
class DelayedUpdateRunnable implements Runnable {

    final DelayedUpdateTask task;

    DelayedUpdateRunnable(DelayedUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeatherLoadCallback callback = task.loadCallback;
        NowWeatherWidget.applyWeatherResult(callback.context, callback.views, callback.manager, callback.appWidgetId, callback.region, task.response);
    }
}
