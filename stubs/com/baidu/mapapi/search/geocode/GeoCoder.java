// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder from the Baidu map SDK (not served by any
// registry). A point within MATCH_RADIUS_METERS of the place set for the run (see
// com.baidu.location.LocationSetting) gets that place's address; any other point is named after
// the nearest place the weather service stand-in knows (server.WeatherServiceStandIn.nearestPlace),
// with its area code, or answered RESULT_NOT_FOUND when none is near. Answers come on the main
// thread, after the call returns.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

import server.WeatherServiceStandIn;

public class GeoCoder {
    /** How far from the set place a point may be and still be given its address. */
    public static final double MATCH_RADIUS_METERS = 5000;

    private static final double EARTH_RADIUS_METERS = 6371e3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false if there is no point to look up. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option != null ? option.location : null;
        if (point == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = lookUp(point);
                OnGetGeoCoderResultListener l = listener;
                if (l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult lookUp(LatLng point) {
        LocationSetting place = LocationSetting.read(null);
        ReverseGeoCodeResult.AddressComponent parts = new ReverseGeoCodeResult.AddressComponent();
        if (place == null || place.address().isEmpty()
                || distanceMeters(point, place.latitude, place.longitude) > MATCH_RADIUS_METERS) {
            String[] known = WeatherServiceStandIn.nearestPlace(point.latitude, point.longitude);
            if (known == null) {
                return new ReverseGeoCodeResult(point);
            }
            parts.province = known[0];
            parts.city = known[1];
            parts.district = known[2];
            // no town or street is known here: empty, as the service answers parts it lacks
            parts.town = "";
            parts.street = "";
            parts.adcode = Integer.parseInt(known[3]);
            return new ReverseGeoCodeResult(point, known[0] + known[1] + known[2], parts,
                    Collections.<PoiInfo>emptyList());
        }
        parts.province = place.province;
        parts.city = place.city;
        parts.district = place.district;
        parts.town = place.town;
        parts.street = place.street;
        return new ReverseGeoCodeResult(point, place.address(), parts,
                Collections.<PoiInfo>emptyList());
    }

    /** Great-circle (haversine) distance on a sphere of the earth's mean radius. */
    private static double distanceMeters(LatLng a, double lat, double lng) {
        double phi1 = Math.toRadians(a.latitude);
        double phi2 = Math.toRadians(lat);
        double dPhi = Math.toRadians(lat - a.latitude);
        double dLambda = Math.toRadians(lng - a.longitude);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
