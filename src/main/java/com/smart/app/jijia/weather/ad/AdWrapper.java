package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.nativeAd.AbsNativeAdView;
import com.smart.app.jijia.weather.ad.nativeAd.BaseAdView;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAd;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;

import java.util.List;

import nativead.AdLoadObserver;
import nativead.ReqAdParams;

/**
 * 信息流广告位的实现：按 ReqAdParams 通过 FeedAdWrapper 请求广告，现成的广告View交给
 * BaseAdView.onAdViewReady 显示，自渲染数据包成 NativeAd 交给 BaseAdView.fillAdData。
 * 没有广告时回调 onAdLoadFailed，广告被用户关闭时回调 onAdClosed。
 */
public class AdWrapper implements AdView {
    /**
     * 本次运行中信息流广告成功展示的次数。首页插屏只在它达到配置的次数后才展示；
     * 首页弹出引导类对话框时直接置为3，视为已满足。
     */
    public static int showState = 0;

    private final String tag;
    private final Context context;
    private final ReqAdParams params;
    private final BaseAdView adView;
    private final int type;
    private final boolean preload;

    @Nullable
    private AdViewFactory.AdListener listener;
    @Nullable
    private AdPlateViewHolder.RefreshInfo refreshInfo;
    @Nullable
    private AdBaseView currentAdBaseView;
    private boolean loading;
    private boolean loaded;
    private boolean destroyed;
    private int requestCount;

    public AdWrapper(Context context, ReqAdParams params, BaseAdView adView, int type, boolean preload) {
        this.tag = "AdWrapper-" + params.getPosId();
        this.context = context;
        this.params = params;
        this.adView = adView;
        this.type = type;
        this.preload = preload;
        int h = params.getNativeAdPaddingHorizontal();
        int v = params.getNativeAdPaddingVertical();
        adView.setPadding(h, v, h, v);
        adView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onAdClick() {
                DebugLogUtil.debug(tag, "onAdClick");
            }

            @Override
            public void onClickRemoved() {
                notifyClosed();
            }
        });
    }

    @NonNull
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void setAdListener(@Nullable AdViewFactory.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRefreshInfo(@NonNull AdPlateViewHolder.RefreshInfo refreshInfo) {
        this.refreshInfo = refreshInfo;
        if (!loaded || refreshInfo.isForceRefresh()) {
            load();
        }
    }

    @Override
    public void refresh(@NonNull AdPlateViewHolder.RefreshInfo refreshInfo) {
        this.refreshInfo = refreshInfo;
        load();
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    private void load() {
        if (loading || destroyed) {
            return;
        }
        loading = true;
        requestCount++;
        final int count = requestCount;
        DebugLogUtil.debugFormat(tag, "load adId:%s type:%d preload:%s count:%d info:%s", params.getAdId(), type, preload, count, refreshInfo);
        FeedAdWrapper.loadFeedAd(context, params.getPosId(), params.getWidthPx(), params.getHeightPx(), params.getAdId(),
                new FeedAdWrapper.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(List<AdBaseView> adBaseViewList, List<AdBaseData> nativeAdList) {
                        loading = false;
                        if (destroyed) {
                            return;
                        }
                        Object adObj = null;
                        if (adBaseViewList != null && !adBaseViewList.isEmpty()) {
                            AdBaseView adBaseView = adBaseViewList.get(0);
                            adBaseView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
                                @Override
                                public void onRemoveView() {
                                    notifyClosed();
                                }
                            });
                            releaseAdBaseView();
                            currentAdBaseView = adBaseView;
                            adView.onAdViewReady(adBaseView);
                            adObj = adBaseView;
                        } else if (nativeAdList != null && !nativeAdList.isEmpty()) {
                            adView.fillAdData(null, new NativeAd(nativeAdList.get(0)));
                            adObj = nativeAdList.get(0);
                        }
                        AdViewFactory.AdListener l = listener;
                        if (l != null) {
                            l.onAdRequested(AdWrapper.this, adObj, count);
                        }
                        if (adObj == null) {
                            if (!loaded && l != null) {
                                l.onAdLoadFailed(AdWrapper.this);
                            }
                            return;
                        }
                        loaded = true;
                        showState++;
                        if (l != null) {
                            l.onAdShown(AdWrapper.this);
                        }
                        AdLoadObserver observer = refreshInfo != null ? refreshInfo.getAdLoadObserver() : null;
                        if (observer != null) {
                            observer.onAdLoaded(false);
                        }
                    }
                });
    }

    private void notifyClosed() {
        loaded = false;
        releaseAdBaseView();
        adView.removeAllViews();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    private void releaseAdBaseView() {
        if (currentAdBaseView != null) {
            currentAdBaseView.onDestroy();
            currentAdBaseView = null;
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        listener = null;
        releaseAdBaseView();
        adView.removeAllViews();
    }
}
