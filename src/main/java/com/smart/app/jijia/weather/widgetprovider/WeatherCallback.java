/*
 * Receives a weather response on the main thread, records success or failure for analytics, and
 * hands the response to NowWeatherWidgetVivo.applyWeatherResult. For a forced refresh answered in
 * under a second, measured from NowWeatherWidgetVivo.lastFreshTime, it sleeps out the rest of that
 * second on IoExecutor. It then posts back to the main looper, so the spinner stays visible for
 * about one second.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.MainThreadTask;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

import stats.WidgetAnalytics;

import task.BackgroundTask;

import task.IoExecutor;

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
            // Failure means a null response, or one missing data or current weather, which is the
            // same test applyWeatherResult uses.
            if (response == null || response.data == null || response.data.getCurrent() == null) {
                WidgetAnalytics.onWeatherFailed(false, region.locationType, source);

            } else {
                WidgetAnalytics.onWeatherSuccess(false, region.locationType, source);
            }

            long diff = System.currentTimeMillis() - NowWeatherWidgetVivo.lastFreshTime;
            // Example: if a refresh answers after 300 ms, diff is 300, so the task sleeps 700 ms
            // before applying. At a diff of 1000 or more the response is applied at once.
            if (fresh && diff <= 999) {
                IoExecutor.getInstance().execute(new MinDelayTask(this, diff, response));
            } else {
                NowWeatherWidgetVivo.applyWeatherResult(context, views, manager, widgetId, region, response);
            }
        }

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
                    // Since diff is at most 999 here, the sleep is at least 1 ms. If interrupted,
                    // the task throws and the result is not applied.
                    Thread.sleep(1000 - elapsed);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Posts back to the main looper so the widget update runs on the same thread as
                // the non-delayed path.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new MainThreadRunnable(this));
            }

            class MainThreadRunnable implements Runnable {
                final MinDelayTask outer;

                MainThreadRunnable(MinDelayTask outer) {
                    this.outer = outer;
                }

                @Override
                public void run () {
                    WeatherCallback weatherCallback = outer.outer;
                    NowWeatherWidgetVivo.applyWeatherResult(weatherCallback.context, weatherCallback.views
                        , weatherCallback.manager, weatherCallback.widgetId, weatherCallback.region, outer.response);
                }
            }
        }
    }
