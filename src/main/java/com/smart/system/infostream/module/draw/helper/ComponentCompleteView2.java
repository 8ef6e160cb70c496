/*
 * Shows an end-of-playback overlay with replay and next-item buttons, and loads a roll ad into it
 * while the player sits in the completed state. The player drives everything through
 * onPlayStateChanged: the completed state makes the overlay visible, starts an ad load and
 * refreshes the next-item row, while any other state hides the overlay and tears the ad down.
 * Chained setters configure the ad slot, sizing orientation, position key parts and next item
 * before playback ends; attach must have supplied the ControlWrapper first. A shared token, bumped
 * on every load and every release, lets a late ad callback see that it is stale and drop its
 * result.
 */
package com.smart.system.infostream.module.draw.helper;

import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoVpComponentCompleteViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.IBaseNews;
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
 * Overlay shown when playback completes (STATE_PLAYBACK_COMPLETED): a roll ad, replay, and an
 * optional next item.
 */
public class ComponentCompleteView2 extends BaseControlComponent implements View.OnClickListener {
    static final String TAG = "ComponentCompleteView";
    private ControlWrapper mControlWrapper;
    private SmartInfoVpComponentCompleteViewBinding mBinding;
    private String mRollAdId;
    @Nullable
    private ResponseAdObject mAdObject;
    /**
     * Load generation counter. refreshAdIfNeed captures the incremented value and releaseAdIfNeed
     * bumps it again, so a callback whose captured value no longer matches is ignored.
     */
    private int mAdLoadToken;
    /**
     * Checked only when a load starts; turning it off does not remove an ad already on screen.
     */
    private boolean mSupportMidRollAd = true;
    private String mAdPosIdFromString;
    private boolean mStopFullScreenEnable = false;
    private InfoStreamNewsBean mNextNewsBean;
    private boolean mSupportNextEnable = true;
    private IBaseNews mBaseNews;
    /**
     * Read at load time, both for the ad size and for the port or land segment of the position
     * key.
     */
    private int mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * First segment of the ad position key built in refreshAdIfNeed.
     */
    private String mAdPosIdFirstParagraphString = "rollAd_complete";
    private OnCustomEventListener mOnCustomEventListener;

    /**
     * The view starts GONE and becomes visible only on STATE_PLAYBACK_COMPLETED; the binding
     * inflates directly into this view.
     */
    public ComponentCompleteView2(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        mBinding = SmartInfoVpComponentCompleteViewBinding.inflate(LayoutInflater.from(context), this);
        // Gives the close button a translucent dark rounded background so it stays readable over
        // any ad.
        DrawableCreater.create(context).setSolidColor(0x99000000).setCornerRadius(12).applyTo(mBinding.btnClose);
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnReplay.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
    }

    /**
     * Requests one ad and attaches it asynchronously; it returns early with no slot id, in audit
     * or ad-free mode, when mid-roll ads are off, or before attach.
     */
    private void refreshAdIfNeed() {
        String rollAdId = this.mRollAdId;
        if (TextUtils.isEmpty(rollAdId)) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 没有广告位");
            return;
        }
        if (InfoStreamManager.isAppMarketAuditMode() || AppContext.isAdFree()) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 审核模式or免广告");
            return;
        }
        if (!mSupportMidRollAd) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 不支持广告");
            return;
        }
        if (mControlWrapper == null) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed mControlWrapper is null");
            return;
        }

        int screenWidth = DataCache.getScreenWidth(getContext());
        int width, height;
        // Portrait example with screenWidth 1080: width 972, height 972*9/16 = 546.75 truncated to
        // 546. In landscape with 1080: height 734, width 734*16/9 ≈ 1304, keeping a 16:9 box.
        if (mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            width = (int) (screenWidth * 0.9f);
            height = (int) (width * 9 / 16.0f);
        } else {
            height = (int) (screenWidth * 0.68f);
            width = (int) (height * 16 / 9.0f);
        }
        DebugLogUtil.d(TAG, "refreshAdIfNeed mScreenOrientation[%d], adView(%d,%d)", mScreenOrientation, width, height);
        // The SDK gets the size in dp, while the layer limits below use the pixel values.
        AdPosition adPosition = new AdPosition.Builder().setWidth(DeviceUtils.px2dp(getContext(), width)).setHeight(DeviceUtils.px2dp(getContext(), height)).build();
        Context context = getContext();
        final int finalWidth = width;
        final int finalHeight = height;
        // Captured by the callback; any later load or release makes it stale.
        final int loadToken = ++mAdLoadToken;
        // Yields keys like rollAd_complete_port_<cpSrc>_<from>; a missing news item gives the
        // literal "null", and a null from-string is also appended as "null" by StringBuffer.
        StringBuffer buffer = new StringBuffer().append(mAdPosIdFirstParagraphString).append("_")
                .append(mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "port" : "land").append("_")
                .append(mBaseNews != null ? mBaseNews.getCpSrc() : "null").append("_").append(mAdPosIdFromString);
        FeedAdWrapper.loadFeedAd(context, buffer.toString(), rollAdId, adPosition, new FeedAdWrapper.AdLoadCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
                super.loadAdSuccess(adViews, adDataList);
                // Only the first view and first data item are used, and either may be null.
                AdBaseView adView = CallbackUtils.getItem(adViews, 0);
                AdBaseData adData = CallbackUtils.getItem(adDataList, 0);
                DebugLogUtil.d(TAG,
                        "refreshAdIfNeed [从广告SDK获取]<END> [w:%d, h:%d] adViews:%s, adData:%s",
                        finalWidth, finalHeight, adView, adData);
                // The load may finish after the host went away or after a newer load or release;
                // nothing is attached then.
                if (loadToken != mAdLoadToken
                        || !CallbackUtils.isContextAlive(ComponentCompleteView2.this.getContext())) {
                    return;
                }
                // With logging on and an empty result, a placeholder view is shown so the layout
                // can still be checked; it then goes through the adView branch.
                if (DebugLogUtil.isLogcatEnable() && adView == null && adData == null) {
                    adView = FeedAdWrapper.createDebugAdView(context, "播放暂停广告", finalWidth, finalHeight);
                }
                // Native data takes precedence over a ready-made view when both arrive.
                if (adData != null) {
                    //走自渲染
                    //创建广告响应结果
                    AdSdkNativeAd infoStreamAdData = new AdSdkNativeAd(adData);
                    // mAdObject now owns this ad and releaseAdIfNeed destroys it.
                    ResponseAdObject adObject = new ResponseAdObject(infoStreamAdData);
                    mAdObject = adObject;

                    //对InfoStream广告数据显示进行埋点
                    infoStreamAdData.setShowedOnScreen(true);

                    //直接创建自渲染广告贴片
                    RollAdView rollAdView = new RollAdView(ComponentCompleteView2.this.getContext());
                    rollAdView.setNewsCardParams(NewsCardParams.obtain());
                    rollAdView.fillAdData(infoStreamAdData);
                    // Removal of the self-rendered ad arrives through onClickRemoved, so the
                    // overlay close button stays hidden on this path.
                    rollAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onClickRemoved() {
                            releaseAdIfNeed("onClickRemoved");
                        }
                    });
                    // Index 0 puts the ad beneath any children the container already holds;
                    // MATCH_PARENT lets it fill the layer bounded by the max size below.
                    mBinding.adViewContainer.addView(rollAdView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mBinding.adLayer.setMaxWidth(finalWidth);
                    mBinding.adLayer.setMaxHeight(finalHeight);
                    mBinding.adLayer.setBackground(null);
                    mBinding.adLayer.setVisibility(VISIBLE);
                    mBinding.btnClose.setVisibility(GONE);
                    // Counting starts only after the view is attached and the layer is visible.
                    rollAdView.startCountDown();
                } else if (adView != null) {
                    adView.setShowedOnScreen(true);
                    ResponseAdObject adObject = new ResponseAdObject(adView);
                    mAdObject = adObject;
                    // SDK views size themselves with WRAP_CONTENT inside the white layer, and the
                    // close button is shown because such a view has no removal callback of its
                    // own.
                    mBinding.adViewContainer.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mBinding.adLayer.setMaxWidth(finalWidth);
                    mBinding.adLayer.setMaxHeight(finalHeight);
                    mBinding.adLayer.setBackgroundColor(0xFFFFFFFF);
                    mBinding.adLayer.setVisibility(VISIBLE);
                    mBinding.btnClose.setVisibility(VISIBLE);
                }

            }

            @Override
            public void removeView(AdBaseView view) {
                super.removeView(view);
                releaseAdIfNeed("removeView");
            }

        });
    }

    /**
     * Next row shows only when enabled, a next item is set and the player is in the completed
     * state; it reads mControlWrapper, so attach must have run.
     */
    private void refreshNextInfo() {
        if (mSupportNextEnable && mNextNewsBean != null && mControlWrapper.getPlayState() == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            mBinding.btnNext.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setText(mNextNewsBean.getTitle());
        } else {
            mBinding.btnNext.setVisibility(GONE);
            mBinding.tvNextVTitle.setVisibility(GONE);
        }
    }

    /**
     * Visible only in full-screen mode with the option enabled; re-evaluated on each player state
     * change.
     */
    private void refreshStopFullScreenButton() {
        if (mStopFullScreenEnable && mControlWrapper.getPlayerState() == BaseVideoView.PLAYER_FULL_SCREEN) {
            mBinding.stopFullscreen.setVisibility(VISIBLE);
        } else {
            mBinding.stopFullscreen.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing removes the ad but keeps the overlay, so replay and next stay reachable.
        if (v == mBinding.btnClose) {
            releaseAdIfNeed("clickClose");
        } else if (v == mBinding.btnReplay) {
            // Replay leaves the completed state, so onPlayStateChanged then hides the overlay and
            // releases the ad.
            mControlWrapper.replay(true);
            mControlWrapper.sendMessage("click_replay", null);
        } else if (v == mBinding.btnNext) {
            // The next item travels under the key newsBean; the button is visible only while that
            // item is non-null.
            OnCustomEventListener.send(mOnCustomEventListener, "click_next_play",
                    new CustomMap().add("newsBean", mNextNewsBean));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        refreshStopFullScreenButton();
    }

    /**
     * STATE_PLAYBACK_COMPLETED shows the overlay and loads the ad; every other state hides it and
     * releases the ad, so an ad lives only while playback stays completed.
     */
    @Override
    public void onPlayStateChanged(int playState, Map<String, Object> params) {
        DebugLogUtil.d(TAG, "onPlayStateChanged: %d", playState);
        // Each entry into the completed state starts a fresh load.
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            refreshAdIfNeed();
            refreshNextInfo();
        } else {
            setVisibility(GONE);
            releaseAdIfNeed("PlayStateChanged_" + playState);
        }
    }

    @Override
    public void onControlComponentMessage(String key, Map<String, Object> params) {

    }

    /**
     * Can be called repeatedly: it always invalidates any in-flight load, hides and empties the ad
     * layer, and destroys the current ad at most once. Returns this for chaining.
     */
    public ComponentCompleteView2 releaseAdIfNeed(String callScene) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "releaseAdIfNeed callScene[%s]", callScene);
        }
        // Bumped even with no ad shown, so a load still in flight is discarded when it returns.
        mAdLoadToken++;
        mBinding.adLayer.setVisibility(GONE);
        ViewUtils2.removeAllViews(mBinding.adViewContainer);
        if (mAdObject != null) {
            mAdObject.destroy();
            mAdObject = null;
        }
        return this;
    }

    /**
     * 本组件不处理播放进度
     *
     * @param progress 当前进度
     * @param bf       当前缓冲
     */
    @Override
    public void setProgress(int progress, int bf) {

    }

    /**
     * An empty or null id makes refreshAdIfNeed skip loading; the value is read at the next load.
     */
    public ComponentCompleteView2 setRollAdId(String rollAdId) {
        mRollAdId = rollAdId;
        return this;
    }

    /**
     * Applied at once so the next row updates while the overlay is showing.
     */
    public ComponentCompleteView2 setBtnNextEnable(boolean enable) {
        mSupportNextEnable = enable;
        refreshNextInfo();
        return this;
    }

    /**
     * A null item hides the next button and title.
     */
    public ComponentCompleteView2 setNextVideoInfo(InfoStreamNewsBean nextNewsBean) {
        mNextNewsBean = nextNewsBean;
        refreshNextInfo();
        return this;
    }

    /**
     * Applied at once against the current player state.
     */
    public ComponentCompleteView2 setStopFullScreenEnable(boolean enable) {
        mStopFullScreenEnable = enable;
        refreshStopFullScreenButton();
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    public ComponentCompleteView2 setSupportMidRollAd(boolean midRollAd) {
        mSupportMidRollAd = midRollAd;
        return this;
    }

    /**
     * Last segment of the ad position key.
     */
    public ComponentCompleteView2 setAdPosIdFromString(String adPosIdFromString) {
        mAdPosIdFromString = adPosIdFromString;
        return this;
    }

    @Deprecated
    public ComponentCompleteView2 setAdHeightPercent(float percent) {
        return this;
    }

    public ComponentCompleteView2 setAdPosIdFirstParagraphString(String adPosIdFirstParagraphString) {
        mAdPosIdFirstParagraphString = adPosIdFirstParagraphString;
        return this;
    }

    /**
     * Supplies the cpSrc segment of the ad position key; null yields "null".
     */
    public ComponentCompleteView2 bindBaseNews(IBaseNews baseNews) {
        mBaseNews = baseNews;
        return this;
    }

    /**
     * Compared against SCREEN_ORIENTATION_PORTRAIT; any other value uses the landscape sizing.
     */
    public ComponentCompleteView2 setScreenOrientation(int screenOrientation) {
        mScreenOrientation = screenOrientation;
        return this;
    }

    /**
     * Receives the click_next_play event from the next button.
     */
    public void setOnCustomEventListener(OnCustomEventListener customEventListener) {
        mOnCustomEventListener = customEventListener;
    }
}
