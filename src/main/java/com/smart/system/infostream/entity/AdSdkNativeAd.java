package com.smart.system.infostream.entity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.JJComplianceInfo;
import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A self-drawn native ad of the ad layer, as the news views show it: the ad material plus the
 * download state and the listener the bound view registers.
 */
public class AdSdkNativeAd {

    @NonNull
    private final AdBaseData mAdData;
    @Nullable
    private OnNewsStatusListener mNewsStatusListener;
    private WeakReference<AbsNativeAdView> mNativeAdView;
    private AppDownStatus mAppDownStatus = AppDownStatus.Normal;
    private int mAppDownProgress;
    private boolean mShowedOnScreen;

    public AdSdkNativeAd(@NonNull AdBaseData adData) {
        mAdData = adData;
    }

    public void setNewsStatusListener(@Nullable OnNewsStatusListener listener) {
        mNewsStatusListener = listener;
    }

    public void setNativeAdView(@Nullable AbsNativeAdView view) {
        mNativeAdView = view != null ? new WeakReference<>(view) : null;
    }

    public void setShowedOnScreen(boolean showedOnScreen) {
        mShowedOnScreen = showedOnScreen;
    }

    public boolean isShowedOnScreen() {
        return mShowedOnScreen;
    }

    public String getTitle() {
        return mAdData.getTitle();
    }

    public String getDesc() {
        return mAdData.getDesc();
    }

    /** The title, or the description when the ad has no title. */
    public String getDisplayTitle() {
        String title = mAdData.getTitle();
        return TextUtils.isEmpty(title) ? mAdData.getDesc() : title;
    }

    /** Who the ad is from: brand, else app name, else "广告". */
    public String getDisplaySourceTitle() {
        if (!TextUtils.isEmpty(mAdData.getBrandName())) {
            return mAdData.getBrandName();
        }
        if (!TextUtils.isEmpty(mAdData.getAppName())) {
            return mAdData.getAppName();
        }
        return "广告";
    }

    public String getAppNameOrBrandName() {
        String appName = getAppName();
        return TextUtils.isEmpty(appName) ? mAdData.getBrandName() : appName;
    }

    public String getAppName() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        if (info != null && !TextUtils.isEmpty(info.getAppName())) {
            return info.getAppName();
        }
        return mAdData.getAppName();
    }

    public String getIconUrl() {
        return mAdData.getIconUrl();
    }

    public List<String> getImageUrlList() {
        return mAdData.getImageUrlList();
    }

    @Nullable
    public View getVideoView() {
        return mAdData.getVideoView();
    }

    public String getAdLogoUrl() {
        return mAdData.getAdLogoUrl();
    }

    @Nullable
    public Bitmap getAdLogo() {
        return mAdData.getAdLog();
    }

    /** A logo drawable of the ad network, or null when it gives its logo as bitmap or url. */
    @Nullable
    public Integer getAdLogoResId() {
        return null;
    }

    /** The logo drawn inside the title: always the module's own "ad" mark. */
    public int getAdLogoResId2() {
        return R.drawable.smart_info_ad_logo;
    }

    /** Layout variant the ad network asks for; 0 is the plain one. */
    public int getAdStyleType() {
        return 0;
    }

    public boolean isAnimStyle() {
        return false;
    }

    /** True when the ad comes from the Kuaishou network, whose clicks need close touch points. */
    public boolean isSourceKuaiShou() {
        Object partnerAd = mAdData.getPartnerAd();
        return partnerAd != null && partnerAd.getClass().getName().startsWith("com.kwad.");
    }

    /**
     * A container some networks need around the ad views; null when the views can be placed
     * directly.
     */
    @Nullable
    public ViewGroup getThirdParteAdContainer(Context context) {
        return null;
    }

    public boolean isAppDownload() {
        return mAdData.isNeedDownloadApp();
    }

    public String getAppVersion() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        return info != null ? info.getAppVersion() : null;
    }

    public String getAppPublisher() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        return info != null ? info.getDeveloperName() : null;
    }

    public String getAppPrivacyUrl() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        return info != null ? info.getPrivacyUr() : null;
    }

    public String getAppPermissionUrl() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        return info != null ? info.getPermissionUrl() : null;
    }

    public String getAppFunctionUrl() {
        JJComplianceInfo info = mAdData.getComplianceInfo();
        return info != null ? info.getFunctionDescUrl() : null;
    }

    public AppDownStatus getAppDownStatus() {
        return mAppDownStatus;
    }

    public int getAppDownProgress() {
        return mAppDownProgress;
    }

    /** Tells the listener that the user closed the ad. */
    public void notifyClickRemoved() {
        if (mNewsStatusListener != null) {
            mNewsStatusListener.onClickRemoved();
        }
    }

    /** Hands the views to the ad layer; clicks on them are reported to the listener. */
    public void registerViewForInteraction(Activity activity, ViewGroup rootView, List<View> clickViews,
                                           List<View> creativeViews, JJAdNativeBaseViewBinder binder) {
        mAdData.registerViewForInteraction(activity, rootView, clickViews, creativeViews, new AdBaseData.AdInteractionListener() {
            @Override
            public void onAdClick() {
                if (mNewsStatusListener != null) {
                    mNewsStatusListener.onAdClick(AdSdkNativeAd.this);
                }
            }

            @Override
            public void onAdClosed() {
                notifyClickRemoved();
            }
        }, binder);
    }

    @Override
    public String toString() {
        return "AdSdkNativeAd{title='" + getTitle() + "', appDownload=" + isAppDownload() + '}';
    }

    /** Events of a shown native ad. */
    public interface OnNewsStatusListener {
        void onAdClick(AdSdkNativeAd nativeAd);

        void onAppDownloadStatusChanged(@NonNull AdSdkNativeAd nativeAd, @Nullable String fileName, AppDownStatus downStatus, int downProgress);

        void onClickRemoved();
    }
}
