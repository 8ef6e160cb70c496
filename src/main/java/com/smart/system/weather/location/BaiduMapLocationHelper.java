package com.smart.system.weather.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.smart.system.infostream.common.debug.DebugLogUtil;

import locationdata.LocationBean;

/**
 * One fix from the map location client, with a time limit. Exactly one of the listener's methods
 * is called, on the main thread.
 */
public class BaiduMapLocationHelper {

    private static final String TAG = "BaiduMapLocationHelper";

    /** The client could not be started. */
    public static final int ERROR_CLIENT = 1;
    /** The client answered without a usable fix. */
    public static final int ERROR_LOCATE = 2;
    /** No answer within the time limit. */
    public static final int ERROR_TIMEOUT = 3;

    public interface LocationListener {
        void onError(int errorCode, String errorMsg);

        void onSuccess(@NonNull LocationBean locationBean);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClient mClient;
    private BDAbstractLocationListener mClientListener;
    private LocationListener mListener;
    private Runnable mTimeoutRunnable;

    /** The city of the last fix, null before the first one. */
    private String mLastCity;

    @NonNull
    public String getLastCity() {
        return mLastCity != null ? mLastCity : "";
    }

    /**
     * Starts a fix; a request still running is dropped without an answer.
     */
    public void requestLocation(Context context, long timeoutMillis, @NonNull LocationListener listener) {
        stop();
        mListener = listener;
        try {
            mClient = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("gcj02");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setScanSpan(0);
            mClient.setLocOption(option);
            mClientListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    final BDAbstractLocationListener source = this;
                    mHandler.post(() -> onResult(source, location));
                }
            };
            mClient.registerLocationListener(mClientListener);
            mTimeoutRunnable = () -> finish(null, ERROR_TIMEOUT, "timeout " + timeoutMillis);
            mHandler.postDelayed(mTimeoutRunnable, timeoutMillis);
            mClient.start();
        } catch (Exception e) {
            DebugLogUtil.d(TAG, "requestLocation %s", e);
            finish(null, ERROR_CLIENT, String.valueOf(e));
        }
    }

    private void onResult(BDAbstractLocationListener source, BDLocation location) {
        if (source != mClientListener) {
            return;
        }
        if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
            finish(null, ERROR_LOCATE, location == null ? "no location" : "locType " + location.getLocType());
            return;
        }
        LocationBean bean = new LocationBean();
        bean.setLatitude(String.valueOf(location.getLatitude()));
        bean.setLongitude(String.valueOf(location.getLongitude()));
        String name = !TextUtils.isEmpty(location.getDistrict()) ? location.getDistrict() : location.getCity();
        bean.setName(name);
        bean.setLocated(true);
        bean.setTimeMillis(System.currentTimeMillis());
        mLastCity = location.getCity();
        finish(bean, 0, null);
    }

    private void finish(LocationBean bean, int errorCode, String errorMsg) {
        LocationListener listener = mListener;
        stop();
        if (listener == null) {
            return;
        }
        if (bean != null) {
            listener.onSuccess(bean);
        } else {
            listener.onError(errorCode, errorMsg);
        }
    }

    /** Stops the client; a pending request then answers nothing. */
    public void stop() {
        if (mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutRunnable = null;
        }
        if (mClient != null) {
            if (mClientListener != null) {
                mClient.unRegisterLocationListener(mClientListener);
            }
            mClient.stop();
        }
        mClient = null;
        mClientListener = null;
        mListener = null;
    }
}
