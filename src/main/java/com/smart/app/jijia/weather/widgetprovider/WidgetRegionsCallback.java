/*
 * Receives the saved region list and drives one widget's update for the first region only; later
 * regions are ignored. It wires the refresh button and toggles the spinner or icon by the fresh
 * flag. It then takes one of three paths: render today's still-valid cache, locate first through
 * LocationHelper, or fetch directly with source 0. Every path ends with the views pushed again.
 */
package com.smart.app.jijia.weather.widgetprovider;

import app.auth.MainThreadTask;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import location.LocationHelper;

import app.config.ConfigManager;

class WidgetRegionsCallback extends MainThreadTask<List<AddedRegion>> {

    final Context context;
    final boolean fresh;
    final AppWidgetManager manager;
    final RemoteViews views;
    final int widgetId;

    @Override
    public void call( @Nullable List<AddedRegion> addeddRegionList) {
        if (addeddRegionList.size() > 0) {
            AddedRegion addedRegion = addeddRegionList.get(0);
            DebugLogUtil.debug(NowWeatherWidgetChange2_2Vivo.logTag, "updateAppWidget..region:" + addedRegion);
            DebugLogUtil.debug(NowWeatherWidgetChange2_2Vivo.logTag, "updateAppWidget..region:" + addedRegion.areaId);
            String currDate= DateUtil.getCurrentDate();
            // Example: a cache written yesterday gives a different date string, so it is refetched
            // even if isCacheFresh accepts its age.
            String lastRequestDate= DateUtil.formatDate(addedRegion.updateTime);
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidgetChange2_2Vivo.class));
            if (fresh) {
                // Stamped before any request so WeatherFetchCallback measures from the moment the
                // spinner appears.
                NowWeatherWidgetChange2_2Vivo.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }

            // cached weather from today that is still valid: render it without a request
            if (!fresh && !TextUtils.isEmpty(addedRegion.nowWeatherJson) && currDate.equals(lastRequestDate)
                    && ConfigManager.getInstance().isCacheFresh(addedRegion.updateTime)) {
                NowWeatherWidgetChange2_2Vivo.renderRegion(context, manager, widgetId, views, addedRegion);
                return;
            }
            if (NowWeatherWidget.shouldLocateInBackground(fresh, addedRegion)) {
                // LocationCallback keeps this callback to reach the views and widget once the fix
                // arrives.
                new LocationHelper().startLocation(new LocationCallback(this, addedRegion));
            } else {
                NowWeatherWidgetChange2_2Vivo.fetchAndUpdate(addedRegion, fresh, context, views, manager,widgetId , 0);
            }
        } else {
            // With no regions nothing is fetched; the widget gets only the hidden broadcast entry.
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            manager.updateAppWidget(widgetId, views);
        }
    }

    WidgetRegionsCallback(RemoteViews remoteViews, Context context, boolean fresh, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.views = remoteViews;
        this.context = context;
        this.fresh = fresh;
        this.manager = appWidgetManager;
        this.widgetId = appWidgetId;
    }
}
