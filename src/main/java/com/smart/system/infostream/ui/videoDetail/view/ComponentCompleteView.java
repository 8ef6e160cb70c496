/*
 * Shows an overlay on the video player once playback reaches STATE_PLAYBACK_COMPLETED, with
 * replay, a next-video entry and a roll ad loaded through FeedAdWrapper. onPlayStateChanged drives
 * it. The completed state makes the overlay visible and starts the ad load and the next-entry
 * refresh, while any other state hides it and tears the ad down through releaseAdIfNeed. The
 * ControlWrapper stored by attach is read by ad sizing, by the state check in the ad callback, by
 * the button handlers and by both refresh helpers, so attach must run before any of them is
 * reached. Most setters return this for chaining and only store configuration, except the ones for
 * full-screen exit, next enable and next video, which also refresh their buttons right away.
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
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoVpComponentCompleteViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.OnCustomEventListener;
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
 * 播放完毕的容器
 */

public class ComponentCompleteView extends BaseControlComponent implements View.OnClickListener {
    /**
     * Overlay for the completed state (STATE_PLAYBACK_COMPLETED). It shows replay, an optional
     * "next" entry and an optional ad, and it stays hidden in every other state.
     */
    static final String TAG = "ComponentCompleteView";
    /**
     * Binding for the overlay layout, inflated straight into this view by the constructor; it
     * holds the buttons, the ad layer and the ad container.
     */
    private SmartInfoVpComponentCompleteViewBinding mBinding;
    /**
     * Player control handle set by attach and null until then.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Ad slot id; a null or empty value makes refreshAdIfNeed return without loading.
     */
    private String mAdId;
    /**
     * Ad currently on screen, kept so that releaseAdIfNeed can destroy it; it is null whenever no
     * ad is shown.
     */
    @Nullable
    private ResponseAdObject mAdObject;
    /**
     * When false, refreshAdIfNeed returns before loading; an ad already shown is left in place.
     */
    private boolean mSupportMidRollAd = true;
    /**
     * Receives click_next_play together with the next news bean.
     */
    private OnCustomEventListener mOnCustomEventListener;
    /**
     * The exit-full-screen button shows only when this is true and the player is in full screen.
     */
    private boolean mStopFullScreenEnable = false;

    /**
     * One of three conditions that refreshNextInfo checks before showing the next button and
     * title.
     */
    private boolean mSupportNextEnable = true;

    /**
     * Video offered by the next button; null hides the next entry.
     */
    private InfoStreamNewsBean mNextNewsBean;


    /**
     * The view starts hidden so that nothing appears before the first completed state, and the
     * close button gets a rounded, semi-transparent black background built in code.
     */
    public ComponentCompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);

        mBinding = SmartInfoVpComponentCompleteViewBinding.inflate(LayoutInflater.from(context), this);
        DrawableCreater.create(context)
                .setSolidColor(0x99000000)
                .setCornerRadius(12)
                .applyTo(mBinding.btnClose);
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnReplay.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
    }

    /**
     * Stores the wrapper that every later state check and player action uses.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    // 1 = portrait
    private int mScreenOrientation = 1;

    public ComponentCompleteView setSupportMidRollAd(boolean supportMidRollAd) {
        mSupportMidRollAd = supportMidRollAd;
        return this;
    }

    public void setMidRollAdId(String adId) {
        mAdId = adId;
    }

    public void setOnCustomEventListener(OnCustomEventListener onCustomEventListener) {
        mOnCustomEventListener = onCustomEventListener;
    }

    /**
     * Fraction of the video view's measured height given to the ad height; the ad width then
     * follows at 16:9.
     */
    private float mAdHeightPercent = 0.9f;

    public ComponentCompleteView setAdHeightPercent(float adHeightPercent) {
        this.mAdHeightPercent = adHeightPercent;
        return this;
    }

    /**
     * The button is refreshed at once, and that refresh reads the player state from the wrapper.
     */
    public ComponentCompleteView setStopFullScreenEnable(boolean stopFullScreenEnable) {
        this.mStopFullScreenEnable = stopFullScreenEnable;
        refreshStopFullScreenButton();
        return this;
    }

    /**
     * The next entry is refreshed immediately, but it still appears only in the completed state
     * with a next video set.
     */
    public ComponentCompleteView setBtnNextEnable(boolean mSupportNextEnable) {
        this.mSupportNextEnable = mSupportNextEnable;
        refreshNextInfo();
        return this;
    }

    public ComponentCompleteView setNextVideoInfo(InfoStreamNewsBean nextNewsBean) {
        this.mNextNewsBean = nextNewsBean;
        refreshNextInfo();
        return this;
    }

    /**
     * Chooses which of two placement key formats refreshAdIfNeed passes to FeedAdWrapper.
     */
    private boolean mIsInImmersiveMode = false;

    public ComponentCompleteView setInImmersiveMode(boolean isInImmersiveMode) {
        this.mIsInImmersiveMode = isInImmersiveMode;
        return this;
    }

    /**
     * Placed into the ad placement key; String.format writes a null value as the text null.
     */
    private String mCpSrc = null;

    public ComponentCompleteView setCpSrc(String cpSrc) {
        mCpSrc = cpSrc;
        return this;
    }

    private String mActivityFrom = null;

    public ComponentCompleteView setActivityFrom(String activityFrom) {
        mActivityFrom = activityFrom;
        return this;
    }

    /**
     * 相关广告
     */
    private void refreshAdIfNeed() {
        // Copied once so that the emptiness check and the load use the same value.
        final String adId = mAdId;
        if (TextUtils.isEmpty(adId)) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 没有广告位");
            return;
        }
        // These global switches suppress ads regardless of how this view is configured.
        if (InfoStreamManager.isAppMarketAuditMode() || AppContext.isAdFree()) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 审核模式or免广告");
            return;
        }
        if (!mSupportMidRollAd) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 不支持广告");
            return;
        }
        // Sizing needs the wrapper's video view, so nothing loads before attach.
        if (mControlWrapper == null) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed mControlWrapper is null");
            return;
        }
        // Example: a measured height of 1080 px with the default 0.9 gives 972 px, and the width
        // is 972 * 16 / 9 = 1728 px; both are converted to dp for AdPosition.
        int height = (int) (mControlWrapper.getVideoView().getMeasuredHeight() * mAdHeightPercent);
        final int width = (int) (height * 16f / 9);
        final AdPosition rollAdPosition = new AdPosition.Builder().setWidth(DeviceUtils.px2dp(getContext(), width))
                .setHeight(DeviceUtils.px2dp(getContext(), height))
                .build();
        Context context = getContext();
        // The second argument is the placement key. With immersive mode on, orientation 1, cpSrc
        // feed and activityFrom home it is rollAd_complete_port_feed_home; without immersive mode
        // it is video_detail_rollAd_complete_feed_home.
        FeedAdWrapper.loadAd(context, mIsInImmersiveMode ? String.format("rollAd_complete_%s_%s_%s", (mScreenOrientation == 1 ? "port" : "land"), mCpSrc, mActivityFrom) : String.format("video_detail_rollAd_complete_%s_%s", mCpSrc, mActivityFrom), adId, rollAdPosition, new FeedAdWrapper.AdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> list) {
                super.loadAdSuccess(adViews, list);
                // Only index 0 of each result list is used.
                AdBaseView adView = CallbackUtils.getItem(adViews, 0);
                AdBaseData adData = CallbackUtils.getItem(list, 0);
                DebugLogUtil.d(TAG, "refreshAdIfNeed [从广告SDK获取]<END> [w:%d, h:%d] adViews:%s, adData:%s", width, height, adView, adData);
                // The load finishes asynchronously, so the hosting context may no longer be valid
                // by now.
                if (!CallbackUtils.isContextValid(ComponentCompleteView.this.getContext())) {
                    return;
                }
                // An ad that arrives after playback has left the completed state is not shown.
                if (mControlWrapper == null || mControlWrapper.getPlayState() != BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    return;
                }
                // With logcat logging on and an empty result, a placeholder view of the computed
                // size is shown in place of a real ad.
                if (DebugLogUtil.isLogcatEnable() && adView == null && adData == null) {
                    adView = FeedAdWrapper.createDebugAdView(context, "播放暂停广告", width, height);
                }

                // Native data wins over a ready-made view. RollAdView renders it to fill the
                // layer, with no background and no close button, and then starts its countdown.
                if (adData != null) {
                    AdSdkNativeAd adSdkNativeAd = new AdSdkNativeAd(adData);
                    ComponentCompleteView.this.mAdObject = new ResponseAdObject(adSdkNativeAd);
                    adSdkNativeAd.setShowedOnScreen(true);
                    RollAdView rollAdView = new RollAdView(ComponentCompleteView.this.getContext());
                    rollAdView.setNewsCardParams(NewsCardParams.obtain());
                    rollAdView.fillAdData(adSdkNativeAd);
                    rollAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onClickRemoved() {
                            // A removal triggered from the ad view clears the whole ad layer and
                            // destroys the ad object.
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
                    ComponentCompleteView.this.mAdObject = new ResponseAdObject(adView);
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
                // When the ad SDK asks to remove its view, the whole layer is dropped and the held
                // ad is destroyed.
                releaseAdIfNeed();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState, Map<String, Object> extra) {
        DebugLogUtil.d(TAG, "onPlayStateChanged: %d", playState);
        switch (playState) {
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // refreshNextInfo checks that the play state is STATE_PLAYBACK_COMPLETED, which
                // holds at this point, so the next button can appear.
                setVisibility(VISIBLE);
                // The ad load starts only on entering the completed state. The callback's own
                // state check then discards the result if playback has moved on before it arrives.
                refreshAdIfNeed();
                refreshNextInfo();
                break;
            default:
                // Any state other than completed, such as a replay, hides the overlay and releases
                // the ad.
                setVisibility(GONE);
                releaseAdIfNeed();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // A change of player state, such as entering or leaving full screen, re-evaluates the exit
        // button.
        refreshStopFullScreenButton();
    }

    public ComponentCompleteView setScreenOrientation(int orientation) {
        this.mScreenOrientation = orientation;
        return this;
    }

    /**
     * Hides the layer, empties the container and destroys the held ad, then nulls mAdObject, so a
     * repeated call only hides and empties again. It runs on state changes, on the close button
     * and from the ad removal callbacks.
     */
    public ComponentCompleteView releaseAdIfNeed() {
        mBinding.adLayer.setVisibility(GONE);
        ViewUtils2.removeAllViews(mBinding.adViewContainer);
        if (mAdObject != null) {
            mAdObject.destroy();
            mAdObject = null;
        }
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onControlComponentMessage(String action, Map<String, Object> extra) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnClose) {
            releaseAdIfNeed();
        } else if (v == mBinding.btnReplay) {
            // Asks the player to replay, then sends click_replay as a component message through
            // the wrapper.
            mControlWrapper.replay(true);
            mControlWrapper.sendMessage("click_replay", null);
        } else if (v == mBinding.btnNext) {
            // This view does not switch videos itself; it hands the next bean to the listener
            // under the key newsBean.
            OnCustomEventListener.send(mOnCustomEventListener, "click_next_play", new CustomMap().add("newsBean", mNextNewsBean));
        }
    }

    private void refreshStopFullScreenButton() {
        // The button shows only when it is enabled and the player is in full screen; otherwise it
        // is hidden.
        if (mStopFullScreenEnable && mControlWrapper.getPlayerState() == BaseVideoView.PLAYER_FULL_SCREEN) {
            mBinding.stopFullscreen.setVisibility(VISIBLE);
        } else {
            mBinding.stopFullscreen.setVisibility(GONE);
        }
    }

    private void refreshNextInfo() {
        // All three conditions must hold: next is enabled, a next video is set and playback has
        // completed. Otherwise the button and title are hidden together.
        if (mSupportNextEnable && mNextNewsBean != null && mControlWrapper.getPlayState() == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            mBinding.btnNext.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setText(mNextNewsBean.getTitle());
        } else {
            mBinding.btnNext.setVisibility(GONE);
            mBinding.tvNextVTitle.setVisibility(GONE);
        }
    }
}
