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
     * Reports success or failure, then applies the response. A null or empty response is still
     * passed on, and applyWeatherResult then falls back to the cache.
     */
    class WeatherCallback extends MainThreadTask<ApiResponse<NowWeather>> {
        final AddedRegion region;
        final int source;
        final boolean fresh;
        final Context context;
        final RemoteViews views;
        final AppWidgetManager manager;
        final int widgetId;

        WeatherCallback(AddedRegion addedRegion, int from, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
            this.region = addedRegion;
            this.source = from;
            this.fresh = fresh;
            this.context = context;
            this.views = views;
            this.manager = appWidgetManager;
            this.widgetId = appWidgetId;
        }

        @Override
        public void call(@Nullable ApiResponse<NowWeather> response) {
            if (response == null || response.data == null || response.data.getCurrent() == null) {
                WidgetAnalytics.onWeatherFailed(false, region.regionType, source);

            } else {
                WidgetAnalytics.onWeatherSuccess(false, region.regionType, source);
            }

            // For a forced refresh answered within 999 ms of its start, the rest of one second is
            // waited out on IoExecutor so the spinner does not just flash. For example, a result
            // after 300 ms is applied after a further 700 ms.
            long diff = System.currentTimeMillis() - NowWeatherWidgetVivo.lastFreshTime;
            if (fresh && diff <= 999) {
                IoExecutor.getInstance().execute(new MinDelayTask(this, diff, response));
            } else {
                NowWeatherWidgetVivo.applyWeatherResult(context, views, manager, widgetId, region, response);
            }
        }
    }
