/*
 * Handles the added-region list loaded for one widget update and picks how that widget gets its
 * weather, using only the first region. It wires the refresh button and switches between the
 * static refresh icon and the animation. It then renders cached weather, starts a background
 * location or fetches directly. With no regions it hides the broadcast area and pushes the view.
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

class WidgetUpdateCallback extends MainThreadTask<List<AddedRegion>> {
    final RemoteViews views;
    final Context context;
    final boolean fresh;
    final AppWidgetManager manager;
    final int appWidgetId;

    @Override
    public void call(@Nullable List<AddedRegion> addedRegions) {
        if (addedRegions.size() > 0) {
            AddedRegion region = addedRegions.get(0);
            DebugLogUtil.debug(NowWeatherWidget.TAG, "updateAppWidget..region:" + region);
            DebugLogUtil.debug(NowWeatherWidget.TAG, "updateAppWidget..region:" + region.areaId);

            String nowDate = DateUtil.getCurrentDate();
            String regionWUpdateTime = DateUtil.formatDate(region.updateTime);

            // A refresh tap broadcasts ALARM_UPDATE_WIDGET with fresh and clickFresh set, which
            // re-enters updateAppWidgets.
            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(this.context, NowWeatherWidget.class));

            if (this.fresh) {
                // Stamped before any request so that WeatherLoadCallback can tell how long the
                // animation has been showing.
                NowWeatherWidget.lastRefreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }

            // Cached weather counts only when JSON exists, it was updated on today's date and the
            // config manager still treats its update time as fresh. A forced refresh bypasses the
            // cache even then.
            boolean isWeatherInfoAvailable = !TextUtils.isEmpty(region.nowWeatherJson) && nowDate.equals(regionWUpdateTime) && ConfigManager.getInstance().isCacheFresh(region.updateTime);
            boolean isRequestNewWeatherInfo = isWeatherInfoAvailable && !this.fresh;

            if (isRequestNewWeatherInfo) {
                // 数据有效，直接更新
                NowWeatherWidget.renderRegion(this.context, this.manager, this.appWidgetId, this.views, region);
            } else if (NowWeatherWidget.shouldLocateInBackground(this.fresh, region)) {
                LocationHelper locationHelper = new LocationHelper();
                locationHelper.startLocation(new LocationResultCallback(this, region));
            } else {
                NowWeatherWidget.fetchWeather(region, this.fresh, this.context, this.views, this.manager, this.appWidgetId, 0);
            }
        } else {
            // With no added regions, only the broadcast area is hidden and the rest of the
            // prepared view is pushed as is.
            this.views.setViewVisibility(R.id.broadcast_view, View.GONE);
            this.manager.updateAppWidget(this.appWidgetId, this.views);
        }
    }

    WidgetUpdateCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager manager, int appWidgetId) {
        this.views = views;
        this.context = context;
        this.fresh = fresh;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
    }

}
