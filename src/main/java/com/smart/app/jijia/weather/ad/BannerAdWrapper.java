package com.smart.app.jijia.weather.ad;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;

import java.util.List;

/**
 * 横幅广告：向信息流广告接口请求一条现成的广告View作为横幅。没有广告时回调 onError。
 */
public class BannerAdWrapper {

    private BannerAdWrapper() {
    }

    /** 横幅广告事件，按需覆写 */
    public static class BannerAdListener {
        public void onError() {
        }

        public void onAdLoaded(AdBaseView adView) {
        }

        public void onAdClick() {
        }

        public void onAdClose() {
        }

        public void onADDismissed() {
        }
    }

    public static void loadAd(Context context, String scene, String adId, int widthPx, @Nullable BannerAdListener listener) {
        FeedAdWrapper.loadFeedAd(context, scene, widthPx, 0, adId, new FeedAdWrapper.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<AdBaseView> adBaseViewList, List<AdBaseData> nativeAdList) {
                if (listener == null) {
                    return;
                }
                if (adBaseViewList == null || adBaseViewList.isEmpty()) {
                    listener.onError();
                    return;
                }
                AdBaseView adView = adBaseViewList.get(0);
                adView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
                    @Override
                    public void onAdClick() {
                        listener.onAdClick();
                    }

                    @Override
                    public void onRemoveView() {
                        listener.onAdClose();
                    }
                });
                listener.onAdLoaded(adView);
            }
        });
    }
}
