/*
 * Main-thread receiver for a current-weather request issued by fetchWeather. It records success or
 * failure together with the request source and the region's location type. For a forced refresh
 * whose answer arrived within a second of the animation starting, it defers the result through
 * DelayedUpdateTask so the animation stays visible. Otherwise it applies the result at once.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.MainThreadTask;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

import stats.WidgetAnalytics;

import task.IoExecutor;

class WeatherLoadCallback extends MainThreadTask<ApiResponse<NowWeather>> {
    final AddedRegion region;
    final int source;
    final boolean fresh;
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int appWidgetId;

    WeatherLoadCallback(AddedRegion addedRegion, int source, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.region = addedRegion;
        this.source = source;
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.manager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }


    @Override
    public void call(@Nullable ApiResponse<NowWeather> apiResponse) {
        // A null response, null data or a missing current block all count as failure;
        // applyWeatherResult applies the same test.
        if (apiResponse == null || apiResponse.data == null || apiResponse.data.getCurrent() == null) {
            WidgetAnalytics.onRequestFailed(false, this.region.locationType, this.source);
        } else {

            WidgetAnalytics.onRequestSuccess(false, this.region.locationType, this.source);
        }
        long delta = System.currentTimeMillis() - NowWeatherWidget.lastRefreshTime;
        // Example: a refresh starts at t. An answer at t+250 gives delta 250 and the task sleeps
        // 750 ms; an answer at t+1200 is applied directly. Non-forced updates never wait.
        if (this.fresh && delta <= 999) {
            IoExecutor.getInstance().execute(new DelayedUpdateTask(this, delta, apiResponse));
        } else {
            NowWeatherWidget.applyWeatherResult(this.context, this.views, this.manager, this.appWidgetId, this.region, apiResponse);
        }
    }

}
