package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.NativeAdBigImageBindViewBinding;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.AdBaseView;

/**
 * 大图广告：图片在上、标题和按钮在下。广告层给出现成的广告View时直接显示它，给出自渲染数据时填进 native_ad_big_image_bind_view 布局。
 * fixAspect 为 true 时宽高比固定（由创建方设定），图片裁剪铺满。
 */
public class BigImgView extends BaseAdView {
    private final boolean fixAspect;
    private NativeAdBigImageBindViewBinding binding;

    public BigImgView(@NonNull Context context, boolean fixAspect) {
        super(context);
        this.fixAspect = fixAspect;
        this.logTag = "BigImgView";
    }

    @Override
    public void onAdViewReady(AdBaseView adBaseView) {
        super.onAdViewReady(adBaseView);
        clearAd();
        binding = null;
        removeAllViews();
        if (adBaseView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) adBaseView.getParent()).removeView(adBaseView);
        }
        this.adBaseView = adBaseView;
        addView(adBaseView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void fillAdData(AbsNativeAdView nativeAdView, NativeAd nativeAd) {
        super.fillAdData(nativeAdView, nativeAd);
        removeAllViews();
        binding = NativeAdBigImageBindViewBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.ivThumb.setScaleType(fixAspect ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        binding.ivThumb.setAdjustViewBounds(!fixAspect);
        binding.adLogoCntr.setVisibility(View.GONE);

        NativeAdContent.Views views = new NativeAdContent.Views();
        views.root = this;
        views.title = binding.tvTitle;
        views.image = binding.ivThumb;
        views.icon = binding.icon;
        views.action = binding.btnAction;
        views.videoContainer = binding.videoViewContainer;
        views.logoContainer = binding.adLogoCntr;
        views.logo = binding.ivAdLogo;
        views.layoutId = R.layout.native_ad_big_image_bind_view;
        NativeAdContent.bind(getContext(), nativeAd, views, eventListener);
    }
}
