package com.smart.app.jijia.weather.widgetprovider;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import analytics.EventTracker;

import location.LocationHelper;

import region.RegionRepository;

    /**
     * Chooses which region to fetch after a background location fix. savedRegion is the first
     * saved region.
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
        public void onLocationFailed(String provider, String reason) {
            EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
            //失败使用默认的城市- addedRegion
            NowWeatherWidgetVivo.fetchWeatherAndUpdate(savedRegion, outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId, 2);
        }

        @Override
        public void onLocationSuccess(AddedRegion region) {
            boolean useCached = false;
            if (savedRegion.isLocated()) {
                LatLng latLng = new LatLng(region.getLatitude(), region.getLongitude());
                double distance = Ditu.distanceBetween(new LatLng(savedRegion.getLatitude(), savedRegion.getLongitude()), latLng);
                // The saved region is reused only if it was itself located and the new fix lies
                // within 1000 by Ditu.distanceBetween. Exactly 1000 still counts as not moved.
                useCached = !(distance > 1000);
            }
            if (useCached) {
                //不动优先使用本地缓存区域信息
                NowWeatherWidgetVivo.fetchWeatherAndUpdate(savedRegion, outer.fresh, outer.context, outer.views, outer.manager, outer.widgetId, 0);
            } else {
                //移动使用当前坐标的城市
                RegionRepository regionRepository = new RegionRepository();
                regionRepository.queryRegion(region, new RegionQueryCallback(this));
            }
        }
    }
