package com.smart.system.infostream.module.draw.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.ui.ad.BarrageAd;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.BarrageAdView;
import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 弹幕广告：native ads that float right to left over the video in a few lanes. It runs between
 * start and stop while the video plays; the ads (portrait or landscape ad id of the config) are
 * loaded on the first start and shown in turn. A closed ad leaves the rotation.
 */
public class ComponentBarrageAdView2 extends BaseControlComponent {

    private static final String TAG = "ComponentBarrageAdView2";
    private static final int LANE_HEIGHT_DP = 36;
    private static final int LANE_GAP_DP = 6;
    private static final long LAUNCH_INTERVAL_MILLIS = 2500;
    /** Speed of an item in dp per second. */
    private static final float SPEED_DP_PER_SECOND = 80f;

    private final DrawWidgetConfigBean mDrawWidgetConfigBean;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mLaneContainer;
    private final List<FrameLayout> mLanes = new ArrayList<>();
    private final List<BarrageAd> mAds = new ArrayList<>();
    private final List<ObjectAnimator> mRunningAnimators = new ArrayList<>();

    private ControlWrapper mControlWrapper;
    @Nullable
    private IBaseNews mBaseNews;
    private int mLaneNum = 3;
    private int mLayoutStyle = 1;
    private boolean mLandscapeScreenMode;
    private boolean mStarted;
    private boolean mLoading;
    private boolean mLoaded;
    private int mNextAdIndex;
    private int mNextLaneIndex;

    private final Runnable mLaunchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (isPlaying()) {
                launchNext();
            }
            mHandler.postDelayed(this, LAUNCH_INTERVAL_MILLIS);
        }
    };

    public ComponentBarrageAdView2(@NonNull Context context, DrawWidgetConfigBean drawWidgetConfigBean) {
        super(context);
        mDrawWidgetConfigBean = drawWidgetConfigBean;
        setClipChildren(false);
        mLaneContainer = new LinearLayout(context);
        mLaneContainer.setOrientation(LinearLayout.VERTICAL);
        mLaneContainer.setClipChildren(false);
        addView(mLaneContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buildLanes();
    }

    /** Play states in which the barrage may run: playing and buffering. */
    public static boolean canStartInPlayStates(int playState) {
        return playState == BaseVideoView.STATE_PLAYING || playState == BaseVideoView.STATE_BUFFERING;
    }

    private boolean isPlaying() {
        return mControlWrapper == null || canStartInPlayStates(mControlWrapper.getPlayState());
    }

    private void buildLanes() {
        mLaneContainer.removeAllViews();
        mLanes.clear();
        int laneHeight = ViewUtils2.dp2px(getContext(), LANE_HEIGHT_DP);
        int gap = ViewUtils2.dp2px(getContext(), LANE_GAP_DP);
        for (int i = 0; i < mLaneNum; i++) {
            FrameLayout lane = new FrameLayout(getContext());
            lane.setClipChildren(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, laneHeight);
            lp.bottomMargin = gap;
            mLaneContainer.addView(lane, lp);
            mLanes.add(lane);
        }
        mNextLaneIndex = 0;
    }

    public void bindBaseNews(@Nullable IBaseNews baseNews) {
        mBaseNews = baseNews;
        mNextAdIndex = 0;
    }

    public void setLaneNum(int laneNum) {
        if (laneNum > 0 && laneNum != mLaneNum) {
            mLaneNum = laneNum;
            clearItems();
            buildLanes();
        }
    }

    public void setLaneViewPadding(int left, int top, int right, int bottom) {
        mLaneContainer.setPadding(left, top, right, bottom);
    }

    /** 1: portrait page (short titles), 2: landscape full screen (longer titles). */
    public void setLayoutStyle(int layoutStyle) {
        mLayoutStyle = layoutStyle;
    }

    /**
     * Full screen landscape uses the landscape ad id; switching drops the ads loaded for the other
     * mode.
     */
    public void setLandscapeScreenMode(boolean landscapeScreenMode) {
        if (mLandscapeScreenMode != landscapeScreenMode) {
            mLandscapeScreenMode = landscapeScreenMode;
            mAds.clear();
            mLoaded = false;
            mLoading = false;
            mNextAdIndex = 0;
        }
    }

    private String getAdId() {
        return mLandscapeScreenMode ? mDrawWidgetConfigBean.getLandBarrageAdId() : mDrawWidgetConfigBean.getPortBarrageAdId();
    }

    public void start(String reason) {
        DebugLogUtil.d(TAG, "start[%s] started:%s ads:%d news:%s", reason, mStarted, mAds.size(), mBaseNews != null ? mBaseNews.getTitle() : null);
        String adId = getAdId();
        if (TextUtils.isEmpty(adId) || InfoStreamManager.isAppMarketAuditMode() || AppContext.isAdFree()) {
            return;
        }
        setVisibility(VISIBLE);
        for (ObjectAnimator animator : mRunningAnimators) {
            animator.resume();
        }
        if (mStarted) {
            return;
        }
        mStarted = true;
        loadAdsIfNeed(adId);
        mHandler.removeCallbacks(mLaunchRunnable);
        mHandler.post(mLaunchRunnable);
    }

    public void stop() {
        DebugLogUtil.d(TAG, "stop started:%s", mStarted);
        mStarted = false;
        mHandler.removeCallbacks(mLaunchRunnable);
        for (ObjectAnimator animator : mRunningAnimators) {
            animator.pause();
        }
    }

    /** Stops and removes every item on screen; loaded ads are kept. */
    public void reset() {
        stop();
        clearItems();
        mNextAdIndex = 0;
        mNextLaneIndex = 0;
    }

    public void destroy() {
        reset();
        mHandler.removeCallbacksAndMessages(null);
        for (BarrageAd ad : mAds) {
            ad.setNewsStatusListener(null);
        }
        mAds.clear();
        mLoaded = false;
    }

    private void clearItems() {
        List<ObjectAnimator> animators = new ArrayList<>(mRunningAnimators);
        mRunningAnimators.clear();
        for (ObjectAnimator animator : animators) {
            animator.removeAllListeners();
            animator.cancel();
        }
        for (FrameLayout lane : mLanes) {
            lane.removeAllViews();
        }
    }

    private void loadAdsIfNeed(String adId) {
        if (mLoaded || mLoading) {
            return;
        }
        mLoading = true;
        final boolean landscape = mLandscapeScreenMode;
        String scene = String.format("barrageAd_%s_%s", landscape ? "land" : "port", mDrawWidgetConfigBean.getFrom());
        FeedAdWrapper.loadAd(getContext(), scene, adId, null, new FeedAdWrapper.AdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> list) {
                super.loadAdSuccess(adViews, list);
                if (landscape != mLandscapeScreenMode) {
                    return;
                }
                mLoading = false;
                mLoaded = true;
                if (list != null) {
                    for (AdBaseData adData : list) {
                        if (adData != null) {
                            mAds.add(new BarrageAd(adData));
                        }
                    }
                }
                DebugLogUtil.d(TAG, "loadAds[%s] %d ads", scene, mAds.size());
            }
        });
    }

    private void launchNext() {
        if (mAds.isEmpty() || mLanes.isEmpty() || getWidth() <= 0) {
            return;
        }
        final BarrageAd ad = mAds.get(mNextAdIndex % mAds.size());
        mNextAdIndex = (mNextAdIndex + 1) % mAds.size();
        final FrameLayout lane = mLanes.get(mNextLaneIndex % mLanes.size());
        mNextLaneIndex = (mNextLaneIndex + 1) % mLanes.size();

        BarrageAdView.Params params = new BarrageAdView.Params().setTitleMaxLength(mLayoutStyle == 2 ? 30 : 20);
        final BarrageAdView itemView = new BarrageAdView(getContext(), params);
        itemView.fillAdData(ad);
        ad.showCount++;
        itemView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onClickRemoved() {
                mAds.remove(ad);
                lane.removeView(itemView);
            }
        });
        lane.addView(itemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(lane.getLayoutParams().height, MeasureSpec.EXACTLY));
        int itemWidth = itemView.getMeasuredWidth();
        float from = getWidth();
        float to = -itemWidth;
        float distanceDp = (from - to) / getResources().getDisplayMetrics().density;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_X, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (distanceDp / SPEED_DP_PER_SECOND * 1000));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunningAnimators.remove(animator);
                lane.removeView(itemView);
            }
        });
        mRunningAnimators.add(animator);
        animator.start();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra) {
        // Items in flight hold still while the video does not play.
        boolean playing = canStartInPlayStates(playState);
        for (ObjectAnimator animator : mRunningAnimators) {
            if (playing && mStarted) {
                animator.resume();
            } else {
                animator.pause();
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onControlComponentMessage(String message, @Nullable Map<String, Object> extra) {
    }
}
