package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.ViewUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AppConfigHelper;
import frequency.AdFrequencyManager;
import nativead.ReqAdParams;

/**
 * 页面里固定位置的广告：为容器创建一个广告位并请求广告。请求期间和没有广告时容器隐藏，
 * 广告到达后显示；广告被关闭时容器清空并隐藏。内边距以dp传入。
 */
public class AdLoader {
    private static final String TAG = "AdLoader";
    /** 已创建的广告位，按广告位id分组，供 destroy 释放 */
    private final Map<String, List<AdView>> adViews = new HashMap<>();

    public void load(Context context, ViewGroup container, AdRequest request, int paddingHorizontalDp,
                     int paddingVerticalDp, @Nullable AdViewFactory.AdListener listener, boolean fillNews) {
        loadAd(context, container, request, paddingHorizontalDp, paddingVerticalDp, listener, fillNews);
    }

    public void load(Context context, ViewGroup container, AdRequest request, int paddingDp, boolean fillNews) {
        loadAd(context, container, request, paddingDp, paddingDp, null, fillNews);
    }

    public void loadAd(Context context, ViewGroup container, AdRequest request, int paddingHorizontalDp,
                       int paddingVerticalDp, @Nullable AdViewFactory.AdListener listener, boolean fillNews) {
        if (context == null || container == null) {
            return;
        }
        if (request == null || TextUtils.isEmpty(request.getAdId())
                || AdFrequencyManager.getInstance().isAdDisabled() || AppConfigHelper.isPaymentRequired()) {
            DebugLogUtil.debug(TAG, "loadAd skipped: " + request);
            container.setVisibility(View.GONE);
            return;
        }
        int width = container.getWidth() > 0 ? container.getWidth() : ScreenUtils.getScreenWidth(context);
        ReqAdParams params = new ReqAdParams()
                .setAdId(request.getAdId())
                .setPosId(request.getPlateId())
                .setWidthPx(width)
                .setHeightPx(0)
                .setAspectRatio(request.getAspectRatio())
                .setNativeAdPaddingHorizontal(ViewUtils2.dp2px(context, paddingHorizontalDp))
                .setNativeAdPaddingVertical(ViewUtils2.dp2px(context, paddingVerticalDp))
                .setNativeAdLayout(request.getNativeAdLayout())
                .setFillNews(fillNews);
        AdView adView = AdViewFactory.createAd(context, params, request.getNativeAdLayout());
        adView.setAdListener(new ContainerListener(container, listener));
        List<AdView> list = adViews.get(request.getAdId());
        if (list == null) {
            list = new ArrayList<>();
            adViews.put(request.getAdId(), list);
        }
        list.add(adView);

        View view = adView.getView();
        ViewUtils2.removeAllViews(container);
        ViewUtils2.removeFromParent(view);
        container.addView(view);
        container.setVisibility(View.GONE);
        adView.refresh(new AdPlateViewHolder.RefreshInfo());
    }

    /** 释放某个广告位id下创建的全部广告 */
    public void destroy(Context context, String adId) {
        List<AdView> list = adViews.remove(adId);
        if (list != null) {
            for (AdView adView : list) {
                ViewUtils2.removeFromParent(adView.getView());
                adView.onDestroy();
            }
        }
        if (!TextUtils.isEmpty(adId)) {
            JJAdManager.getInstance().onDestroy(Collections.singletonList(adId), context);
        }
    }

    /** 按广告结果显示或隐藏容器，并把事件转给调用方 */
    private static final class ContainerListener implements AdViewFactory.AdListener {
        private final ViewGroup container;
        @Nullable
        private final AdViewFactory.AdListener outer;

        ContainerListener(ViewGroup container, @Nullable AdViewFactory.AdListener outer) {
            this.container = container;
            this.outer = outer;
        }

        @Override
        public void onAdRequested(@NonNull AdView adView, Object adObj, int count) {
            if (adObj != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (outer != null) {
                outer.onAdRequested(adView, adObj, count);
            }
        }

        @Override
        public void onAdSizeChanged(@NonNull AdView adView, int adHeightPx) {
            if (outer != null) {
                outer.onAdSizeChanged(adView, adHeightPx);
            }
        }

        @Override
        public void onAdLoadFailed(@NonNull AdView adView) {
            ViewUtils2.removeAllViews(container);
            container.setVisibility(View.GONE);
            if (outer != null) {
                outer.onAdLoadFailed(adView);
            }
        }

        @Override
        public void onAdShown(@NonNull AdView adView) {
            if (outer != null) {
                outer.onAdShown(adView);
            }
        }

        @Override
        public void onAdClosed(@NonNull AdView adView) {
            ViewUtils2.removeAllViews(container);
            container.setVisibility(View.GONE);
            if (outer != null) {
                outer.onAdClosed(adView);
            }
        }
    }
}
