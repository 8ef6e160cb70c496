package com.smart.system.infostream.ui.ad;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.entity.AdSdkNativeAd;

/**
 * An ad a video component got: native material or a view the ad network drew.
 */
public class ResponseAdObject {

    @Nullable
    private AdSdkNativeAd mNativeAd;
    @Nullable
    private AdBaseView<?> mAdView;

    public ResponseAdObject(AdSdkNativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    public ResponseAdObject(AdBaseView<?> adView) {
        mAdView = adView;
    }

    @Nullable
    public AdSdkNativeAd getNativeAd() {
        return mNativeAd;
    }

    @Nullable
    public AdBaseView<?> getAdView() {
        return mAdView;
    }

    /** Lets go of the ad: the view is destroyed, the native ad forgets its listener. */
    public void destroy() {
        if (mAdView != null) {
            mAdView.onDestroy();
            mAdView = null;
        }
        if (mNativeAd != null) {
            mNativeAd.setNewsStatusListener(null);
            mNativeAd.setNativeAdView(null);
            mNativeAd = null;
        }
    }

    @Override
    public String toString() {
        return "ResponseAdObject{nativeAd=" + mNativeAd + ", adView=" + mAdView + '}';
    }
}
