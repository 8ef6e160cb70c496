package com.smart.app.jijia.weather.homeweather;

import android.content.Context;

import com.smart.app.jijia.weather.ad.AdView;
import com.smart.app.jijia.weather.ad.AdViewFactory;

import java.util.IdentityHashMap;
import java.util.Map;

import app.ad.place.AdPlaceBean;
import nativead.ReqAdParams;

/**
 * Pool of ad views shared by the ad holders of one list. Each ad place keeps its own AdView, so a
 * holder that is rebound to the same place gets back the view (and any ad) it already had.
 */
public class WeatherAdAdapter {

    private final Map<AdPlaceBean, AdView> adViews = new IdentityHashMap<>();

    /**
     * Returns the pooled view of this place, creating it with the place's native layout on first
     * use.
     */
    public AdView getData(Context context, ReqAdParams params, AdPlaceBean place) {
        AdView adView = adViews.get(place);
        if (adView == null) {
            adView = AdViewFactory.createAd(context, params, place.getNativeAdLayout());
            adViews.put(place, adView);
        }
        return adView;
    }

    /**
     * Drops the place's view from the pool and releases it.
     */
    public void recycle(AdPlaceBean place) {
        AdView adView = adViews.remove(place);
        if (adView != null) {
            adView.onDestroy();
        }
    }
}
