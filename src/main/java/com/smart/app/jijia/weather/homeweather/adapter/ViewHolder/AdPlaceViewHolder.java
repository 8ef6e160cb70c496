/*
 * Loads one native ad into a container view and hides that container again when the ad fails to
 * load or is closed. loadAd builds request parameters from the AdPlaceBean and the screen width,
 * asks the WeatherAdAdapter for an AdView, registers itself as that view's listener, attaches the
 * view and triggers a refresh. loadAd works on the container passed to it, while the failure and
 * close callbacks clear and hide the container given to the constructor.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdView;
import com.smart.app.jijia.weather.ad.AdViewFactory;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.ViewUtils2;

import app.ad.place.AdPlaceBean;
import nativead.ReqAdParams;
import frequency.AdFrequencyManager;

/**
 * 广告-从父类分离出来
 */

public class AdPlaceViewHolder implements AdViewFactory.AdListener {

    private final String tag;
    private final Context context;
    private final WeatherAdAdapter adFactory;

    private int screenWidth;
    private int imageViewHeight;

    //广告容器, 外部传入
    private ViewGroup container;
    private AdPlaceBean adConfig;

    private AdView adView;

    public AdPlaceViewHolder(Context context, ViewGroup container, WeatherAdAdapter adFactory) {
        this(context, null, container, adFactory);

    }

    public AdPlaceViewHolder(Context context, String tag, ViewGroup container, WeatherAdAdapter adFactory) {
        // Builds a per-instance log tag from the caller's tag and this object's identity hash in
        // hex; through the three-argument constructor the prefix is the text "null".
        this.tag = tag + "-AdPlaceViewHolder-" + Integer.toHexString(hashCode());
        this.context = context;
        this.adFactory = adFactory;
        this.container = container;

        // The screen width in pixels is the width requested for every ad this holder loads.
        screenWidth = ScreenUtils.getScreenWidth(context);
        imageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.native_ad_imgtxt_view_height);
    }

    public void refreshAd(Context context, ViewGroup container, AdPlaceBean adConfig, int position) {
        this.loadAd(context, container, adConfig, position);

    }

    public void release() {
    }

    public void loadAd(Context context, ViewGroup container, AdPlaceBean adConfig, int positionFix) {
        // While the frequency manager reports ads disabled, loading stops here and the container
        // keeps its current children and visibility.
        if (AdFrequencyManager.getInstance().isAdDisabled()) {
            return;
        }

        this.adConfig = adConfig;

        // Height is passed as 0 alongside the configured aspect ratio; the 12dp horizontal and
        // 15dp vertical paddings are converted to pixels for this device.
        ReqAdParams adParams = new ReqAdParams()
                .setAdId(adConfig.getAdId())
                .setPosId(adConfig.getAdScene())
                .setWidthPx(screenWidth)
                .setHeightPx(0)
                .setAspectRatio(adConfig.getAspectRatio())
                .setNativeAdPaddingHorizontal(ViewUtils2.dp2px(context, 12))
                .setNativeAdPaddingVertical(ViewUtils2.dp2px(context, 15))
                .setNativeAdLayout(adConfig.getNativeAdLayout());
        //getData会创建adView
        adView = this.adFactory.getData(context, adParams, adConfig);

        // The listener is set on each load so that load failures and close clicks for this AdView
        // reach this holder.
        adView.setAdListener(this);

        View adContainerView = adView.getView();

        // Made visible before attaching, which undoes a GONE left by an earlier failure or close.
        container.setVisibility(View.VISIBLE);
        //未添加过时才添加到容器
        if (!ViewUtils2.isChildView(container, adContainerView)) {
            // Clearing the container and detaching the view from any old parent must come first,
            // because Android's addView throws when the child still has a parent.
            ViewUtils2.removeAllViews(container);
            ViewUtils2.removeFromParent(adContainerView);
            container.addView(adContainerView);//显示广告素材
        }
        // Each load refreshes the AdView with a new, default RefreshInfo.
        AdPlateViewHolder.RefreshInfo refreshInfo = new AdPlateViewHolder.RefreshInfo();
        adView.refresh(refreshInfo);

    }

    @Override
    public void onAdRequested(@NonNull AdView adView, Object o, int positionFix) {

    }
    @Override
    public void onAdSizeChanged(@NonNull AdView adView, int viewSizeMode) {
    }
    @Override
    public void onAdLoadFailed(@NonNull AdView adView) {
        // A failed load empties the container and collapses it with GONE so it takes no layout
        // space.
        DebugLogUtil.info(tag, "loading ad error, remove view");
        ViewUtils2.removeAllViews(container);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdShown(@NonNull AdView adView) {
    }

    @Override
    public void onAdClosed(@NonNull AdView adView) {
        // Closing the ad is handled like a failed load: the container is emptied and set to GONE.
        DebugLogUtil.info(tag, "ad click close, remove view");
        ViewUtils2.removeAllViews(container);
        container.setVisibility(View.GONE);
    }
}
