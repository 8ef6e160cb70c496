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

/**
 * Records success or failure by locationType and source, then renders, holding a fresh refresh's
 * result back until one second has passed.
 */
class WeatherFetchCallback extends MainThreadTask<ApiResponse<NowWeather>> {

    final AddedRegion region;
    final int source;
    final boolean fresh;
    final Context context;
    final RemoteViews views;
    final AppWidgetManager manager;
    final int widgetId;

    @Override
    public void call( @Nullable final ApiResponse<NowWeather> nowWeatherApiResponse) {
        if (nowWeatherApiResponse == null || null== nowWeatherApiResponse.data || nowWeatherApiResponse.data.getCurrent()==null ) {
            WidgetAnalytics.reportWeatherFailure(false, region.locationType, source);
        }else {
            WidgetAnalytics.reportWeatherSuccess(false, region.locationType, source);
        }
        long currTime = System.currentTimeMillis()- NowWeatherWidgetChange2_2Vivo.lastFreshTime;
        // keep the refresh animation visible for at least one second
        if (fresh && currTime <= 999L) {
            // Example: a response after 300 ms sleeps the remaining 700 ms before rendering.
            IoExecutor.getInstance().submit(new DelayedUpdateTask(this, currTime, nowWeatherApiResponse));
            return;
        }
        NowWeatherWidgetChange2_2Vivo.onWeatherLoaded(context, views, manager, widgetId, region, nowWeatherApiResponse);
    }

    WeatherFetchCallback(AddedRegion addedRegion, int i, boolean z, Context context1, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.region = addedRegion;
        this.source = i;
        this.fresh = z;
        this.context = context1;
        this.views = remoteViews;
        this.manager = appWidgetManager;
        this.widgetId = appWidgetId;
    }

}
