/*
 * Main-thread receiver for a current-weather response. It records success or failure with the
 * region's location type and source, then forwards the response to
 * NowWeatherWidget4_1.onWeatherFetched. For a manual refresh that answered in under a second, it
 * routes through MinDelayTask first so the refresh animation stays visible for at least one
 * second.
 */
package com.smart.app.jijia.weather.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

import stats.WidgetAnalytics;

import task.IoExecutor;

import app.auth.MainThreadTask;

class WeatherFetchCallback extends MainThreadTask<ApiResponse<NowWeather>> {
    final AddedRegion region;
    /**
     * Set to 0, 1 or 2 by the caller of fetchWeather and only forwarded to analytics.
     */
    final int source;
    final boolean fresh;
    final Context context;
    final RemoteViews views;
    final AppWidgetManager appWidgetManager;
    final int appWidgetId;

    WeatherFetchCallback(AddedRegion region, int source, boolean fresh, Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.region = region;
        this.source = source;
        this.fresh = fresh;
        this.context = context;
        this.views = views;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void call(@Nullable ApiResponse<NowWeather> result) {
        // Uses the same failure test as onWeatherFetched: a null response, null data or a null
        // current block.
        if (result == null || result.data == null
            || result.data.getCurrent() == null) {
            WidgetAnalytics.trackWeatherLoadFailed(false, region.locationType, source);
        } else {
            WidgetAnalytics.trackWeatherLoaded(false, region.locationType, source);
        }

        // 手动刷新时至少显示一秒刷新动画
        long elapsed = System.currentTimeMillis() - NowWeatherWidget4_1.lastFreshTime;
        if (fresh && elapsed <= 999) {
            IoExecutor.getInstance().execute(new MinDelayTask(this, elapsed, result));
        } else {
            NowWeatherWidget4_1.onWeatherFetched(context, views, appWidgetManager, appWidgetId, region, result);
        }
    }
}
