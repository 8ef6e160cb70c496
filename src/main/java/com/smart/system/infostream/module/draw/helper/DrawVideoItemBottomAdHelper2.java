package com.smart.system.infostream.module.draw.helper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.view.DrawVideoItemControllerView;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.FullscreenCornerAdView;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.List;

/**
 * 抖视频底部广告：after the video of an item has played SHOW_DELAY_MILLIS (counted only while the
 * item is started, i.e. selected and on screen), the bottom ad of the config is loaded and shown
 * in the item's ad container. It hides while the play time is shown (paused) and in full screen,
 * and is dropped when the item is reset for another video.
 */
public class DrawVideoItemBottomAdHelper2 {

    private static final String TAG = "DrawVideoItemBottomAdHelper2";
    private static final long SHOW_DELAY_MILLIS = 5000;

    private final Context mContext;
    private final DrawVideoItemControllerView mControllerView;
    private final Handler mHandler;
    private final DrawWidgetConfigBean mDrawWidgetConfigBean;

    @Nullable
    private IBaseNews mBaseNews;
    @Nullable
    private ResponseAdObject mAdObject;
    private boolean mStarted;
    private boolean mLoading;
    private long mRemainDelay = SHOW_DELAY_MILLIS;
    private long mScheduledAt;
    private boolean mTimeViewVisible;
    private boolean mFullScreen;

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            mRemainDelay = 0;
            loadAd();
        }
    };

    public DrawVideoItemBottomAdHelper2(Context context, DrawVideoItemControllerView controllerView, Handler handler,
                                       DrawWidgetConfigBean drawWidgetConfigBean) {
        mContext = context;
        mControllerView = controllerView;
        mHandler = handler;
        mDrawWidgetConfigBean = drawWidgetConfigBean;
    }

    public void bindBaseNews(@Nullable IBaseNews baseNews) {
        mBaseNews = baseNews;
    }

    /**
     * Starts (or goes on with) the countdown to the ad; with reload an ad already shown is dropped
     * and the countdown starts again.
     */
    public void start(String reason, boolean reload) {
        DebugLogUtil.d(TAG, "start[%s] reload:%s started:%s remain:%d ad:%s", reason, reload, mStarted, mRemainDelay, mAdObject);
        String adId = mDrawWidgetConfigBean.getBottomAdId();
        if (TextUtils.isEmpty(adId) || InfoStreamManager.isAppMarketAuditMode() || AppContext.isAdFree()) {
            return;
        }
        if (reload) {
            removeAdView();
            mRemainDelay = SHOW_DELAY_MILLIS;
            mStarted = false;
        }
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mAdObject != null) {
            updateContainerVisibility();
            return;
        }
        mHandler.removeCallbacks(mShowRunnable);
        mScheduledAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mShowRunnable, Math.max(0, mRemainDelay));
    }

    /** Holds the countdown; the ad shown stays. */
    public void pause(String reason) {
        DebugLogUtil.d(TAG, "pause[%s] started:%s", reason, mStarted);
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mHandler.removeCallbacks(mShowRunnable);
        if (mRemainDelay > 0 && mScheduledAt >= 0) {
            mRemainDelay = Math.max(0, mRemainDelay - (SystemClock.uptimeMillis() - mScheduledAt));
        }
    }

    /** Drops the ad and the countdown, ready for the next video. */
    public void reset(String reason) {
        DebugLogUtil.d(TAG, "reset[%s]", reason);
        mStarted = false;
        mLoading = false;
        mHandler.removeCallbacks(mShowRunnable);
        mRemainDelay = SHOW_DELAY_MILLIS;
        mTimeViewVisible = false;
        removeAdView();
    }

    public void destroy() {
        reset("destroy");
        mBaseNews = null;
    }

    /** Takes the ad out of the container and releases it. */
    public void removeAdView() {
        ViewGroup container = mControllerView.getAdViewContainer();
        ViewUtils2.removeAllViews(container);
        container.setVisibility(View.GONE);
        if (mAdObject != null) {
            mAdObject.destroy();
            mAdObject = null;
        }
    }

    /** timeViewVisible: the play time is shown over the bottom (paused); the ad makes room. */
    public void handleOnVisibilityChanged(boolean timeViewVisible, @Nullable Animation anim) {
        mTimeViewVisible = timeViewVisible;
        updateContainerVisibility();
    }

    public void handleOnPlayStateChanged(int playState) {
        if (playState == BaseVideoView.STATE_PLAYING) {
            if (mRemainDelay > 0 && mStarted && mAdObject == null && !mLoading) {
                mHandler.removeCallbacks(mShowRunnable);
                mScheduledAt = SystemClock.uptimeMillis();
                mHandler.postDelayed(mShowRunnable, mRemainDelay);
            }
        } else if (playState == BaseVideoView.STATE_PAUSED || playState == BaseVideoView.STATE_BUFFERING) {
            // Only played time counts towards the delay.
            if (mStarted && mRemainDelay > 0 && mScheduledAt >= 0) {
                mHandler.removeCallbacks(mShowRunnable);
                mRemainDelay = Math.max(0, mRemainDelay - (SystemClock.uptimeMillis() - mScheduledAt));
                mScheduledAt = -1;
            }
        }
    }

    public void handleOnPlayerStateChanged(int playerState) {
        mFullScreen = playerState == BaseVideoView.PLAYER_FULL_SCREEN;
        updateContainerVisibility();
    }

    private void updateContainerVisibility() {
        ViewGroup container = mControllerView.getAdViewContainer();
        boolean show = mAdObject != null && !mTimeViewVisible && !mFullScreen;
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void loadAd() {
        if (!mStarted || mLoading || mAdObject != null) {
            return;
        }
        final IBaseNews news = mBaseNews;
        String scene = String.format("drawVideoBottomAd_%s", mDrawWidgetConfigBean.getFrom());
        mLoading = true;
        FeedAdWrapper.loadAd(mContext, scene, mDrawWidgetConfigBean.getBottomAdId(), null, new FeedAdWrapper.AdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> list) {
                super.loadAdSuccess(adViews, list);
                if (!mLoading) {
                    return;
                }
                mLoading = false;
                // A late answer for another video or a stopped item is dropped.
                if (news != mBaseNews || !mStarted || !CallbackUtils.isContextValid(mContext)) {
                    return;
                }
                AdBaseData adData = CallbackUtils.getItem(list, 0);
                AdBaseView adView = CallbackUtils.getItem(adViews, 0);
                DebugLogUtil.d(TAG, "loadAd[%s] adData:%s adView:%s", scene, adData, adView);
                ViewGroup container = mControllerView.getAdViewContainer();
                if (adData != null) {
                    AdSdkNativeAd nativeAd = new AdSdkNativeAd(adData);
                    nativeAd.setShowedOnScreen(true);
                    mAdObject = new ResponseAdObject(nativeAd);
                    FullscreenCornerAdView view = new FullscreenCornerAdView(mContext);
                    view.fillAdData(nativeAd);
                    view.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onClickRemoved() {
                            removeAdView();
                        }
                    });
                    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else if (adView != null) {
                    adView.setShowedOnScreen(true);
                    mAdObject = new ResponseAdObject(adView);
                    container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                updateContainerVisibility();
            }

            @Override
            public void removeView(AdBaseView adView) {
                super.removeView(adView);
                removeAdView();
            }
        });
    }
}
