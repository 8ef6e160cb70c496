/*
 * Receives the saved-region list on the main thread and decides how one widget instance gets its
 * weather. Only the first saved region is used. The widget binds cached weather when it is still
 * usable; otherwise it either locates the device first or fetches weather for the saved region.
 * The nested LocationCallback chooses between the saved region and the newly located position, and
 * every fetch path ends in NowWeatherWidgetVivo.fetchWeatherAndUpdate or a region query.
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
import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

import app.config.ConfigManager;

    /**
     * Holds the RemoteViews and widget id created in updateAppWidget, so later pushes reuse the
     * views already set up there.
     */
    class RegionListCallback extends MainThreadTask<List<AddedRegion>> {

        final RemoteViews views;
        final Context context;
        final boolean fresh;
        final AppWidgetManager manager;
        final int widgetId;

        RegionListCallback(RemoteViews views, Context context, boolean fresh, AppWidgetManager manager, int widgetId) {
            this.views = views;
            this.context = context;
            this.fresh = fresh;
            this.manager = manager;
            this.widgetId = widgetId;
        }

        @Override
        public void call(@Nullable List<AddedRegion> addedRegions) {
            // With an empty list nothing is bound, and the widget keeps the layout pushed by
            // updateAppWidget.
            if (addedRegions.size() > 0) {
                //已保存
                AddedRegion addedRegion = addedRegions.get(0);
                DebugLogUtil.debug(NowWeatherWidgetVivo.logTag, "updateAppWidget..region:" + addedRegion);

                String currentTimZone = DateUtil.getCurrentDateKey();
                String cityTimZone = DateUtil.getDateKey(addedRegion.updateTime);
                // The refresh button gets its broadcast from
                // NowWeatherWidget.createRefreshPendingIntent, targeted at this provider class.
                views.setOnClickPendingIntent(R.id.fresh, NowWeatherWidget.createRefreshPendingIntent(context, NowWeatherWidgetVivo.class));
                if (fresh) {
                    // Stamps the shared start time that WeatherCallback uses to keep the spinner
                    // visible for about a second, and swaps the button for the spinner.
                    NowWeatherWidgetVivo.lastFreshTime = System.currentTimeMillis();
                    views.setViewVisibility(R.id.fresh, View.GONE);
                    views.setViewVisibility(R.id.fresh_anim, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.fresh, View.VISIBLE);
                    views.setViewVisibility(R.id.fresh_anim, View.GONE);
                }

                // The cache is used only when all four checks hold: no forced refresh, stored JSON
                // exists, the stored update happened on today's date key, and ConfigManager still
                // treats updateTime as fresh. For example, data cached late yesterday fails the
                // date-key check even if it is only minutes old, so it is refetched.
                if (!fresh
                        && !TextUtils.isEmpty(addedRegion.nowWeatherJson)
                        && currentTimZone.equals(cityTimZone)
                        && ConfigManager.getInstance().isCacheFresh(addedRegion.updateTime)) {
                    //缓存可用，直接更新
                    NowWeatherWidgetVivo.bindRegionWeather(context, manager, widgetId, views, addedRegion);
                } else {
                    //更新天气
                    if (NowWeatherWidget.shouldLocateInBackground(fresh, addedRegion)) {
                        LocationHelper helper = new LocationHelper();
                        helper.startLocation(new LocationCallback(this, addedRegion));
                    } else {
                        NowWeatherWidgetVivo.fetchWeatherAndUpdate(addedRegion, fresh, context, views, manager, widgetId, 0);
                    }
                }
            }
        }

        /**
         * Decides which region to fetch for once a background location attempt ends; savedRegion
         * is the first saved region taken from the list.
         */
        class LocationCallback implements LocationHelper.LocationListener2 {
            final RegionListCallback outer;
            /**
             * 本地可用的区域信息
             */
            final AddedRegion savedRegion;

            LocationCallback(RegionListCallback outer, AddedRegion addedRegion) {
                this.outer = outer;
                this.savedRegion = addedRegion;
            }

            @Override
            public void onLocationFailed(String errorCode, String errorMsg) {
                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                //失败使用默认的城市- addedRegion
                NowWeatherWidgetVivo.fetchWeatherAndUpdate(savedRegion, outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId, 2);
            }

            @Override
            public void onLocationSuccess(AddedRegion region) {
                boolean useCached = false;
                // Only a saved region that is itself a located one can be reused. For a manually
                // added city useCached stays false, so the new position is always queried.
                if (savedRegion.isLocated()) {
                    LatLng latLng = new LatLng(region.getLatitude(), region.getLongitude());
                    double distance = Ditu.distanceBetween(new LatLng(savedRegion.getLatitude(), savedRegion.getLongitude()), latLng);
                    // A distance of exactly 1000 still counts as not moved; anything above 1000 is
                    // looked up again.
                    useCached = !(distance > 1000);
                }
                if (useCached) {
                    //不动优先使用本地缓存区域信息
                    NowWeatherWidgetVivo.fetchWeatherAndUpdate(savedRegion, outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId, 0);
                } else {
                    //移动使用当前坐标的城市
                    RegionRepository regionRepository = new RegionRepository();
                    // The new position is passed to RegionRepository.queryRegion, and the reply is
                    // handled by RegionQueryCallback.
                    regionRepository.queryRegion(region, new RegionQueryCallback(this));
                }
            }
        }
    }
