package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.entity.AppDownStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一条自渲染广告填进广告View的各个控件（标题、主图或视频、图标、按钮、广告标识），
 * 并向广告层登记可点击的控件。BigImgView、ImgTxtAdView、TopImgBottomTxtAdView 共用。
 */
final class NativeAdContent {
    private NativeAdContent() {
    }

    static final class Views {
        ViewGroup root;
        TextView title;
        ImageView image;
        ImageView icon;
        TextView action;
        FrameLayout videoContainer;
        FrameLayout logoContainer;
        ImageView logo;
        int layoutId;
    }

    static void bind(Context context, NativeAd ad, Views v,
                     @Nullable AbsNativeAdView.AdViewEventListener eventListener) {
        v.title.setText(ad.getDisplayTitle());
        v.action.setText(ad.getAdBaseData().isNeedDownloadApp() ? "立即下载" : "查看详情");

        View video = ad.getVideoView();
        if (video != null) {
            v.image.setVisibility(View.GONE);
            v.videoContainer.setVisibility(View.VISIBLE);
            v.videoContainer.removeAllViews();
            if (video.getParent() instanceof ViewGroup) {
                ((ViewGroup) video.getParent()).removeView(video);
            }
            v.videoContainer.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            v.videoContainer.setVisibility(View.GONE);
            v.image.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                Glide.with(context).load(ad.getImageUrl()).into(v.image);
            }
        }

        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            v.icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(ad.getIconUrl()).into(v.icon);
        } else {
            v.icon.setVisibility(View.GONE);
        }

        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(v.layoutId)
                .titleId(v.title.getId())
                .mainImageId(v.image.getId())
                .iconImageId(v.icon.getId())
                .mediaViewIdId(v.videoContainer.getId())
                .callToActionId(v.action.getId());
        if (ad.getAdBaseData().getAdLog() != null) {
            v.logoContainer.setVisibility(View.VISIBLE);
            v.logo.setImageBitmap(ad.getAdBaseData().getAdLog());
        } else if (!TextUtils.isEmpty(ad.getAdLogoUrl())) {
            v.logoContainer.setVisibility(View.VISIBLE);
            Glide.with(context).load(ad.getAdLogoUrl()).into(v.logo);
        } else {
            // 没有自带标识时由广告层把标识放进这个容器
            builder.logoLayoutId(v.logoContainer.getId());
        }

        ad.setNativeAdListener(new NativeAd.NativeAdListener() {
            @Override
            public void onAdClick(NativeAd nativeAd) {
                if (eventListener != null) {
                    eventListener.onAdClick();
                }
            }

            @Override
            public void onAppDownloadStatusChanged(NativeAd nativeAd, String packageName, AppDownStatus downStatus, int progress) {
                DebugLogUtil.debugFormat("NativeAdContent", "download %s %s %d", packageName, downStatus, progress);
            }

            @Override
            public void onClickRemoved() {
                if (eventListener != null) {
                    eventListener.onClickRemoved();
                }
            }
        });

        Activity activity = findActivity(context);
        if (activity != null) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(v.title);
            clickViews.add(v.image);
            clickViews.add(v.icon);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(v.action);
            ad.registerViewForInteraction(activity, v.root, clickViews, creativeViews, builder.build());
        }
    }

    @Nullable
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
