package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.OnComboxDownClickListener;

/**
 * Base for native ad views. Subclasses bind an ad in fillAdData and show download progress by
 * overriding updateDownloadStatus. The shared status listener sends ad callbacks back to the view.
 */
public abstract class AbsNativeAdView extends SimulatedClickFrameLayout implements OnComboxDownClickListener, View.OnClickListener {

    protected AdViewEventListener mAdViewEventListener;
    @Nullable
    protected NativeNewsAdViewParams mNativeNewsAdViewParams;
    protected AdSdkNativeAd mNativeAd;
    protected BaseSlideActionLayerView mSlideActionLayerView;
    protected boolean mSupportAdSlideAction;
    /**
     * The identity hash is part of the tag so that log lines from several instances of the same
     * class can be told apart.
     */
    protected final String TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());

    @Nullable
    protected NewsCardParams mNewsCardParams;

    /**
     * A single instance is registered on every ad bound through fillAdData. Click and removal
     * events are forwarded only when an event listener has been set.
     */
    protected final AdSdkNativeAd.OnNewsStatusListener mOnStatusListener = new AdSdkNativeAd.OnNewsStatusListener() {
        @Override
        public void onAdClick(AdSdkNativeAd nativeAd) {
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "onAdClick %s", nativeAd);
            }
            // A click hides the slide layer over the ad. The layer is null when slide actions were
            // never set up.
            if (mSlideActionLayerView != null) {
                mSlideActionLayerView.setVisibility(GONE);
            }
            if (mAdViewEventListener != null) {
                mAdViewEventListener.onAdClick();
            }
        }

        @Override
        public void onAppDownloadStatusChanged(@NonNull AdSdkNativeAd nativeAd, @Nullable String fileName, AppDownStatus downStatus, int downProgress) {
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "onAppDownloadStatusChanged " + fileName + ", downStatus:" + downStatus + ", progress:" + downProgress);
            }
            // Goes to an overridable hook that does nothing in the base class, so views without a
            // download button ignore progress.
            updateDownloadStatus(downStatus, downProgress);
        }

        @Override
        public void onClickRemoved() {
            DebugLogUtil.d(TAG, "onClickRemoved");
            if (mAdViewEventListener != null) {
                mAdViewEventListener.onClickRemoved();
            }
        }
    };

    public AbsNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Lets children draw past this view's bounds and padding instead of being cut off.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Subclasses call this first, so mNativeAd is set before they inflate. Binding a new ad here
     * does not clear the listener on the ad bound before it.
     */
    public void fillAdData(AdSdkNativeAd data) {
        DebugLogUtil.d(TAG, "fillAdData %s", data);
        data.setNewsStatusListener(mOnStatusListener);
        mNativeAd = data;
        data.setNativeAdView(this);

        boolean sourceKuaiShou = data.isSourceKuaiShou();
        // Recomputed on each bind, so the flag goes back to false when the next ad comes from
        // another source.
        setDownUpPointsCloseTogether(sourceKuaiShou);
    }

    @Override
    public void onClickDownloadAppMisLike() {

    }

    @Override
    public void onClickDownloadAppPrivacy() {
        // These handlers read mNativeAd, so they must only fire after fillAdData. The URL is
        // passed on exactly as the ad returns it.
        BrowserActivity.start(getContext(), BrowserActivityParams.create().setUrl(mNativeAd.getAppPrivacyUrl()).setTitle("隐私政策"));
    }

    @Override
    public void onClickDownloadAppPermissions() {
        BrowserActivity.start(getContext(), BrowserActivityParams.create().setUrl(mNativeAd.getAppPermissionUrl()).setTitle("权限列表"));
    }

    @Override
    public void onClickDownloadAppFunction() {
        BrowserActivity.start(getContext(), BrowserActivityParams.create().setUrl(mNativeAd.getAppFunctionUrl()).setTitle("产品功能"));
    }

    public void startAppearAnimation(String parentAnim) {

    }

    /**
     * Overridable. The default shows the ad's display title.
     */
    public String getTitle(AdSdkNativeAd nativeAd) {
        return nativeAd.getDisplayTitle();
    }

    public final void setAdViewEventListener(AdViewEventListener adViewEventListener) {
        this.mAdViewEventListener = adViewEventListener;
    }

    public void setNativeAdViewParams(NativeNewsAdViewParams nativeAdViewParams) {
        mNativeNewsAdViewParams = nativeAdViewParams;
    }

    @Override
    public void onClick(View v) {
    }

    public void destroy() {
    }

    /**
     * No-op hook. It is called from the status listener on every download status change.
     */
    protected void updateDownloadStatus(AppDownStatus downStatus, int downProgress) {

    }

    /**
     * 设置持有新闻布局模板配置参数接口，如果不为null（默认null），则按照其参数值进行布局
     */
    public void setNewsCardParams(@Nullable NewsCardParams newsCardParams) {
        mNewsCardParams = newsCardParams;
    }

    /**
     * 设置是否支持广告区域滑动；默认不支持
     */
    public void setSupportAdSlideAction(boolean supportAdSlideAction) {
        this.mSupportAdSlideAction = supportAdSlideAction;
    }

    public interface AdViewEventListener {
        void onAdClick();

        void onClickRemoved();
    }

}
