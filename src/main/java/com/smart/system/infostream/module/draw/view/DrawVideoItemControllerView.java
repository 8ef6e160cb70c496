/*
 * A page overlay for a vertically swiped video feed item, which takes over a shared
 * VideoPlayerView while its page is selected and turns that player's callbacks into UI state. The
 * owner calls bindBaseNews to fill title, author, cover and avatar, then onPageSelected(true) to
 * give this view the player, a data source and playback, and onPageSelected(false),
 * onPause/onResume, unbindBaseNews and destroy as the page and host change. Once attached, the
 * player calls back through attach, onPlayStateChanged, onPlayerStateChanged and setProgress,
 * which drive covers, loading spinners, seek bar, time labels and the bottom ad helper. The
 * barrage ad component runs only while the view is resumed, selected, bound and the orientation
 * value is 1. Entering and leaving full-screen restyles the pause and complete views and moves the
 * barrage between the player and barrageAdsContainer.
 */
package com.smart.system.infostream.module.draw.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoDrawVideoControllerBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.DrawItemCallback;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.helper.ComponentBarrageAdView2;
import com.smart.system.infostream.module.draw.helper.DrawVideoItemBottomAdHelper2;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.newscard.VideoUrlBean;
import com.smart.system.infostream.ui.widget.InfoFrameLayout;
import com.smart.system.videoplayer.videocache.VideoUrl;
import com.smart.system.videoplayer.videocontroller.StandardVideoController;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.controller.IControlComponent;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;
import com.smart.system.videoplayer.videoplayer.player.DataSource;
import com.smart.system.videoplayer.videoplayer.player.VideoView;
import com.smart.system.videoplayer.videoplayer.util.PlayerUtils;
import com.smart.system.videoplayer.videoplayer.util.Utils;

import imageloader.ImageLoader;
import utils.DomainUtils;

import java.util.List;
import java.util.Map;

/**
 * 一个抖视频项UI
 */
public class DrawVideoItemControllerView extends InfoFrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Stored by attach(); stays null until the player attaches this component, and most handlers
     * check it for null and do nothing in that case.
     */
    private ControlWrapper mControlWrapper;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; setProgress returns early while it
     * is set, so the player's progress ticks do not fight the user's drag.
     */
    private boolean mIsDragging;
    private IBaseNews mBaseNews;
    /**
     * Position in the pager, -1 while unbound; only feeds TAG(), toString and logs.
     */
    private int mViewPager2Position = -1;
    /**
     * Value 1 unless the bound news gives another; 1 gates the bottom ad and barrage, 2 selects
     * the portrait time area and portrait loading spinner.
     */
    private int mVideoOrientation = 1;//默认竖屏
    /**
     * Main-looper handler shared with the bottom ad helper; destroy and processExitStart remove
     * every pending callback on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final DrawWidgetConfigBean mDrawWidgetConfigBean;
    /**
     * Guards the full-screen handlers so each restyling runs once per transition;
     * handleStartFullScreen returns if it is already true, handleStopFullScreen if it is false.
     */
    private boolean mIsFullscreenMode = false;//是否全屏展示
    /**
     * Set by onPageSelected and read by onPause, onResume and the barrage rule.
     */
    private boolean mIsPageSelected = false;
    /**
     * Starts true so the first onPause takes effect; onPause and onResume act only when this flag
     * actually changes, so repeated calls are ignored.
     */
    private boolean mOnResumed = true;
    /**
     * True between bindBaseNews and unbindBaseNews; when false the barrage is both stopped and
     * reset.
     */
    private boolean mIsBindBaseNews = false;


    private SmartInfoDrawVideoControllerBinding mBinding;
    /**
     * Shared player handed in by onPageSelected; null before the first call, and the full-screen
     * handlers use it without a null check, so they expect onPageSelected to have run.
     */
    private VideoPlayerView mVideoPlayerView;

    private final DrawVideoItemBottomAdHelper2 mBottomAdHelper;
    private final ComponentBarrageAdView2 mBarrageAdComponent;
    /**
     * Views faded to alpha 0 by processExitStart and processEnterStart and handed out through
     * getOtherViews.
     */
    private List<View> mOtherViews;//底部信息视图，除视频渲染区域和广告外的其他视图

    /**
     * Optional; onClick checks it for null before forwarding a related-button click.
     */
    private DrawItemCallback mDrawItemCallback;

    /**
     * Builds the fixed parts of the UI from the config; per-item content comes later through
     * bindBaseNews.
     */
    public DrawVideoItemControllerView(@NonNull Context context, DrawWidgetConfigBean drawWidgetConfigBean) {
        super(context);
        this.mDrawWidgetConfigBean = drawWidgetConfigBean;
        // Inflating with this view as parent attaches the layout's children directly to it.
        mBinding = SmartInfoDrawVideoControllerBinding.inflate(LayoutInflater.from(getContext()), this);
        mBinding.seekBar.setOnSeekBarChangeListener(this);

        //底部面板
        DrawableCreater.create(context).setGradientColors(new int[]{0x00000000, 0x80000000,}).setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM).applyTo(mBinding.bottomPanel);
        // The helper gets this view and the shared handler, so its posted work is cleared together
        // with this view's in destroy and processExitStart.
        mBottomAdHelper = new DrawVideoItemBottomAdHelper2(context, this, mHandler,drawWidgetConfigBean);
        mBarrageAdComponent = new ComponentBarrageAdView2(context,drawWidgetConfigBean);
        mBarrageAdComponent.setViewExpectedIndex(100);

        //全屏
        OnCustomClickListener onCustomClickListener = new OnCustomClickListener(this);
        // One listener serves the full-screen button, the related button and the whole view;
        // onClick tells them apart by comparing the clicked view.
        mBinding.btnFullScreen.setOnClickListener(onCustomClickListener);
        setOnClickListener(onCustomClickListener);

        // The related button is shown and clickable only when the config supports related news;
        // otherwise it is GONE.
        if(drawWidgetConfigBean.isSupportRelatedNews()){
            mBinding.btnRelated.setVisibility(VISIBLE);
            mBinding.btnRelated.setOnClickListener(onCustomClickListener);
            DrawableCreater.create(context).setSolidColor(0x1AFFFFFF).applyTo(mBinding.btnRelated);
        }else{
            mBinding.btnRelated.setVisibility(GONE);
        }

        // These three views are faded together during enter and exit transitions.
        mOtherViews = CallbackUtils.asList(mBinding.area1, mBinding.titlePanel, mBinding.seekBar);

        // The debug button, which dumps this view's tree to the log, appears only when logcat
        // output is enabled.
        if (DebugLogUtil.isLogcatEnable()) {
            mBinding.btnUiDebug.setVisibility(VISIBLE);
            mBinding.btnUiDebug.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils2.printViewsTree(TAG(), DrawVideoItemControllerView.this);
                }
            });
        }

        //长按快进
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DebugLogUtil.d(TAG(), "onLongClick");
                if (mControlWrapper != null) {
                    // If the controller accepts fast-forward, the parent is told not to intercept
                    // the following touches so the pager does not steal the held finger;
                    // onTouchEvent ends fast-forward on ACTION_UP or ACTION_CANCEL. Returning
                    // false when no controller is attached or it refuses lets the long press go
                    // unconsumed.
                    if (mControlWrapper.startFastForward()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Stops both ad components and drops every callback queued on the shared handler.
     */
    public void destroy() {
        mBarrageAdComponent.destroy();
        mBottomAdHelper.destroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Orientation value 1 puts the player at index 0 of the landscape container, beneath that
     * container's other children; any other value appends it to the portrait container. Both fill
     * their container.
     */
    private void addViewPlayerView(VideoView videoView, IBaseNews baseNews) {
        int videoOrientation = InfoNewsUtils.getVideoOrientation(baseNews, 1);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (videoOrientation == 1) {
            mBinding.videoPlayerContainerLandscape.addView(videoView, 0, lp);
        } else {
            mBinding.videoPlayerContainerPortrait.addView(videoView, lp);
        }
    }

    /**
     * 进入全屏效果
     */
    private void handleStartFullScreen() {
        // Does nothing when no controller is attached or full-screen is already on.
        if (mControlWrapper == null) {
            return;
        }

        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "handleStartFullScreen mIsFullscreenMode[%s], playState[%s]",
                    mIsFullscreenMode,
                    Utils.playState2str(mControlWrapper.getPlayState()));
        }

        if (mIsFullscreenMode) {
            return;
        }

        // The flag is set before the controller toggles full-screen, so any further call returns
        // early.
        mIsFullscreenMode = true;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);

        //展示完成视图、暂停按钮等
        VideoPlayerView videoPlayerView = mVideoPlayerView;
        // For landscape, leftover ads in the complete and pause views are released and ads take
        // 68% of height; the complete view gets a button to leave full-screen and no next button.
        videoPlayerView.getCompleteView().releaseAdIfNeed("startFullScreen")
                .setStopFullScreenEnable(true)
                .setBtnNextEnable(false)
                .setAdHeightPercent(0.68f)
                .setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);

        videoPlayerView.getPauseView().releaseAdIfNeed("startFullScreen")
                .setAdHeightPercent(0.68f)
                .setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);

        // The VOD controls and title view are added only in full-screen; handleStopFullScreen
        // removes them again.
        videoPlayerView.addControlComponent(true, videoPlayerView.getVodControlView().setStickyOnTopEnable(false),
                videoPlayerView.getTitleView());
        StandardVideoController standardVideoController = videoPlayerView.getStandardVideoController();
        // In full-screen a single tap shows or hides controls, where portrait mode uses single tap
        // to toggle play.
        standardVideoController.setSingleTapAction(StandardVideoController.SINGLE_TAP_TOGGLE_SHOW);
        standardVideoController.setLongPressFastForwardEnabled(true);
        ComponentBarrageAdView2 barrageAdView = mBarrageAdComponent;
        // The barrage is stopped and reset before restyling, so no lane content from portrait
        // layout survives; it gets 2 lanes, 24dp top padding and style 2.
        barrageAdView.stop();
        barrageAdView.reset();
        barrageAdView.setLaneNum(2);
        barrageAdView.setLandscapeScreenMode(true);
        barrageAdView.setLaneViewPadding(0, ViewUtils2.dp2px(getContext(), 24), 0, 0);
        barrageAdView.setLayoutStyle(2);
        // Detached from barrageAdsContainer and re-registered with the controller so it lies over
        // the full-screen player with match-parent params.
        ViewUtils2.removeFromParent(barrageAdView);
        standardVideoController.removeControlComponent(barrageAdView);
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barrageAdView.setLayoutParams(lp);
        standardVideoController.addControlComponent(barrageAdView, false, true);
        // Restarted only in a play state the barrage accepts; notifyBarrageAdWhenStateChanged
        // still applies the resumed, selected, bound and orientation rule.
        if (ComponentBarrageAdView2.canStartInPlayStates(mControlWrapper.getPlayState())) {
            notifyBarrageAdWhenStateChanged("screen port->land");
        }
    }

    /**
     * 退出全屏效果
     */
    private void handleStopFullScreen(String reason) {
        // Undoes handleStartFullScreen; does nothing when no controller is attached or full-screen
        // is already off.
        if (mControlWrapper == null) {
            return;
        }

        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "handleStopFullScreen mIsFullscreenMode[%s], playState[%s]",
                    mIsFullscreenMode,
                    Utils.playState2str(mControlWrapper.getPlayState()));
        }

        if (!mIsFullscreenMode) {
            return;
        }

        mIsFullscreenMode = false;

        VideoPlayerView videoPlayerView = mVideoPlayerView;
        // Portrait settings: ads at 90% of height, no leave-full-screen button, no next button.
        videoPlayerView.getCompleteView().setStopFullScreenEnable(false)
                .releaseAdIfNeed("stopFullScreen")
                .setAdHeightPercent(0.90f)
                .setBtnNextEnable(false)
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        videoPlayerView.getPauseView().releaseAdIfNeed("stopFullScreen")
                .setAdHeightPercent(0.90f)
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // Removes the components that only full-screen shows.
        videoPlayerView.removeControlComponents(videoPlayerView.getVodControlView(), videoPlayerView.getTitleView());
        StandardVideoController standardVideoController = videoPlayerView.getStandardVideoController();
        // Back in portrait a single tap toggles play and pause.
        standardVideoController.setSingleTapAction(StandardVideoController.SINGLE_TAP_TOGGLE_PLAY);
        standardVideoController.setLongPressFastForwardEnabled(true);
        ComponentBarrageAdView2 barrageAdView = mBarrageAdComponent;
        barrageAdView.stop();
        barrageAdView.reset();
        // Same lane count, padding and style that bindBaseNews applies for orientation value 1.
        barrageAdView.setLaneNum(3);
        barrageAdView.setLandscapeScreenMode(false);
        barrageAdView.setLaneViewPadding(0, 0, 0, 0);
        barrageAdView.setLayoutStyle(1);
        standardVideoController.removeControlComponent(barrageAdView);
        standardVideoController.addControlComponent(barrageAdView, true, true);

        // The barrage stays registered with the controller, but its view is moved back into
        // barrageAdsContainer.
        ViewUtils2.removeFromParent(barrageAdView);
        // The layout params place the barrage below the status bar, and lower still when a back
        // button is shown.
        mBinding.barrageAdsContainer.addView(barrageAdView, barrageLayoutParams());
        if (ComponentBarrageAdView2.canStartInPlayStates(
                mControlWrapper.getPlayState())) {
            notifyBarrageAdWhenStateChanged("screen land->port");
        }
    }

    /**
     * False while no controller is attached.
     */
    private boolean isInPlaybackState() {
        if (mControlWrapper != null) {
            return mControlWrapper.isInPlaybackState();
        } else {
            return false;
        }
    }

    /**
     * Starts the barrage only when all four conditions hold, otherwise stops it; for example
     * onPause clears mOnResumed, so the call that follows stops it. The reason string is passed to
     * start and to the log.
     */
    private void notifyBarrageAdWhenStateChanged(String reason) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "notifyBarrageAdWhenStateChanged " +
                    "callScene[%s], mOnResumed[%s], mIsPageSelected[%s], mIsBindBaseNews[%s], mVideoOrientation[%s]",
                    reason, mOnResumed, mIsPageSelected, mIsBindBaseNews, mVideoOrientation);
        }
        if (mOnResumed && mIsPageSelected && mIsBindBaseNews && mVideoOrientation == 1) {
            mBarrageAdComponent.start(reason);
        } else {
            mBarrageAdComponent.stop();
        }

        // When no news is bound the barrage is also reset, so nothing from the previous item stays
        // on screen.
        if (!mIsBindBaseNews) {
            mBarrageAdComponent.reset();
        }
    }

    /**
     * 绑定数据
     */
    @SuppressLint("SetTextI18n")
    public void bindBaseNews(IBaseNews baseNews, int position) {
        // Stores position and news; this fills the UI but does not start playback, which
        // onPageSelected does.
        this.mViewPager2Position = position;
        this.mBaseNews = baseNews;

        // 默认竖屏视频
        Integer videoOrientation = baseNews.getVideoOrientation();
        // A null orientation becomes 1; a news item reporting 2 keeps 2.
        mVideoOrientation = videoOrientation != null ? videoOrientation : 1;
        // Lets the barrage start on the next notify; bindBaseNews itself does not call
        // notifyBarrageAdWhenStateChanged.
        mIsBindBaseNews = true;

        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "bindBaseNews position[%d], videoOrientation[%d] %s, VThumbUrl:%s, VideoUrl:%s",
                    position, mVideoOrientation, baseNews.getTitle(), baseNews.getVThumbUrl(), baseNews.getVideoUrl());
        }

        String title = baseNews.getTitle();
        if (DebugLogUtil.isLogcatEnable()) {
            // With logging on, the title shows its position, for example position 3 gives "3_"
            // before the title.
            title = position + "_" + title;
        }
        mBinding.tvTitle.updateForRecyclerView(title, 0, 0);

        //作者
        mBinding.tvAuthor.setText(baseNews.getAuthor());

        //封面图
        if (mVideoOrientation == 1) {
            // Orientation value 1 shows the landscape panel and loads the cover there, clearing
            // the portrait cover; other values hide the panel with INVISIBLE, which keeps its
            // layout space, and load the portrait cover.
            mBinding.landscapeVpPanel.setVisibility(VISIBLE);
            mBinding.thumbPortrait.setImageDrawable(null);
            ImageLoader.with(getContext()).load(baseNews.getVThumbUrl()).into(mBinding.thumbLandscape);
        } else {
            mBinding.landscapeVpPanel.setVisibility(INVISIBLE);
            mBinding.thumbLandscape.setImageDrawable(null);
            ImageLoader.with(getContext()).load(baseNews.getVThumbUrl()).into(mBinding.thumbPortrait);
        }

        //作者头像
        if (!TextUtils.isEmpty(baseNews.getAuthorIconUrl())) {
            // The avatar view is shown only when the news has an icon URL.
            mBinding.comBoxAvatar.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).load(baseNews.getAuthorIconUrl()).into(mBinding.comBoxAvatar);
        } else {
            mBinding.comBoxAvatar.setVisibility(GONE);
        }

        //弹幕广告
        ComponentBarrageAdView2 barrageAdView = mBarrageAdComponent;
        // The barrage is bound to the news for every orientation, but only orientation value 1
        // styles it and places it in barrageAdsContainer.
        barrageAdView.bindBaseNews(baseNews);
        if (mVideoOrientation == 1) {//竖屏渲染
            barrageAdView.setLandscapeScreenMode(false);
            barrageAdView.setLaneNum(3);
            barrageAdView.setLaneViewPadding(0, 0, 0, 0);
            barrageAdView.setLayoutStyle(1);
            barrageAdView.reset();
            // Added only if not already a child; it is removed from any other parent first, since
            // Android refuses to add a view that still has a parent.
            if (mBinding.barrageAdsContainer.indexOfChild(barrageAdView) == -1) {
                ViewUtils2.removeFromParent(barrageAdView);
                mBinding.barrageAdsContainer.addView(barrageAdView, barrageLayoutParams());
            }
        } else {//横屏渲染
            // For other orientations the container is emptied so no barrage shows.
            mBinding.barrageAdsContainer.removeAllViews();
        }
        //底部广告View
        mBottomAdHelper.bindBaseNews(baseNews);
        // Reset after binding so the bottom ad begins from a clean state for the new item.
        mBottomAdHelper.reset("bindBaseNews");
    }

    /**
     * Returns true only when the player is full-screen, after asking the controller to leave it;
     * the context must be an Activity for the cast.
     */
    public boolean onBackPressed() {
        BaseVideoView videoPlayerView = mVideoPlayerView;
        if (videoPlayerView != null) {
            if (videoPlayerView.isFullScreen()) {
                DebugLogUtil.d(TAG(), "onBackPressed 退出横屏");
                toggleFullScreen((Activity) getContext());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        DebugLogUtil.d(TAG(), "onClick v[%s]", v);
        // Full-screen click: the statistic is sent even if handleStartFullScreen returned early.
        if (v == mBinding.btnFullScreen) {
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG(), "点击全屏");
            }
            handleStartFullScreen();
            SmartInfoStatsUtils.full_video_land_click(mVideoOrientation,
                    mDrawWidgetConfigBean.getFrom(),
                    mBaseNews, null);
        } else if (mBinding.btnRelated == v) {
            // Related click is forwarded to the callback if one is set, and counted either way.
            DrawItemCallback drawItemCallback = this.mDrawItemCallback;
            if(drawItemCallback != null){
                drawItemCallback.onClickRelated(mBaseNews);
            }
            SmartInfoStatsUtils.full_video_related_btn_click(mVideoOrientation,
                    mDrawWidgetConfigBean.getFrom(),
                    mBaseNews, null);
        } else if (v == this) {
            // A tap anywhere on the item toggles play and pause through the controller.
            ControlWrapper controlWrapper = this.mControlWrapper;
            if(controlWrapper != null){
                controlWrapper.togglePlay();
            }
        }
    }

    @Override
    public void onControlComponentMessage(String message, Map<String, Object> extra) {
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG(), "onControlComponentMessage message[%s] extra[%s]", message, extra);
        }

        // Only "click_replay" is handled: the bottom ad restarts on replay unless the player is
        // full-screen.
        if ("click_replay".equals(message)) {
            if (mControlWrapper != null) {
                if (!mControlWrapper.isFullScreen()) {
                    mBottomAdHelper.start("replay", true);
                }
            }
        }
    }

    @Override
    public void onFastForwardChanged(boolean fastForward, float speed) {

        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG(), "onFastForwardChanged[%s], speed:%.2f", fastForward, speed);
        }

        // In full-screen the player shows its own fast-forward indicator; otherwise the indicator
        // is moved into fastForwardContainer, which is emptied first so it holds just that one
        // child, and hidden again when fast-forward ends.
        VideoPlayerView videoPlayerView = mVideoPlayerView;
        if (videoPlayerView != null) {
            FastForwardView fastForwardView = videoPlayerView.getFastForwardView();
            if (videoPlayerView.isFullScreen()) {
                if (fastForward) {
                    videoPlayerView.addFastForwardView();
                } else {
                    videoPlayerView.removeFastForwardView();
                }
            } else {
                if (fastForward) {
                    ViewUtils2.removeFromParent(fastForwardView);
                    ViewUtils2.removeAllViews(mBinding.fastForwardContainer);
                    mBinding.fastForwardContainer.addView(fastForwardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mBinding.fastForwardContainer.setVisibility(VISIBLE);
                    fastForwardView.setVisibility(VISIBLE);
                } else {
                    mBinding.fastForwardContainer.setVisibility(GONE);
                    ViewUtils2.removeFromParent(fastForwardView);
                    fastForwardView.setVisibility(GONE);
                }
            }
        }
    }

    /*
     * 页面选中时接管播放器并开始播放，取消选中时释放或暂停播放器
     */
    public void onPageSelected(boolean selected, VideoPlayerView videoPlayerView, IBaseNews baseNews, int from, int fromPosition, int toPosition) {
        // Selecting gives this page the shared player and starts or resumes it; deselecting
        // releases or pauses it and unhooks this page's components.
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "pageSelected selected[%b], fromPosition[%d]-->toPosition[%d], isEnterVideoPlayer[%s] %s", selected, fromPosition, toPosition, videoPlayerView.isEnterVideoPlayer(), baseNews != null ? baseNews.getTitle() : null);
        }

        // With no news nothing is stored, so neither the player reference nor the selection flag
        // changes.
        if (baseNews == null) {
            return;
        }

        // Read from the news with default 1, separately from mVideoOrientation, which bindBaseNews
        // set.
        int videoOrientation = InfoNewsUtils.getVideoOrientation(baseNews, 1);
        this.mVideoPlayerView = videoPlayerView;
        this.mIsPageSelected = selected;

        if (selected) {
            // When isEnterVideoPlayer is false the player is released and given a fresh data
            // source and started; when true its current source is kept and it is resumed instead.
            if (!videoPlayerView.isEnterVideoPlayer()) {
                videoPlayerView.release();
            }
            // Detached from its previous page's container before addViewPlayerView adds it here.
            Utils.removeViewFormParent(videoPlayerView);
            if (!videoPlayerView.isEnterVideoPlayer()) {
                VideoUrlBean videoUrlBean = baseNews.getRealVideoUrl();
                String videoUrlSrc = videoUrlBean.getVideoUrlSource();
                // The source URL is turned into a play URL whose type decides below whether cache
                // headers are needed.
                VideoUrl videoUrl = InfoNewsUtils.getVideoPlayUrl(videoUrlSrc);
                String playUrl = videoUrl.getUrl();

                // For example a config from of "feed" gives "feed_drawVideo" for both stat maps.
                String drawVideoFrom = mDrawWidgetConfigBean.getFrom() + "_drawVideo";
                // Extras carry the content source, the domain of the source URL, stat parameters
                // and the pager positions.
                DataSource dataSource = DataSource.obtain()
                        .setUrl(playUrl, videoUrlSrc)
                        .setTag(baseNews)
                        .setExtras(new CustomMap()
                                .add("cpSrc", baseNews.getCpSrc())
                                .add("domainFromUrl", DomainUtils.extractDomain(videoUrlBean.getVideoUrlSource()))
                                .add("videoPlayerStatExtraParams", DataMap.create()
                                        .add("cpSrc", baseNews.getCpSrc())
                                        .add("videoUrlType", videoUrl.getUrlType())
                                        .add("from", drawVideoFrom)
                                )
                                .add("fromPosition", fromPosition)
                                .add("toPosition", toPosition)
                                .add("adapterPosition", from)
                                .add("pageScene","drawVideo")
                        );
                // Only "proxyUrl" sources get a header, holding the stat parameters as JSON
                // wrapped in '>' and '<'.
                if ("proxyUrl".equals(videoUrl.getUrlType())) {
                    CustomArrayMap<String, String> headers = new CustomArrayMap<>();
                    CustomArrayMap<String, String> videoCacheStatParams = new CustomArrayMap<String, String>()
                            .add("cpSrc", baseNews.getCpSrc())
                            .add("from", drawVideoFrom);
                    headers.set("videoCacheStatParams", ">" + JsonUtils.toJson(videoCacheStatParams) + "<");
                    dataSource.setHeaders(headers);
                }
                videoPlayerView.setDataSource(dataSource);
            }
            videoPlayerView.getTitleView().setTitle(baseNews.getTitle());

            // Registers this view as the main control component and, for orientation value 1 only,
            // the barrage; both are replaced on every selection.
            videoPlayerView.replaceControlComponent("mainControlComponent", this, true, true);
            if (videoOrientation == 1) {
                videoPlayerView.replaceControlComponent("compBarrageAd", mBarrageAdComponent, true, true);
            }
            videoPlayerView.bindBaseNews(baseNews);
            // Clears ads left in the pause and complete views by the previous page and disables
            // next and leave-full-screen buttons.
            videoPlayerView.getPauseView().releaseAdIfNeed("PageSelected");

            videoPlayerView.getCompleteView().releaseAdIfNeed("PageSelected")
                    .setBtnNextEnable(false)
                    .setStopFullScreenEnable(false);

            addViewPlayerView(videoPlayerView, baseNews);

            if (!videoPlayerView.isEnterVideoPlayer()) {
                // A fresh start also pings the report URL with "&fake=1" appended, when one
                // exists; the callback only logs the result.
                videoPlayerView.start();

                VideoUrlBean videoUrlBean = baseNews.getRealVideoUrl();
                if (!TextUtils.isEmpty(videoUrlBean.getReportUrl())) {
                    String reportViewUrl = videoUrlBean.getReportUrl() + "&fake=1";
                    ServiceUtils.checkUrl(reportViewUrl, new Consumer<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            DebugLogUtil.d(TAG(), "给服务端上报视频播放", baseNews.getTitle(), reportViewUrl, aBoolean);
                        }
                    });
                }
            } else {
                videoPlayerView.resume();
            }

            // The bottom ad starts only when a controller is attached, the play state is not
            // STATE_PLAYBACK_COMPLETED and the orientation is 1.
            if (mControlWrapper != null) {
                if (mControlWrapper.getPlayState() != BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    if (mVideoOrientation == 1) {
                        mBottomAdHelper.start("PageSelected", false);
                    }
                }
            }

            // mIsPageSelected is now true, so the barrage may start if resumed, bound and
            // orientation is 1.
            notifyBarrageAdWhenStateChanged("pageSelected");

            // The related-button exposure is counted on every selection, whether or not the button
            // is visible.
            SmartInfoStatsUtils.full_video_related_btn_exp(mVideoOrientation,
                    mDrawWidgetConfigBean.getFrom(),
                    mBaseNews, null);
        } else {
            // A freshly played video is released; an entered one is paused only if it is playing,
            // marked with resumeVideoWhenBackVideoDetail and paused with roll ads disabled.
            if (!videoPlayerView.isEnterVideoPlayer()) {
                videoPlayerView.release();
            } else {
                if (videoPlayerView.isInPlaybackState()) {
                    //返回上一页，恢复滚动之前的播放状态
                    videoPlayerView.putExtras("resumeVideoWhenBackVideoDetail", Boolean.TRUE);
                    videoPlayerView.pause(new CustomMap().add("disableRollAd", Boolean.TRUE));
                }
            }
            Utils.removeViewFormParent(videoPlayerView);

            // Removing the barrage mirrors the orientation check used when it was added.
            videoPlayerView.removeControlComponent("mainControlComponent", this);
            if (videoOrientation == 1) {
                videoPlayerView.removeControlComponent("compBarrageAd", mBarrageAdComponent);
            }
            videoPlayerView.getPauseView().releaseAdIfNeed("pageUnSelected");

            videoPlayerView.getCompleteView().releaseAdIfNeed("pageUnSelected")
                    .setBtnNextEnable(false)
                    .setStopFullScreenEnable(false);

            // mIsPageSelected is already false here, so this stops the barrage.
            notifyBarrageAdWhenStateChanged("pageUnSelected");

            mBottomAdHelper.pause("PageUnselected");
        }
    }

    /**
     * Only the first call after a resume acts; the bottom ad pauses only for a selected page,
     * outside full-screen, with orientation value 1.
     */
    public void onPause() {
        if (mOnResumed) {
            mOnResumed = false;
            DebugLogUtil.d(TAG(), "onPause mIsPageSelected[%s]", mIsPageSelected);
            if (mIsPageSelected) {
                if (mControlWrapper != null) {
                    if (!mControlWrapper.isFullScreen()) {
                        if (mVideoOrientation == 1) {
                            mBottomAdHelper.pause("onPause");
                        }
                    }
                }
            }
            notifyBarrageAdWhenStateChanged("onPause");
        }
    }

    /**
     * Mirror of onPause: only the first call after a pause acts, with the same conditions for
     * restarting the bottom ad.
     */
    public void onResume() {
        if (!mOnResumed) {
            mOnResumed = true;
            DebugLogUtil.d(TAG(), "onResume mIsPageSelected[%s]", mIsPageSelected);
            if (mIsPageSelected) {
                if (mControlWrapper != null) {
                    if (!mControlWrapper.isFullScreen()) {
                        if (mVideoOrientation == 1) {
                            mBottomAdHelper.start("onResume", false);
                        }
                    }
                }
            }
            notifyBarrageAdWhenStateChanged("onResume");
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

        // The wrapper the player attaches is used for all playback commands from this view.
        this.mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState, Map<String, Object> extra) {
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG(), "onPlayStateChanged [%s], extras:%s", Utils.playState2str(playState), extra);
        }

        // The time views show only while paused; orientation value 1 passes this to the bottom ad,
        // value 2 toggles the portrait time area between VISIBLE and INVISIBLE, and any other
        // value keeps it GONE.
        boolean timeViewVisible = playState == BaseVideoView.STATE_PAUSED;
        if (mVideoOrientation == 1) {
            mBottomAdHelper.handleOnVisibilityChanged(timeViewVisible, null);
        }

        if (mVideoOrientation == 2) {
            mBinding.portraitPlayTimeArea.setVisibility(timeViewVisible ? VISIBLE : INVISIBLE);
        } else {
            mBinding.portraitPlayTimeArea.setVisibility(GONE);
        }
        // The bottom ad helper sees every play state, whatever the orientation.
        mBottomAdHelper.handleOnPlayStateChanged(playState);

        // Completion disables the seek bar; setProgress turns it back on once a positive duration
        // arrives.
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            mBinding.seekBar.setEnabled(false);
        }

        // This check runs after the STATE_PLAYBACK_COMPLETED check, so a state that is also a
        // playback state re-enables the seek bar.
        if (isInPlaybackState()) {
            mBinding.seekBar.setEnabled(true);
        }

        // 按播放状态切换封面图
        switch (playState) {
            // Covers hide on error, playing and paused and show on idle; other states leave them
            // as they were.
            case BaseVideoView.STATE_ERROR:
                mBinding.thumbLandscape.setVisibility(GONE);
                mBinding.thumbPortrait.setVisibility(GONE);
                break;
            case BaseVideoView.STATE_IDLE:
                mBinding.thumbLandscape.setVisibility(VISIBLE);
                mBinding.thumbPortrait.setVisibility(VISIBLE);
                break;
            case BaseVideoView.STATE_PLAYING:
                mBinding.thumbLandscape.setVisibility(GONE);
                mBinding.thumbPortrait.setVisibility(GONE);
                break;
            case BaseVideoView.STATE_PAUSED:
                mBinding.thumbLandscape.setVisibility(GONE);
                mBinding.thumbPortrait.setVisibility(GONE);
                break;
        }

        // The spinner shows only while preparing, in the portrait area for value 2 and the
        // landscape area otherwise.
        if (mVideoOrientation == 2) {
            mBinding.loadingLandscape.setVisibility(GONE);
            mBinding.loadingPortrait.setVisibility(playState == BaseVideoView.STATE_PREPARING ? VISIBLE : GONE);
        } else {
            mBinding.loadingPortrait.setVisibility(GONE);
            mBinding.loadingLandscape.setVisibility(playState == BaseVideoView.STATE_PREPARING ? VISIBLE : GONE);
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "onPlayerStateChanged [%s]", Utils.playerState2str(playerState));
        }
        // PLAYER_NORMAL runs handleStopFullScreen after the current dispatch via post; repeated
        // NORMAL states are harmless because the handler returns when full-screen is already off.
        if (playerState == BaseVideoView.PLAYER_NORMAL) {
            post(new Runnable() {
                @Override
                public void run() {
                    handleStopFullScreen("PlayerStateChanged");
                }
            });
        }
        mBottomAdHelper.handleOnPlayerStateChanged(playerState);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while the user drags or no controller is attached.
        if (mIsDragging || mControlWrapper == null) {
            return;
        }

        String totalTimeStr = PlayerUtils.stringForTime(duration);
        String curPlayTimeStr = PlayerUtils.stringForTime(position);
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG(), "setProgress position[%s]/duration[%s] curPlayTimeStr[%s]/totalTimeStr[%s]", position, duration, curPlayTimeStr, totalTimeStr);
        }

        mBinding.tvTotalTime.setTextWithoutLayout(totalTimeStr);
        mBinding.tvCurPlayTime.setTextWithoutLayout(curPlayTimeStr);

        mBinding.tvTotalTime2.setTextWithoutLayout(totalTimeStr);
        mBinding.tvCurPlayTime2.setTextWithoutLayout(curPlayTimeStr);

        if (duration > 0) {
            mBinding.seekBar.setEnabled(true);
            // Multiplying by 1.0 forces floating division; with duration 60000, position 15000 and
            // a max of 1000 the thumb goes to 250, where integer division would give 0.
            int pos = (int) (1.0 * position / duration * mBinding.seekBar.getMax());
            mBinding.seekBar.setProgress(pos);
        } else {
            mBinding.seekBar.setEnabled(false);
        }

        int percent = mControlWrapper.getBufferedPercentage();
        // At 95% or more the buffer bar fills to max; below that it is percent times 10, so 40%
        // gives 400.
        if (percent >= 95) {
            mBinding.seekBar.setSecondaryProgress(mBinding.seekBar.getMax());
        } else {
            mBinding.seekBar.setSecondaryProgress(percent * 10);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Always reports the component as showing.
     */
    public boolean isShowing() {
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "onProgressChanged progress:%s, fromUser:%s", progress, fromUser);
        }
        // Only user drags update the time labels; programmatic setProgress calls are ignored here.
        if (!fromUser) {
            return;
        }

        if (mControlWrapper != null) {
            long duration = mControlWrapper.getDuration();
            // Live preview only, no seek: duration 60000 ms at progress 250 of max 1000 shows
            // 15000 ms; the seek happens in onStopTrackingTouch.
            long newPosition = (long) ((float) (duration * progress) / mBinding.seekBar.getMax());
            String curPlayTimeStr = PlayerUtils.stringForTime((int) newPosition);
            mBinding.tvCurPlayTime.setTextWithoutLayout(curPlayTimeStr);
            mBinding.tvCurPlayTime2.setTextWithoutLayout(curPlayTimeStr);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        DebugLogUtil.d(TAG(), "onStartTrackingTouch");
        // Progress ticks and the controls' auto-hide stop so neither moves or hides the bar during
        // the drag.
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut(TAG() + "onStartTrackingTouch");
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mControlWrapper == null) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        int seekBarProgress = seekBar.getProgress();
        int seekBarMax = mBinding.seekBar.getMax();
        // Same mapping as the preview: progress 500 of max 1000 on a 60000 ms video seeks to 30000
        // ms.
        long newPosition = (long) ((float) (seekBarProgress * duration) / seekBarMax);
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "onStopTrackingTouch 播放位置从%d拖到%d seekBarProgress[%d], seekBarMax[%s]", duration, newPosition, seekBarProgress, seekBarMax);
        }
        mControlWrapper.seekTo(newPosition);
        // Cleared after the seek so setProgress resumes updating from the new position.
        mIsDragging = false;

        // 跳转后设置进度更新可用
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut(TAG() + "_onStopTrackingTouch");
        // The player is resumed only if the play state is STATE_PAUSED after the seek.
        if (mControlWrapper.getPlayState() == BaseVideoView.STATE_PAUSED) {
            mControlWrapper.resume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting or cancelling the touch ends any fast-forward the long press started; super
        // still handles the event so click and long-click detection keep working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mControlWrapper != null) {
                    mControlWrapper.stopFastForward();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * For example hash 1a2b at position 3 gives "VideoControllerView@1a2b-3"; an unbound view ends
     * in "-1".
     */
    public String TAG() {
        String pos = "" + mViewPager2Position;
        return "VideoControllerView@" + Integer.toHexString(hashCode()) + "-" + pos;
    }

    /**
     * Does nothing when no controller is attached.
     */
    void toggleFullScreen(Activity activity) {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }


    @Override
    public String toString() {
        return "DrawVideoItemControllerView{" +
                Integer.toHexString(hashCode()) +
                " title=" + (mBaseNews != null ? mBaseNews.getTitle() : "null") +
                ", mViewPager2Position=" + mViewPager2Position +
                "} " + super.toString();
    }

    /**
     * Prepares the exit transition: removes the bottom ad, resets its container to GONE, drops
     * queued callbacks, stops and clears the barrage and fades the info views to 0.
     */
    public void processExitStart() {
        DebugLogUtil.d(TAG(), "processExitStart");
        mBottomAdHelper.removeAdView();
        UiUtils.resetViewProperties(mBinding.adViewContainer, GONE, 1f, 0f, 0f);
        mHandler.removeCallbacksAndMessages(null);

        ComponentBarrageAdView2 barrageAdView = mBarrageAdComponent;
        barrageAdView.stop();
        barrageAdView.reset();
        for (View view : mOtherViews) {
            view.setAlpha(0f);
        }
    }

    /**
     * Prepares the enter transition: the title panel is made visible, the landscape player
     * container is offset by the given amount and the info views start at alpha 0.
     */
    public void processEnterStart(int videoPlayerContainerTranslationY) {
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG(), "processEnterStart videoPlayerContainerTranslationY[%d]", videoPlayerContainerTranslationY);
        }
        UiUtils.resetViewProperties(getTitlePanel(), View.VISIBLE, 0, 0, 0);

        getVideoPlayerContainerLandscape().setTranslationY(videoPlayerContainerTranslationY);

        for (View view : mOtherViews) {
            view.setAlpha(0f);
        }
    }

    /**
     * Returns the view to its unbound defaults and clears images and their pending loads.
     */
    public void unbindBaseNews() {
        ComponentBarrageAdView2 barrageAdView = mBarrageAdComponent;

        int viewPager2Position = mViewPager2Position;
        // The orientation is read before the reset below so the barrage cleanup matches how the
        // item was bound.
        int videoOrientation = mVideoOrientation;
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG(), "unbindBaseNews position[%d], videoOrientation[%d] %s", viewPager2Position, videoOrientation, mBaseNews != null ? mBaseNews.getTitle() : "baseNewsIsNull");
        }

        mViewPager2Position = -1;
        mBaseNews = null;
        mVideoOrientation = 1;
        mIsBindBaseNews = false;
        mBinding.thumbLandscape.setImageDrawable(null);
        mBinding.thumbPortrait.setImageDrawable(null);
        mBinding.comBoxAvatar.setImageDrawable(null);
        ImageLoader.with(getContext()).clear(mBinding.thumbLandscape);
        ImageLoader.with(getContext()).clear(mBinding.thumbPortrait);
        ImageLoader.with(getContext()).clear(mBinding.comBoxAvatar);
        // Only orientation value 1 placed the barrage in the container, so only then is it removed
        // and reset.
        if (videoOrientation == 1) {
            mBinding.barrageAdsContainer.removeAllViews();
            barrageAdView.reset();
        }
        mBottomAdHelper.reset("unbindBaseNews");
    }

    public boolean isPageSelected() {
        return mIsPageSelected;
    }

    public List<View> getOtherViews() {
        return mOtherViews;
    }

    public void setDrawItemCallback(DrawItemCallback drawItemCallback) {
        this.mDrawItemCallback = drawItemCallback;
    }

    public ControlWrapper getControlWrapper() {
        return mControlWrapper;
    }

    public View getTitlePanel() {
        return mBinding.titlePanel;
    }

    /**
     * Returns the same panel as getTitlePanel.
     */
    public View getTitleView() {
        return mBinding.titlePanel;
    }

    public CardView getAdViewContainer() {
        return mBinding.adViewContainer;
    }

    public FrameLayout getVideoPlayerContainerLandscape() {
        return mBinding.videoPlayerContainerLandscape;
    }

    /**
     * Unhooks this view and its barrage from the player and releases the pause and complete views'
     * ads without touching playback; unlike deselection it removes the barrage whatever the
     * orientation.
     */
    public void processEnterVideoExitEnd(VideoPlayerView videoPlayerView) {
        DebugLogUtil.d(TAG(),"processEnterVideoExitEnd");
        videoPlayerView.removeControlComponent("mainControlComponent", this);
        videoPlayerView.removeControlComponent("compBarrageAd", mBarrageAdComponent);
        videoPlayerView.getPauseView().releaseAdIfNeed("pageUnSelected");
        videoPlayerView.getCompleteView().releaseAdIfNeed("pageUnSelected")
                .setBtnNextEnable(false)
                .setStopFullScreenEnable(false);
    }

    /**
     * The barrage fills barrageAdsContainer below the status bar. With a back button it sits 46dp
     * lower: at density 3 with a 72px status bar the top margin is 138 + 72 = 210px.
     */
    private FrameLayout.LayoutParams barrageLayoutParams() {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int statusBarHeight = DataCache.getStatusBarHeight(getContext());
        if(mDrawWidgetConfigBean.isShowBackButton()){
            flp.topMargin = ViewUtils2.dp2px(getContext(), 46) + statusBarHeight;
        }else{
            flp.topMargin =  statusBarHeight;
        }
        return flp;
    }
}
