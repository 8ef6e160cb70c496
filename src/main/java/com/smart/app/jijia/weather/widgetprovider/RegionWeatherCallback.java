/*
 * Main-thread callback for the saved-region list that decides how one widget instance gets its
 * weather. It takes the first region, wires the refresh button and shows the spinner for a manual
 * refresh. It then either binds cached weather directly or starts a fetch, optionally after
 * locating the device through LocationHelper and LocationRegionCallback. With an empty list it
 * only hides the broadcast view.
 */
package com.smart.app.jijia.weather.widgetprovider;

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

import app.auth.MainThreadTask;

import app.config.ConfigManager;

import location.LocationHelper;

class RegionWeatherCallback extends MainThreadTask<List<AddedRegion>> {
    /**
     * These fields are shared by reference with LocationRegionCallback and RegionResultCallback,
     * which read them when they fetch.
     */
    final RemoteViews views;
    final Context context;
    final boolean fresh;
    final AppWidgetManager appWidgetManager;
    final int appWidgetId;

    RegionWeatherCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.views = views;
        this.context = context;
        this.fresh = fresh;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void call(@Nullable List<AddedRegion> regionList) {
        if (regionList.size() > 0) {
            // Only the first region in the list drives this widget.
            AddedRegion selectedRegion = regionList.get(0);
            DebugLogUtil.debug("NowWeatherWidget4_1","updateAppWidget..region:" + selectedRegion);

            // The current date and the formatted refreshTime are compared as strings below. A
            // cache refreshed on an earlier day forces a fetch even if isCacheFresh would accept
            // its age.
            String current = DateUtil.getCurrentDate();
            String selectedRegionRefreshTime = DateUtil.formatDate(selectedRegion.refreshTime);

            views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidget4_1.class));

            if (fresh) {
                // Recording the start time lets WeatherFetchCallback keep the spinner up for at
                // least a second.
                NowWeatherWidget4_1.lastFreshTime = System.currentTimeMillis();
                views.setViewVisibility(R.id.fresh, View.GONE);
                views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.fresh, View.VISIBLE);
                views.setViewVisibility(R.id.fresh_anim, View.GONE);
            }

            // 获取有效的天气信息
            if (fresh
                || TextUtils.isEmpty(selectedRegion.nowWeatherJson)
                || !current.equals(selectedRegionRefreshTime)
                || !ConfigManager.getInstance().isCacheFresh(selectedRegion.refreshTime)) {
                // 需要获取天气

                // 开启定位

                if (NowWeatherWidget.shouldLocateInBackground(fresh, selectedRegion)) {
                    // Locates only when NowWeatherWidget.shouldLocateInBackground agrees;
                    // otherwise the stored region is fetched with source 0.
                    new LocationHelper().locate(new LocationRegionCallback(this, selectedRegion));
                } else {
                    // 或用 当前的城市
                    NowWeatherWidget4_1.fetchWeather(selectedRegion, fresh, context, views, appWidgetManager, appWidgetId, 0);
                }

            } else {

                // 使用 当前的 城市
                NowWeatherWidget4_1.bindRegionViews(context, appWidgetManager, appWidgetId, views, selectedRegion);
            }
        } else {
            // With no saved region, hides broadcast_view and pushes the layout as it is.
            views.setViewVisibility(R.id.broadcast_view, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
