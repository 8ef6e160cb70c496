package com.smart.system.infostream.ui.detail;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.ImgTxtAdView4;

/**
 * Draws a native ad of a detail page's list (middle of the text, related news) as an
 * image-and-text row. The title and bottom renders of the page override createAdView.
 */
public class DetailPageListNativeAdRender {

    /**
     * A view showing the ad, styled by the card params.
     */
    public AbsNativeAdView render(Context context, AdSdkNativeAd nativeAd, @Nullable NewsCardParams cardParams) {
        AbsNativeAdView adView = createAdView(context);
        adView.setNewsCardParams(cardParams);
        if (cardParams != null) {
            adView.setSupportAdSlideAction(cardParams.supportAdSlideAction());
        }
        adView.fillAdData(nativeAd);
        return adView;
    }

    protected AbsNativeAdView createAdView(Context context) {
        return new ImgTxtAdView4(context);
    }
}
