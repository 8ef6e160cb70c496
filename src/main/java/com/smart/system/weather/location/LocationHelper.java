package com.smart.system.weather.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import locationdata.LocationBean;

/**
 * Locates the device for the weather module and keeps the last fix.
 */
public class LocationHelper {

    public static final String[] PERMISSIONS = LocationPermissions.PERMISSIONS;

    private static volatile LocationHelper sInstance;

    private final BaiduMapLocationHelper mMapLocationHelper = new BaiduMapLocationHelper();
    private volatile LocationBean mLastLocation;

    public static LocationHelper getInstance() {
        if (sInstance == null) {
            synchronized (LocationHelper.class) {
                if (sInstance == null) {
                    sInstance = new LocationHelper();
                }
            }
        }
        return sInstance;
    }

    private LocationHelper() {
    }

    /** The last successful fix, null before the first one. */
    @Nullable
    public LocationBean getLastLocation() {
        return mLastLocation;
    }

    /** The city of the last successful fix, empty before the first one. */
    @NonNull
    public String getCity() {
        return mMapLocationHelper.getLastCity();
    }

    /**
     * Asks for a fix within timeoutMillis; a success is kept as the last location before the
     * listener hears of it.
     */
    public void requestLocation(Context context, long timeoutMillis, @NonNull BaiduMapLocationHelper.LocationListener listener) {
        mMapLocationHelper.requestLocation(context, timeoutMillis, new BaiduMapLocationHelper.LocationListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(@NonNull LocationBean locationBean) {
                mLastLocation = locationBean;
                listener.onSuccess(locationBean);
            }
        });
    }
}
