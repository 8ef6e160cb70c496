/*
 * Extends the player's video view with a StandardVideoController preloaded with gesture, vod
 * control, error, prepare, pause and complete components, and hands those components out through
 * getters. Components can also be registered under a string key, so that a later replacement under
 * the same key first detaches the earlier one. A single fast-forward badge is created on first use
 * and moved in and out of the player container. When the play state becomes an error, a toast is
 * shown if the device has no network.
 */
package com.smart.system.infostream.module.draw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.NetworkMonitorManager;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.helper.ComponentCompleteView2;
import com.smart.system.infostream.module.draw.helper.ComponentPauseView2;
import com.smart.system.infostream.ui.OnCustomEventListener;
import com.smart.system.infostream.ui.videoDetail.view.ComponentVodControlView;
import com.smart.system.videoplayer.SmartAbsVideoView;
import com.smart.system.videoplayer.videocontroller.StandardVideoController;
import com.smart.system.videoplayer.videocontroller.component.ErrorView;
import com.smart.system.videoplayer.videocontroller.component.GestureView;
import com.smart.system.videoplayer.videocontroller.component.PrepareView;
import com.smart.system.videoplayer.videocontroller.component.TitleView;
import com.smart.system.videoplayer.videoplayer.controller.IControlComponent;
import com.smart.system.videoplayer.videoplayer.player.VideoView;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerView extends VideoView {

    /**
     * 弹幕广告
     */
    public static final int EXPECTED_INDEX_BARRAGE_AD_VIEW = 100;
    /**
     * 暂停视图
     */
    public static final int EXPECTED_INDEX_PAUSE_VIEW = 101;
    /**
     * 结束视图
     */
    public static final int EXPECTED_INDEX_COMPLETE_VIEW = 102;

    private final ComponentVodControlView mVodControlView;
    private final PrepareView mPrepareView;
    private final ComponentPauseView2 mPauseView;
    private final ComponentCompleteView2 mCompleteView;
    private final TitleView mTitleView;
    private final StandardVideoController mStandardVideoController;
    /**
     * Null until getFastForwardView first runs; after that the same instance is reused by the add
     * and remove methods.
     */
    private FastForwardView mFastForwardView;
    /**
     * Maps each replace key to the component last added under it by replaceControlComponent.
     */
    private final HashMap<String, IControlComponent> mReplaceAbleComponents = new HashMap<>();
    /**
     * 是否进入了视频播放器
     */
    private boolean mIsEnterVideoPlayer = false;

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All components are added in this order before setVideoController attaches the controller
        // to this view.
        StandardVideoController standardVideoController = new StandardVideoController(context);
        standardVideoController.addControlComponent(new GestureView(context));
        mVodControlView = new ComponentVodControlView(context);
        standardVideoController.addControlComponent(mVodControlView);
        standardVideoController.addControlComponent(new ErrorView(context));
        mPrepareView = new PrepareView(context);
        mPrepareView.setClickStart();
        standardVideoController.addControlComponent(mPrepareView);
        mPauseView = new ComponentPauseView2(context);
        // Only the pause and complete views get expected indexes, 101 and 102; the other
        // components are added without one.
        mPauseView.setViewExpectedIndex(EXPECTED_INDEX_PAUSE_VIEW);
        standardVideoController.addControlComponent(mPauseView);
        mCompleteView = new ComponentCompleteView2(context);
        mCompleteView.setViewExpectedIndex(EXPECTED_INDEX_COMPLETE_VIEW);
        standardVideoController.addControlComponent(mCompleteView);
        // The title view is created but not added to the controller here; it is reachable only
        // through getTitleView.
        mTitleView = new TitleView(context);
        setVideoController(standardVideoController);
        mStandardVideoController = standardVideoController;
    }

    public void addControlComponent(boolean first, IControlComponent... components) {
        mStandardVideoController.addControlComponent(first, components);
    }

    /**
     * 绑定新闻
     */
    public void bindBaseNews(IBaseNews baseNews) {
        // Only the complete and pause views receive the news; the other components are unaffected.
        mCompleteView.bindBaseNews(baseNews);
        mPauseView.bindBaseNews(baseNews);
    }

    public void addFastForwardView() {
        // 1. 获取快进view
        FastForwardView fastForwardView = getFastForwardView();
        // 2. 从原父布局中移除
        ViewUtils2.removeFromParent(fastForwardView);
        // 3. 添加到播放器容器中
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content size, centred horizontally and placed 20dp below the container's top.
        layoutParams.topMargin = ViewUtils2.dp2px(getContext(), 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // A View can have only one parent and addView throws if it already has one, so removing it
        // first lets this method run repeatedly. Making it visible after adding lets the badge's
        // own setVisibility start its animation when the container is in a window.
        getPlayerContainer().addView(fastForwardView, layoutParams);
        // 4. 设置可见
        fastForwardView.setVisibility(VISIBLE);
    }

    /**
     * 获取快进view
     */
    @NonNull
    public FastForwardView getFastForwardView() {
        if (null == mFastForwardView) {
            mFastForwardView = new FastForwardView(getContext());
        }
        return mFastForwardView;
    }

    public ComponentCompleteView2 getCompleteView() {
        return mCompleteView;
    }

    public ComponentPauseView2 getPauseView() {
        return mPauseView;
    }

    public PrepareView getPrepareView() {
        return mPrepareView;
    }

    public StandardVideoController getStandardVideoController() {
        return mStandardVideoController;
    }

    public TitleView getTitleView() {
        return mTitleView;
    }

    public ComponentVodControlView getVodControlView() {
        return mVodControlView;
    }

    /**
     * 是否进入了视频播放器
     */
    public boolean isEnterVideoPlayer() {
        return mIsEnterVideoPlayer;
    }

    /**
     * 移除指定组件，并且清理掉被替换的组件(如果存在)
     */
    public void removeControlComponent(String replaceKey, IControlComponent component) {
        // The key's map entry is dropped, but only the component passed in is detached; if the key
        // maps to a different component, that one stays in the controller.
        mReplaceAbleComponents.remove(replaceKey);
        mStandardVideoController.removeControlComponent(component);
    }

    public void removeControlComponents(IControlComponent... components) {
        mStandardVideoController.removeControlComponents(components);
    }

    /**
     * 移除快进view
     */
    public void removeFastForwardView() {
        // 1. 获取快进view
        FastForwardView fastForwardView = getFastForwardView();
        // 2. 从原父布局中移除
        ViewUtils2.removeFromParent(fastForwardView);
        // 3. 设置不可见
        fastForwardView.setVisibility(GONE);
    }

    /**
     * 替换组件
     */
    public void replaceControlComponent(String replaceKey, IControlComponent component, boolean first, boolean force) {
        // 1. 如果已经存在这个替换组件，则先移除
        IControlComponent oldComponent = mReplaceAbleComponents.get(replaceKey);
        // For example, replacing under key k with A and then with B detaches A, stores B and adds
        // B, so at most one component per key added this way stays attached.
        if (null != oldComponent) {
            mStandardVideoController.removeControlComponent(oldComponent);
        }
        // 2. 存入这个组件
        mReplaceAbleComponents.put(replaceKey, component);
        // 3. 添加组件
        mStandardVideoController.addControlComponent(component, first, force);
    }

    public void setDrawWidgetConfigBean(DrawWidgetConfigBean drawWidgetConfigBean) {
        // The pause and complete views get the same roll ad id and an ad position id set from the
        // config's from string; each setter returns the view so the calls chain.
        mPauseView.setRollAdId(drawWidgetConfigBean.getRollAdId()).setAdPosIdFromString(drawWidgetConfigBean.getFrom());
        mCompleteView.setRollAdId(drawWidgetConfigBean.getRollAdId()).setAdPosIdFromString(drawWidgetConfigBean.getFrom());
    }

    public void setIsEnterVideoPlayer(boolean isEnterVideoPlayer) {
        this.mIsEnterVideoPlayer = isEnterVideoPlayer;
    }

    public void setOnCustomEventListener(OnCustomEventListener onCustomEventListener) {
        // The pause view is not given the listener.
        mVodControlView.setOnCustomEventListener(onCustomEventListener);
        mCompleteView.setOnCustomEventListener(onCustomEventListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void setPlayState(int playState, Map<String, Object> extra) {
        super.setPlayState(playState, extra);
        // Only the error state triggers the network check; every other state just goes to the
        // superclass.
        if (playState == STATE_ERROR) {
            // The check and toast are posted to the main-thread handler, so they run after this
            // call returns, even on the main thread. The toast appears only when no connection is
            // found at that later moment.
            MainThreadHelper.getHandler().post(() -> {
                boolean avaliable = NetworkMonitorManager.isNetworkConnected(getContext());
                if (!avaliable) {
                    SmartAbsVideoView.showToast(getContext(), "网络错误");
                }
            });
        }
    }
}
