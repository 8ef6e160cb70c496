package com.smart.app.jijia.weather.ad.nativeAd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.entity.AppDownStatus;

import java.util.List;

/**
 * 一条自渲染广告：包装广告层给出的 AdBaseData，提供界面要显示的文字、图片和下载状态，
 * 并把点击、下载状态变化和"移除"转给 NativeAdListener。
 */
public class NativeAd {
    /** 普通大图样式 */
    public static final int STYLE_BIG_IMAGE = 0;

    private final AdBaseData adBaseData;
    private final AppDownloadInfo appDownloadInfo = new AppDownloadInfo();
    @Nullable
    private NativeAdListener listener;
    private boolean destroyed;

    public NativeAd(@NonNull AdBaseData adBaseData) {
        this.adBaseData = adBaseData;
    }

    /** 广告点击、下载状态变化、广告被移除的通知 */
    public interface NativeAdListener {
        void onAdClick(NativeAd ad);

        void onAppDownloadStatusChanged(@NonNull NativeAd ad, @Nullable String packageName, AppDownStatus downStatus, int progress);

        void onClickRemoved();
    }

    /**
     * 应用下载类广告的下载状态。状态码：2 已安装，4 下载中，5 下载完成，6 下载失败，7 暂停，其余为未开始。
     */
    public static class AppDownloadInfo {
        private int downloadStatus;
        private int downloadProgress;

        public int getDownloadStatus() {
            return downloadStatus;
        }

        public int getDownloadProgress() {
            return downloadProgress;
        }
    }

    public AdBaseData getAdBaseData() {
        return adBaseData;
    }

    public AppDownloadInfo getAppDownloadInfo() {
        return appDownloadInfo;
    }

    public void setNativeAdListener(@Nullable NativeAdListener listener) {
        this.listener = listener;
    }

    /** 标题为空时用描述 */
    public String getDisplayTitle() {
        String title = adBaseData.getTitle();
        return !TextUtils.isEmpty(title) ? title : adBaseData.getDesc();
    }

    /** 应用名为空时用标题 */
    public String getAppName() {
        String name = adBaseData.getAppName();
        return !TextUtils.isEmpty(name) ? name : adBaseData.getTitle();
    }

    /** 品牌名为空时用描述 */
    public String getBrandName() {
        String brand = adBaseData.getBrandName();
        return !TextUtils.isEmpty(brand) ? brand : adBaseData.getDesc();
    }

    @Nullable
    public View getVideoView() {
        return adBaseData.getVideoView();
    }

    public String getIconUrl() {
        return adBaseData.getIconUrl();
    }

    /** 首张图：主图为空时取图片列表的第一张 */
    public String getImageUrl() {
        String url = adBaseData.getAdImageUrl();
        if (TextUtils.isEmpty(url)) {
            List<String> urls = adBaseData.getImageUrlList();
            if (urls != null && !urls.isEmpty()) {
                url = urls.get(0);
            }
        }
        return url;
    }

    /** 广告标识使用的本地图片资源；广告层都以图片或地址给出标识，这里没有本地资源 */
    @Nullable
    public Integer getAdLogoResId() {
        return null;
    }

    public String getAdLogoUrl() {
        return adBaseData.getAdLogoUrl();
    }

    /** 广告样式（111 为竖版）；广告层的素材不带样式，一律按大图显示 */
    public int getAdStyle() {
        return STYLE_BIG_IMAGE;
    }

    /** 是否必须放进广告平台自己的容器里才能计费；本应用接入的广告层不需要 */
    public boolean isNeedThirdAdContainer() {
        return false;
    }

    /** 放广告素材的外层容器 */
    public ViewGroup getThirdAdContainer(Activity activity) {
        return new FrameLayout(activity);
    }

    /**
     * 把素材View交给广告层，点击任一 clickViews / creativeViews 都算广告点击。
     */
    public void registerViewForInteraction(Activity activity, ViewGroup rootView, List<View> clickViews,
                                           List<View> creativeViews, JJAdNativeBaseViewBinder binder) {
        adBaseData.registerViewForInteraction(activity, rootView, clickViews, creativeViews,
                new AdBaseData.AdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        if (listener != null && !destroyed) {
                            listener.onAdClick(NativeAd.this);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (listener != null && !destroyed) {
                            listener.onClickRemoved();
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        if (listener != null && !destroyed) {
                            listener.onAppDownloadStatusChanged(NativeAd.this, null, AppDownStatus.Normal,
                                    appDownloadInfo.getDownloadProgress());
                        }
                    }
                }, binder);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    @Override
    public String toString() {
        return "NativeAd{" + getDisplayTitle() + '}';
    }
}
