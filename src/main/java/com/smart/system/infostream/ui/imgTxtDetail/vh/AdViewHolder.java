package com.smart.system.infostream.ui.imgTxtDetail.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailAdCntrBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.detail.DetailPageListNativeAdRender;
import com.smart.system.infostream.ui.imgTxtDetail.AdViewReusableHelper;
import com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolderStrictVisibleAble;

/**
 * An ad row of a detail page. Binding a NewsCardItemAd gets its ad through the shared
 * AdViewReusableHelper and shows it in the container: native data drawn by the render, or the
 * ad layer's own view. Without an ad the row collapses.
 */
public class AdViewHolder extends BaseViewHolderStrictVisibleAble<Object> {

    private final SmartInfoImgtxtDetailAdCntrBinding mBinding;
    @Nullable
    private final MultiChannel mMultiChannel;
    @Nullable
    private final NewsCardParams mCardParams;
    private final AdViewReusableHelper mAdViewReusableHelper;
    private final DetailPageListNativeAdRender mRender;
    @Nullable
    private ResponseAdObject mShownAd;

    public AdViewHolder(Context context, SmartInfoImgtxtDetailAdCntrBinding binding, @Nullable MultiChannel multiChannel,
                        @Nullable NewsCardParams cardParams, AdViewReusableHelper adViewReusableHelper,
                        DetailPageListNativeAdRender render) {
        super(context, binding.getRoot());
        mBinding = binding;
        mMultiChannel = multiChannel;
        mCardParams = cardParams;
        mAdViewReusableHelper = adViewReusableHelper;
        mRender = render;
        if (cardParams != null && cardParams.getNativeAdShadowDrawableResId() != 0) {
            binding.adViewContainer.setBackgroundResource(cardParams.getNativeAdShadowDrawableResId());
        }
        showAd(null);
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        loadAd();
    }

    private void loadAd() {
        final Object item = getItem();
        if (!(item instanceof NewsCardItemAd)) {
            showAd(null);
            return;
        }
        final NewsCardItemAd adItem = (NewsCardItemAd) item;
        int widthDp = ViewUtils2.px2dp(mContext, mContext.getResources().getDisplayMetrics().widthPixels);
        mAdViewReusableHelper.loadAd(mContext, adItem, widthDp, new Consumer<ResponseAdObject>() {
            @Override
            public void call(@Nullable ResponseAdObject adObject) {
                // The holder may have been bound to another row while the ad was loading.
                if (getItem() == adItem) {
                    showAd(adObject);
                }
            }
        });
    }

    private void showAd(@Nullable ResponseAdObject adObject) {
        ViewGroup container = mBinding.adViewContainer;
        if (adObject == mShownAd && adObject != null) {
            return;
        }
        container.removeAllViews();
        mShownAd = adObject;
        View adView = null;
        if (adObject != null) {
            AdSdkNativeAd nativeAd = adObject.getNativeAd();
            AdBaseView<?> sdkView = adObject.getAdView();
            if (nativeAd != null) {
                AbsNativeAdView nativeAdView = mRender.render(mContext, nativeAd, mCardParams);
                nativeAd.setShowedOnScreen(true);
                adView = nativeAdView;
            } else if (sdkView != null) {
                sdkView.setShowedOnScreen(true);
                adView = sdkView;
            }
        }
        DebugLogUtil.d(TAG, "showAd %s channel:%s", adObject, mMultiChannel);
        if (adView != null) {
            ViewUtils2.removeFromParent(adView);
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * When the ad of this row has been on screen, swaps it for a new one (e.g. after the text
     * was expanded and the row comes into view again).
     */
    public void refreshIfExposed(String reason) {
        Object item = getItem();
        ResponseAdObject shown = mShownAd;
        if (!(item instanceof NewsCardItemAd) || shown == null) {
            return;
        }
        AdSdkNativeAd nativeAd = shown.getNativeAd();
        boolean exposed = nativeAd != null ? nativeAd.isShowedOnScreen() : shown.getAdView() != null;
        DebugLogUtil.d(TAG, "refreshIfExposed reason:%s exposed:%s", reason, exposed);
        if (exposed) {
            mShownAd = null;
            mBinding.adViewContainer.removeAllViews();
            mAdViewReusableHelper.remove((NewsCardItemAd) item);
            loadAd();
        }
    }
}
