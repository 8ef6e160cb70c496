/*
 * Builds native ad views for a request and wraps each one, with the request, in an AdWrapper. A
 * layout type string or the request's aspect ratio picks one of three view classes. createAd turns
 * the string into a numeric type, createAdWrapper builds the view and wraps it, and createAdView
 * makes the final choice of class and height-to-width ratio. The file also declares the listener
 * interface for ad view events and a no-op adapter for it.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.ad.nativeAd.BaseAdView;
import com.smart.app.jijia.weather.ad.nativeAd.BigImgView;
import com.smart.app.jijia.weather.ad.nativeAd.ImgTxtAdView;
import com.smart.app.jijia.weather.ad.nativeAd.TopImgBottomTxtAdView;

import nativead.ReqAdParams;

public class AdViewFactory {

    /**
     * Maps a layout name to its numeric type: img_txt gives 4, big_img gives 1,
     * big_img_internal_title gives 2 and top_img_bottom_txt gives 5. Any other string, including
     * null, gives 1, since the constant-first equals never throws.
     */
    public static int getAdType(String adType) {
        if ("img_txt".equals(adType)) {
            return 4;
        } else if ("big_img".equals(adType)) {
            return 1;
        } else if ("big_img_internal_title".equals(adType)) {
            return 2;
        } else if ("top_img_bottom_txt".equals(adType)) {
            return 5;
        }
        return 1;
    }

    public static AdView createAd(final Context context,
                                  ReqAdParams reqAdParams,
                                  final String adWeight) {
        int type = AdViewFactory.getAdType(adWeight);
        return createAdWrapper(context, reqAdParams, type);
    }

    private static AdView createAdWrapper(final Context context,
                                          ReqAdParams reqAdParams,
                                          final int type) {
        // The boolean passed on is true exactly when the request carries an aspect ratio, so views
        // built without one get false.
        BaseAdView adView = createAdView(context, reqAdParams.getAdId(), type,
                reqAdParams.getAspectRatio() != null, reqAdParams.getAspectRatio());

        return new AdWrapper(context, reqAdParams, adView, type, false);
    }

    private static BaseAdView createAdView(Context context, String adId,
                                           int type, boolean fixAspect, Float aspectRatio) {
        // A given aspect ratio overrides the requested type
        if (aspectRatio != null) {
            // A given ratio is snapped to one of two values. A ratio of 0.5625 is not above 0.7,
            // so the view becomes an image-text view with ratio 0.4222. A ratio of 0.75 gives a
            // big image view with 0.9055.
            if (aspectRatio > 0.7) {
                type = 1;
                aspectRatio = 0.9055f;
            } else {
                type = 4;
                aspectRatio = 0.4222f;
            }
        }

        BaseAdView adWrapper;
        if (type == 1) {
            adWrapper = new BigImgView(context, fixAspect);
            if (aspectRatio != null) {
                adWrapper.setHeightWidthRatio(aspectRatio);
            }
        } else if (type == 4) {
            adWrapper = new ImgTxtAdView(context, fixAspect);
            if (aspectRatio != null) {
                adWrapper.setHeightWidthRatio(aspectRatio);
            }
        } else if (type == 5) {
            adWrapper = new TopImgBottomTxtAdView(context, fixAspect);
        } else {
            adWrapper = new BigImgView(context, fixAspect);
            if (aspectRatio != null) {
                adWrapper.setHeightWidthRatio(aspectRatio);
            }
        }

        return adWrapper;
    }


    public static interface AdListener {
        public void onAdRequested(@NonNull AdView adView, Object adObj, int count);

        public void onAdSizeChanged(@NonNull AdView adView, int adHeightPx);

        public void onAdLoadFailed(@NonNull AdView adView);

        public void onAdShown(@NonNull AdView adView);

        public void onAdClosed(@NonNull AdView adView);
    }

    /**
     * Every callback is empty, so a subclass overrides only the events it needs.
     */
    static public class AdListenerAdapter implements AdListener {
        @Override
        public void onAdRequested(@NonNull AdView adView, Object adObj, int count) {
        }

        @Override
        public void onAdSizeChanged(@NonNull AdView adView, int adHeightPx) {
        }

        @Override
        public void onAdLoadFailed(@NonNull AdView adView) {
        }

        @Override
        public void onAdShown(@NonNull AdView adView) {
        }

        @Override
        public void onAdClosed(@NonNull AdView adView) {
        }
    }

}
