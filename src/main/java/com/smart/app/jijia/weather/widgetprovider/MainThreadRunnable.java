/*
 * Delivers a delayed weather response to the widget. DelayedUpdateTask posts it to the main looper
 * after sleeping. It then unpacks the callback's context, views, manager, widget id and region,
 * and passes them with the held response to onWeatherLoaded.
 */
package com.smart.app.jijia.weather.widgetprovider;

import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo.WeatherFetchCallback;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo.WeatherFetchCallback.DelayedUpdateTask;

class MainThreadRunnable implements Runnable {

    final DelayedUpdateTask delayedUpdateTask;

    @Override
    public void run() {
        WeatherFetchCallback callback = delayedUpdateTask.callback;
        NowWeatherWidgetChange2_2Vivo.onWeatherLoaded(callback.context, callback.views, callback.manager, callback.widgetId, callback.region, delayedUpdateTask.response);
    }

    MainThreadRunnable(DelayedUpdateTask delayedUpdateTask) {
        this.delayedUpdateTask = delayedUpdateTask;
    }
}
