package com.smart.system.infostream.ui.detail;

import android.content.Context;

import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.BigImgAdView;

/**
 * Draws the native ad at the bottom of a detail page's text as a big image card.
 */
public class DetailPageTxtBottomNativeAdRender extends DetailPageListNativeAdRender {

    @Override
    protected AbsNativeAdView createAdView(Context context) {
        return new BigImgAdView(context);
    }
}
