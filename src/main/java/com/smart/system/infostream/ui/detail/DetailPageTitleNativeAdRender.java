package com.smart.system.infostream.ui.detail;

import android.content.Context;

import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.BigImgAdView;

/**
 * Draws the native ad under a detail page's title as a big image card.
 */
public class DetailPageTitleNativeAdRender extends DetailPageListNativeAdRender {

    @Override
    protected AbsNativeAdView createAdView(Context context) {
        return new BigImgAdView(context);
    }
}
