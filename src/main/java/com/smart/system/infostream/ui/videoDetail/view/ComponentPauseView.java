/*
 * Shows an overlay while playback is paused, with a play/pause toggle and a roll ad loaded through
 * FeedAdWrapper, sized at 16:9 from the player height. onPlayStateChanged drives it. STATE_PAUSED
 * shows the overlay, stops the controller's fade-out and requests an ad. STATE_PLAYING hides it,
 * releases the ad and restarts the fade-out, and any other state hides it and releases the ad.
 * Hide requests from the controller through onVisibilityChanged take effect only when no ad is
 * held. The ControlWrapper from attach is used for sizing, state checks and toggling, so attach
 * must precede state changes and clicks.
 */
package com.smart.system.infostream.ui.videoDetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoVpComponentPauseViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.RollAdView;
import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;
import com.smart.system.webview.common.util.DeviceUtils;

import java.util.List;
import java.util.Map;

/**
 * Pause
 */

public class ComponentPauseView extends BaseControlComponent implements View.OnClickListener {
    /**
     * Overlay for the paused state (STATE_PAUSED) with a play/pause toggle and an optional ad. It
     * is hidden in all other states.
     */
    static final String TAG = "ComponentPauseView";
    /**
     * Binding for the overlay layout, inflated straight into this view; it holds the toggle, the
     * close button and the ad layer.
     */
    private SmartInfoVpComponentPauseViewBinding mBinding;
    /**
     * Player control handle set by attach and null until then.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Per-view switch; when false, refreshAdIfNeed returns before loading.
     */
    private boolean mAdEnable = true;
    /**
     * Ad slot id; a null or empty value skips loading.
     */
    private String mAdId;
    /**
     * Ad on screen, destroyed by releaseAdIfNeed. While it is non-null, a hide request from the
     * controller leaves the overlay visible.
     */
    @Nullable
    private ResponseAdObject mAdObject;

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Stores the wrapper used for sizing, the pause-state check, fading and toggling.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The view starts hidden until the first pause, and the close button gets a rounded,
     * semi-transparent black background built in code.
     */
    public ComponentPauseView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        mBinding = SmartInfoVpComponentPauseViewBinding.inflate(LayoutInflater.from(context), this);
        DrawableCreater.create(context)
                .setSolidColor(0x99000000)
                .setCornerRadius(12)
                .applyTo(mBinding.btnClose);
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnTogglePlay.setOnClickListener(this);
    }

    /**
     * The id is read on the next pause that requests an ad.
     */
    public ComponentPauseView setMidRollAdId(String adId) {
        mAdId = adId;
        return this;
    }

    public ComponentPauseView setAdEnable(boolean adEnable) {
        this.mAdEnable = adEnable;
        return this;
    }

    /**
     * Ad height as a fraction of the video view height. For example, 720 px * 0.9 = 648 px, and
     * the width is 648 * 16 / 9 = 1152 px.
     */
    private float mAdHeightPercent = 0.9f;

    public ComponentPauseView setAdHeightPercent(float adHeightPercent) {
        this.mAdHeightPercent = adHeightPercent;
        return this;
    }

    // 1 = portrait
    private int mScreenOrientation = 1;
    public ComponentPauseView setScreenOrientation(int orientation) {
        this.mScreenOrientation = orientation;
        return this;
    }

    /**
     * Chooses between two placement key formats for FeedAdWrapper.
     */
    private boolean mIsInImmersiveMode = false;

    public ComponentPauseView setInImmersiveMode(boolean isInImmersiveMode) {
        this.mIsInImmersiveMode = isInImmersiveMode;
        return this;
    }

    /**
     * Placed into the placement key; a null value is formatted as the text null.
     */
    private String mCpSrc = null;

    public ComponentPauseView setCpSrc(String cpSrc) {
        mCpSrc = cpSrc;
        return this;
    }

    private String mActivityFrom = null;

    public ComponentPauseView setActivityFrom(String activityFrom) {
        mActivityFrom = activityFrom;
        return this;
    }

    /**
     * 相关广告
     */
    private void refreshAdIfNeed() {
        // Copied once so that the check and the load read the same value.
        final String adId = mAdId;
        if (TextUtils.isEmpty(adId)) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 没有广告位");
            return;
        }
        // Global switches suppress ads regardless of this view's settings.
        if (InfoStreamManager.isAppMarketAuditMode() || AppContext.isAdFree()) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 审核模式or免广告");
            return;
        }
        if (!mAdEnable) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 不支持广告");
            return;
        }
        // Sizing needs the wrapper's video view, so nothing loads before attach.
        if (mControlWrapper == null) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed mControlWrapper is null");
            return;
        }
        int height = (int) (mControlWrapper.getVideoView().getMeasuredHeight() * mAdHeightPercent);
        final int width = (int) (height * 16f / 9);
        // The ad box is computed in px and handed to AdPosition in dp.
        final AdPosition rollAdPosition = new AdPosition.Builder().setWidth(DeviceUtils.px2dp(getContext(), width))
                .setHeight(DeviceUtils.px2dp(getContext(), height))
                .build();

        DebugLogUtil.d(TAG, "refreshAdIfNeed viewPlayerView(%d,%d) width:%d, height:%d", getMeasuredWidth(), getMeasuredHeight(), width, height);
        Context context = getContext();
        // With immersive mode on and any orientation other than 1, the key reads
        // rollAd_pause_land_ followed by cpSrc and activityFrom; without immersive mode it starts
        // with video_detail_rollAd_pause_.
        FeedAdWrapper.loadAd(context, mIsInImmersiveMode ? String.format("rollAd_pause_%s_%s_%s", (mScreenOrientation == 1 ? "port" : "land"), mCpSrc, mActivityFrom) : String.format("video_detail_rollAd_pause_%s_%s", mCpSrc, mActivityFrom), mAdId, rollAdPosition, new FeedAdWrapper.AdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> list) {
                super.loadAdSuccess(adViews, list);
                AdBaseView adView = CallbackUtils.getItem(adViews, 0);
                AdBaseData adData = CallbackUtils.getItem(list, 0);
                DebugLogUtil.d(TAG, "refreshAdIfNeed [从广告SDK获取]<END> [w:%d, h:%d] adViews:%s, adData:%s", width, height, adView, adData);
                // The load finishes asynchronously, so the hosting context may be gone by now.
                if (!CallbackUtils.isContextValid(ComponentPauseView.this.getContext())) {
                    return;
                }
                // A result that arrives after the user has resumed, or after playback has moved
                // on, is dropped.
                if (mControlWrapper == null || mControlWrapper.getPlayState() != BaseVideoView.STATE_PAUSED) {
                    return;
                }
                // With logcat logging on and an empty result, a placeholder view of the computed
                // size is shown.
                if (DebugLogUtil.isLogcatEnable() && adView == null && adData == null) {
                    adView = FeedAdWrapper.createDebugAdView(context, "播放暂停广告", width, height);
                }
                // Any earlier ad is cleared before a new one is added, so the container holds one
                // ad; an empty result clears nothing.
                if (adData != null || adView != null) {
                    releaseAdIfNeed();
                }

                // Native data wins: RollAdView fills the layer with no background and no close
                // button, and its countdown starts.
                if (adData != null) {
                    AdSdkNativeAd adSdkNativeAd = new AdSdkNativeAd(adData);
                    ComponentPauseView.this.mAdObject = new ResponseAdObject(adSdkNativeAd);
                    adSdkNativeAd.setShowedOnScreen(true);
                    RollAdView rollAdView = new RollAdView(ComponentPauseView.this.getContext());
                    rollAdView.setNewsCardParams(NewsCardParams.obtain());
                    rollAdView.fillAdData(adSdkNativeAd);
                    rollAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onClickRemoved() {
                            // A removal triggered from the ad view clears the layer and destroys
                            // the ad object.
                            releaseAdIfNeed();
                        }
                    });
                    mBinding.adViewContainer.addView(rollAdView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mBinding.adLayer.setMaxWidth(width);
                    mBinding.adLayer.setMaxHeight(height);
                    mBinding.adLayer.setBackground(null);
                    mBinding.adLayer.setVisibility(View.VISIBLE);
                    mBinding.btnClose.setVisibility(View.GONE);
                    rollAdView.startCountDown();
                } else if (adView != null) {
                    adView.setShowedOnScreen(true);
                    ComponentPauseView.this.mAdObject = new ResponseAdObject(adView);
                    mBinding.adViewContainer.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mBinding.adLayer.setMaxWidth(width);
                    mBinding.adLayer.setMaxHeight(height);
                    mBinding.adLayer.setBackgroundColor(0xFFFFFFFF);
                    mBinding.adLayer.setVisibility(View.VISIBLE);
                    mBinding.btnClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void removeView(AdBaseView adView) {
                super.removeView(adView);
                // When the ad SDK asks to remove its view, the layer is dropped and the held ad is
                // destroyed.
                releaseAdIfNeed();
            }
        });
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        DebugLogUtil.d(TAG, "onVisibilityChanged isVisible=%s, %s", isVisible, mAdObject);
        // Follows the controller's show and hide of components, except that a held ad keeps the
        // overlay up when hiding is requested.
        if (isVisible) {
            setVisibility(VISIBLE);
        } else {
            if (mAdObject == null) {
                setVisibility(GONE);
            }
        }
    }

    public ComponentPauseView releaseAdIfNeed() {
        // Hides the layer, empties the container and destroys the held ad once; mAdObject becomes
        // null, which lets onVisibilityChanged hide the overlay again.
        mBinding.adLayer.setVisibility(GONE);
        ViewUtils2.removeAllViews(mBinding.adViewContainer);
        if (mAdObject != null) {
            mAdObject.destroy();
            mAdObject = null;
        }
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState, Map<String, Object> extra) {
        switch (playState) {
            // The icon switches to play because tapping the toggle while paused resumes playback.
            case BaseVideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                mBinding.btnTogglePlay.setImageResource(R.drawable.smart_info_videoplayer_click_play_selector);
                // Keeps the controls from fading out while paused.
                mControlWrapper.stopFadeOut("PauseView_onPlayStateChanged");
                // An ad is requested on every entry into the paused state.
                refreshAdIfNeed();
                break;
            case BaseVideoView.STATE_PLAYING:
                mBinding.btnTogglePlay.setImageResource(R.drawable.smart_info_videoplayer_click_pause_selector);
                setVisibility(GONE);
                releaseAdIfNeed();
                // Resumes the auto-hide of controls once playback runs again.
                mControlWrapper.startFadeOut("PauseView_onPlayStateChanged");
                break;
            default:
                // States other than paused and playing show the pause icon, hide the overlay and
                // drop any ad.
                mBinding.btnTogglePlay.setImageResource(R.drawable.smart_info_videoplayer_click_pause_selector);
                setVisibility(GONE);
                releaseAdIfNeed();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onControlComponentMessage(String action, Map<String, Object> extra) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnClose) {
            // Only the ad is dismissed; the overlay and the paused state stay.
            releaseAdIfNeed();
        } else if (v == mBinding.btnTogglePlay) {
            DebugLogUtil.d(TAG, "点击播放/暂停");
            releaseAdIfNeed();//用户点击了播放/停止按键，移除相关的浮层广告
            // The icon is not changed here; it follows onPlayStateChanged.
            mControlWrapper.togglePlay();
        }
    }
}
