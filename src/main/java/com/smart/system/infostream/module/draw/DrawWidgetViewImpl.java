/*
 * Shows a full-screen vertical pager of videos that an inline video player can be moved into and
 * back out of, with items coming from a supplied content provider or from the network service. The
 * constructor builds the layout and an optional upward-drag helper. onCreate then creates the
 * pager's own VideoPlayerView and adapter, so it must run before entry, loading, pause or resume
 * calls, which all use them. Entry detaches the caller's player, hands it to the adapter's enter
 * holder, stores start and end rectangles in mVideoViewLocation and animates between them; exit
 * reverses this and reattaches the player to its saved parent. mIsLoadingData serialises requests,
 * mIsEnterOrExitAnimRunning and mTouchEnable block drags and touches during animations, and an
 * inner listener turns player state changes into play statistics and start/end reports.
 */
package com.smart.system.infostream.module.draw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.network.RequestOptions;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoDrawWidgetViewBinding;
import com.smart.system.infostream.entity.CiphertextBean;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;
import com.smart.system.infostream.module.draw.adapter.BaseViewPager2ViewHolder;
import com.smart.system.infostream.module.draw.adapter.DrawVideoEnterViewHolder;
import com.smart.system.infostream.module.draw.adapter.DrawViewPagerAdapter;
import com.smart.system.infostream.module.draw.helper.RenderViewFactory;
import com.smart.system.infostream.module.draw.helper.ViewPager2PagerSnapHelper;
import com.smart.system.infostream.module.draw.related.RelatedWidgetCallback;
import com.smart.system.infostream.module.draw.related.RelatedWidgetParams;
import com.smart.system.infostream.module.draw.related.RelatedWidgetView;
import com.smart.system.infostream.module.draw.view.DrawVideoItemControllerView;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.newscard.presenter.MonitorReportManager;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.widget.InfoViewDragHelper;
import com.smart.system.videoplayer.videoplayer.controller.GestureVideoController;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;
import com.smart.system.videoplayer.videoplayer.player.DataSource;
import com.smart.system.videoplayer.videoplayer.player.PlayerBehaviorAnalysis;

import custom.androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import log.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stats.ErrorCode;
import stats.StatsError;

/**
 * Listens for clicks only on the back button. As IDrawWidgetView it is driven by a host that
 * forwards lifecycle calls, back presses and the entry calls for the inline player.
 */
public class DrawWidgetViewImpl extends FrameLayout implements View.OnClickListener, IDrawWidgetView {
    static final String TAG = "DrawWidgetView";

    private SmartInfoDrawWidgetViewBinding mBinding;
    private DrawWidgetParams mDrawWidgetParams;

    /**
     * Fixed at construction. It is true only when both the global config and these params allow a
     * search box; when false, onPageSelected never touches the search box.
     */
    private final boolean mShowSearchBoxEnabled;

    /**
     * The player borrowed from the caller at entry. processExitEnd puts it back into
     * mEnterVideoPlayerViewParent; if that parent was null at entry, the player is left detached
     * after exit.
     */
    private VideoPlayerView mEnterVideoPlayerView;
    private ViewGroup mEnterVideoPlayerViewParent;

    /**
     * The pager's own player, created in initVideoView and passed to the adapter. onPause,
     * onResume and onDestroy act on it, and the related-page code switches its controls and ad
     * positions back and forth.
     */
    private VideoPlayerView mVideoView;
    private DrawViewPagerAdapter mDrawViewPagerAdapter;
    private ViewPager2 mViewPager;
    private RecyclerView mViewPagerImpl;
    /**
     * Non-null only while a related page is open. onClickStartDrawVideo clears it before tearing
     * the page down, so a second back or start callback for the same page returns early.
     */
    private RelatedWidgetView mRelatedWidget;
    /**
     * Stays -1 until the first onPageSelected. Position 0 is treated as the entry item: only there
     * do processClickExit and processExitStart use the animated exit of the enter holder.
     */
    private int mViewPageCurPosition = -1;
    private ViewPager2Data mViewPager2Data;
    /**
     * Shared by loadBaseData and loadMoreData, so at most one of them has a request in flight.
     * Each callback clears it on success and on failure alike.
     */
    private boolean mIsLoadingData = false;
    /**
     * Starts as portrait, so a configuration change that reports portrait first is ignored by
     * onConfigurationChanged.
     */
    private int mCurActivityOrientation = Configuration.ORIENTATION_PORTRAIT;
    /** 正在执行动画时不能再响应上下滑 */
    private boolean mTouchEnable = true;
    /**
     * Set true in processEnterStart and false in processExitStart. It stops a second
     * processClickEnter and makes processClickExit, and so onBackPressed, report the press as
     * handled.
     */
    private boolean mIsShowing;
    /**
     * Set at the start of startEnterAnim and startExitAnim and cleared in their end listeners.
     * While it is true, drags are refused and processClickExit does nothing but still returns
     * true.
     */
    private boolean mIsEnterOrExitAnimRunning = false;
    /** 退出或点击进入起始，目标位置 */
    private Pair<Rect,Rect> mVideoViewLocation;
    @Nullable
    private InfoViewDragHelper mViewDragHelper;
    /**
     * Ensures the full_video_play statistic is sent at most once. processEnterStart and the player
     * state listener both check and set it.
     */
    private boolean mFistVideoPlayStated = false;
    /**
     * Set by onPause only when the player was preparing, prepared or playing, and consumed by the
     * next onResume, so resume is called at most once per pause.
     */
    private boolean mCanPlayWhenResume;
    /**
     * Main-looper handler used for the delayed item switch in setViewPagerCurrentItemSafely.
     * onDestroy removes all of its pending callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private DrawWidgetViewCallback mDrawWidgetViewCallback;

    public DrawWidgetViewImpl(@NonNull Context context, DrawWidgetParams drawWidgetParams) {
        super(context);
        // Passing this view as the parent inflates the binding's layout directly into this
        // FrameLayout.
        mBinding = SmartInfoDrawWidgetViewBinding.inflate(LayoutInflater.from(context), this);

        mDrawWidgetParams = drawWidgetParams;
        mBinding.btnBack.setOnClickListener(this);

        DrawWidgetConfigBean drawWidgetConfigBean = mDrawWidgetParams.getDrawWidgetConfigBean();
        // The ordered item list behind the pager. Every list given to the adapter comes from it,
        // and onPageSelected reads it by pager position to update the search box.
        mViewPager2Data = new ViewPager2Data(drawWidgetConfigBean);

        mBinding.btnBack.setVisibility(drawWidgetConfigBean.isShowBackButton() ? View.VISIBLE : View.GONE);

        mShowSearchBoxEnabled = InfoStreamManager.getConfig().isShowSearchBoxEnabled() && drawWidgetParams.isSupportSearchBox();
        if (mShowSearchBoxEnabled) {
            mBinding.searchBoxView.setSearchBoxPosId("drawVideo");
            mBinding.searchBoxView.setStyle(0x80ffffff, 0x1affffff, 0x80ffffff);
        }

        // 适配沉浸式导航栏
        int statusBarHeight = DataCache.getStatusBarHeight(getContext());
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.smart_info_actionBarHeight);

        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mBinding.actionBar.getLayoutParams();
        // The bar grows by the status bar height and is padded by the same amount, so its content
        // sits below the status bar. For example, a status bar of 60 px and a bar of 144 px give a
        // height of 204 px with content starting 60 px down.
        layoutParams.height = statusBarHeight + actionBarHeight;
        mBinding.actionBar.setLayoutParams(layoutParams);
        mBinding.actionBar.setPadding(0, statusBarHeight, 0, 0);

        // 设置渐变遮罩层
        DrawableCreater.create(context)
                .setColors(new int[]{0x9C000000, 0})
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .applyTo(mBinding.actionBar);

        // The drag-to-exit helper exists only in view mode with load-more off and swipe entry/exit
        // on. canDrag checks the same flags again plus the animation flag, so a drag cannot start
        // while an enter or exit animation runs.
        if (drawWidgetParams.isUseViewImpl()) {
            // 不加载更多且支持滑动进出时，可拖动退出
            if (!drawWidgetParams.isLoadMoreEnabled() && mDrawWidgetParams.isSwipeEnterOrExitEnabled()) {
                mViewDragHelper = InfoViewDragHelper.create(this, InfoViewDragHelper.DIRECTION_UP, new InfoViewDragHelper.Callback() {
                    @Override
                    public boolean canDrag() {
                        return !drawWidgetParams.isLoadMoreEnabled()
                                && mDrawWidgetParams.isSwipeEnterOrExitEnabled()
                                && !mIsEnterOrExitAnimRunning;
                    }

                    @Override
                    public void onDragStart() {
                        // Starting an upward drag begins the exit at once: processExitStart clears
                        // mIsShowing and notifies the callback before the drag finishes.
                        processDragExitStart();
                    }

                    @Override
                    public void onDragging(float dx, float dy) {
                        super.onDragging(dx, dy);
                        processExitDragging(dx, dy);
                    }

                    @Override
                    public void onDragEnd(float distanceY, float velocityY, Runnable endAction) {
                        super.onDragEnd(distanceY, velocityY, endAction);
                        // The helper's endAction is passed on and runs from the end of the exit
                        // animation, before processExitEnd.
                        processExitDragEnd(distanceY, velocityY, endAction);
                    }
                });
            }
        }

        // The debug panel's button prints this view's tree to the log.
        if (DebugLogUtil.isLogcatEnable()) {
            mBinding.debugLayput.setVisibility(VISIBLE);
            mBinding.btnCheckLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils2.printViewsTree("DrawWidgetView", DrawWidgetViewImpl.this);
                }
            });
        }
    }

    /** 获取大屏竖版视频列表数据 */
    private void fetchVideoList(String reqVideoDoScene, Consumer<DrawWidgetLoadMoreResult> whenFinished) {
        final DrawWidgetConfigBean configBean = mDrawWidgetParams.getDrawWidgetConfigBean();

        // The query uses the given scene and the configured cp ids, with retries limited to the
        // signature-auth retry count. Each path below reports to whenFinished through a
        // DrawWidgetLoadMoreResult.
        ServiceUtils.enqueue2(Service.INSTANCE.getDrawVideo(
                Constants.getDrawVideoBaseQuery(reqVideoDoScene, configBean.getCpId(), null, configBean.getCpChannelId()),
                RequestOptions.create()
                        .setRetryEnabled(true)
                        .setRetryCount(com.smart.system.infostream.network.Utils.getSignatureAuthFailedRetryCount())),
                new ResultCallback<InfoStreamListResponse>() {
            @Override
            public void onSuccess(InfoStreamListResponse result) {
                // A null response is reported as an EMPTY_RESPONSE error, so the caller receives a
                // failed result instead of a crash.
                if (result == null) {
                    onError(ErrorCode.EMPTY_RESPONSE);
                    return;
                }
                if (result.isSuccessful()) {
                    // One CiphertextBean is parsed per response and the same instance is attached
                    // to every mapped item.
                    CiphertextBean ciphertextBean = InfoNewsUtils.parseCipherText(result.getSecretKey(), result.getCiphertext());
                    List<IBaseNews> listPack = CallbackUtils.map(result.getData(), apiBean -> {
                        InfoStreamNewsBean newsBean = InfoNewsUtils.newInfoStreamNewsBean(apiBean, null, configBean.getCpId(), configBean.getCpChannelId(), null);
                        newsBean.setCiphertextBean(ciphertextBean);
                        return newsBean;
                    });
                    Consumer.call(whenFinished, new DrawWidgetLoadMoreResult(true, result.hasMore(), listPack));
                } else {
                    onError(ErrorCode.fromCode(result.code));
                }
            }

            @Override
            public void onError(StatsError error) {
                // Failures carry success=false, hasMore=true and no data. In load-more this marks
                // the footer as failed without putting it into the no-more-data state.
                Consumer.call(whenFinished, new DrawWidgetLoadMoreResult(false, true, null));
            }
        });
    }

    /** 获取VideoVideo的结束位置，即全屏时的大小和位置。 */
    private Rect getVideoViewEndLocation() {
        // Requires this view to have a measured ViewGroup parent. The top offset is height / 2.8 *
        // 0.8, and the box height is width * 0.5625. Example: a parent at screen (0,100) sized
        // 1080x2100 gives an offset of 600 and the rect (0,700,1080,1307).
        ViewGroup thisParent = (ViewGroup) getParent();
        int thisParentHeight = thisParent.getMeasuredHeight();
        int thisParentWidth = thisParent.getMeasuredWidth();

        int[] location = new int[2];
        thisParent.getLocationOnScreen(location);
        // 大屏视频目标顶部位置
        int largerVideoTop = (int) ((thisParentHeight - 0)/2.8f*0.8f);

        Rect endRect = new Rect(
                location[0], location[1] + largerVideoTop,
                location[0] + thisParentWidth, (int) (location[1] + largerVideoTop + thisParentWidth*0.5625f));
        return endRect;
    }

    /** 获取VideoVideo的开始位置，即当前小视窗的大小和位置。 */
    private Rect getVideoViewStartLocation(View videoView) {
        // The fallback path takes its size from the enter holder's landscape container, so the
        // adapter must already exist, which onCreate guarantees.
        DrawVideoItemControllerView containerView = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView();
        View videoContainer = containerView.getVideoPlayerContainerLandscape();

        Rect fromRect = new Rect();
        // When the player is attached, its own on-screen bounds are used. When it is not attached,
        // a box the size of the container is placed just above this view's top: a view at y=100
        // with a 1080x600 container gives (0,-500,1080,100).
        if (videoView.isAttachedToWindow()) {
            int[] videoViewLocation = new int[2];
            videoView.getLocationOnScreen(videoViewLocation);
            fromRect.set(videoViewLocation[0], videoViewLocation[1],
                    videoViewLocation[0] + videoView.getMeasuredWidth(), videoViewLocation[1] + videoView.getMeasuredHeight());
        } else {
            // 不贴合进行执行过渡动画处理
            int[] viewLocation = new int[2];
            getLocationOnScreen(viewLocation);
            fromRect.set(viewLocation[0], viewLocation[1] - videoContainer.getMeasuredHeight(),
                    viewLocation[0] + videoContainer.getMeasuredWidth(), viewLocation[1]);
        }

        return fromRect;
    }

    private void initVideoView() {
        // The player loops, so a single item replays. The vod control is removed (not sticky on
        // top), ad positions use the rollAd ids, and a single tap toggles playback.
        // processEnterRelatedPage changes these same settings and onClickStartDrawVideo restores
        // them, so any change here must be mirrored there.
        mVideoView = new VideoPlayerView(getContext());
        mVideoView.setId("viewPager");
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(RenderViewFactory.create());
        mVideoView.addOnStateChangeListener(new OnStateChangeListenerImpl());
        mVideoView.setDrawWidgetConfigBean(mDrawWidgetParams.getDrawWidgetConfigBean());

        mVideoView.removeControlComponents(mVideoView.getVodControlView().setStickyOnTopEnable(false)); // 默认不置顶
        mVideoView.getPauseView().setAdPosIdFirstParagraphString("rollAd_pause");
        mVideoView.getCompleteView().setAdPosIdFirstParagraphString("rollAd_complete");
        GestureVideoController videoController = mVideoView.getStandardVideoController();
        videoController.setSingleTapAction(GestureVideoController.SINGLE_TAP_TOGGLE_PLAY);
        videoController.setLongPressFastForwardEnabled(true);
    }

    private void initViewPager() {
        // 刷新控件
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(mDrawWidgetParams.isLoadMoreEnabled());
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData("RefreshLayout_onLoadMore");
            }
        });

        if (DebugLogUtil.DEBUG) {
            mViewPager.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    DebugLogUtil.d("DrawWidgetView",
                            "mViewPager onLayoutChange left[%s], top[%s], right[%s], bottom[%s], oldLeft[%s], oldTop[%s], oldRight[%s], oldBottom[%s]",
                            left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                }
            });
        }
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.setPagerSnapHelper(new ViewPager2PagerSnapHelper());
        // One offscreen page keeps the neighbours bound, so the pages on each side of the selected
        // one are usually present as children when onPageSelected looks them up.
        mViewPager.setOffscreenPageLimit(1);
        mDrawViewPagerAdapter = new DrawViewPagerAdapter(getContext(), mVideoView, mDrawWidgetParams.getDrawWidgetConfigBean());
        mViewPager.setAdapter(mDrawViewPagerAdapter);
        mViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The pager's first child is taken as its inner RecyclerView. Position lookups, the layout
        // wait in setViewPagerCurrentItemSafely and onSizeChanged all use it.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
        mViewPagerImpl.setHasFixedSize(true);
        if (DebugLogUtil.DEBUG) {
            mViewPagerImpl.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    DebugLogUtil.d("DrawWidgetView",
                            "RecyclerView onLayoutChange left[%s], top[%s], right[%s], bottom[%s], oldLeft[%s], oldTop[%s], oldRight[%s], oldBottom[%s]",
                            left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                }
            });
        }
        mViewPagerImpl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(-1);
                recyclerView.canScrollVertically(1);
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurrentViewHolder is the holder last told it was selected, and mCurItemWhenDragging
            // is the item when a drag began. mIsReverseScroll is used only for logging.
            private BaseViewPager2ViewHolder<?> mCurrentViewHolder = null;
            private int mCurItemWhenDragging;
            /** true 表示滑向前一页 */
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (DebugLogUtil.isLogcatEnable()) {
                    DebugLogUtil.d(TAG, "onPageScrollStateChanged state[%s], mIsReverseScroll[%s]",
                            Utils.pageScrollStateToString(state), mIsReverseScroll);
                }
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItemWhenDragging = mViewPager.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: a drag starting on item 5 that reports scrolled position 4 sets reverse
                // to true; position 5 leaves the previous value in place.
                if (position != mCurItemWhenDragging) {
                    mIsReverseScroll = position < mCurItemWhenDragging;
                    DebugLogUtil.d(TAG, "onPageScrolled mIsReverseScroll[%s]", mIsReverseScroll);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the same position skips the switch below but still reaches the
                // auto-load check at the end.
                int lastPosition = mViewPageCurPosition;
                int dataCount = mDrawViewPagerAdapter.getItemCount();
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d(TAG, "onPageSelected lastPosition[%d] --> position[%d]," +
                                    " AdapterDataCount[%d]," +
                                    " 子View个数[%d]",
                            lastPosition, position,
                            dataCount,
                            mViewPagerImpl.getChildCount());
                }

                // 滑动停止后进行，切换播放
                if (lastPosition != position) {
                    mViewPageCurPosition = position;
                    mDrawViewPagerAdapter.setViewPagerCurrentItem(position);
                    BaseViewPager2ViewHolder lastViewHolder = mCurrentViewHolder;

                    // 设置当前ViewHolder
                    View currentView = UiUtils.getViewAtPosition(mViewPagerImpl, position);
                    BaseViewPager2ViewHolder curViewHolder = currentView != null ? (BaseViewPager2ViewHolder) currentView.getTag() : null;
                    mCurrentViewHolder = curViewHolder;
                    if (DebugLogUtil.DEBUG) {
                        DebugLogUtil.d(TAG, "onPageSelected lastViewHolder:%s, curViewHolder:%s", lastViewHolder, curViewHolder);
                    }
                    // The previous holder is told it lost selection before the new holder is told
                    // it gained it, and both receive the same old and new positions.
                    if (lastViewHolder != null) {
                        lastViewHolder.processPageSelected(false, lastPosition, position);
                    }
                    if (curViewHolder != null) {
                        curViewHolder.processPageSelected(true, lastPosition, position);
                    }

                    // 对position前后2两个执行偏移通知
                    for (int i = position - 2; i <= position+2; ++i) {
                        if (i < 0) {
                            continue;
                        }
                        View itemView = UiUtils.getViewAtPosition(mViewPagerImpl, i);
                        if (itemView != null) {
                            BaseViewPager2ViewHolder itemViewHolder = (BaseViewPager2ViewHolder) itemView.getTag();
                            if (itemViewHolder != null) {
                                itemViewHolder.processPageOffset("onPageSelected", i - position);
                            }
                        }
                    }

                    // 处理搜索框和热点词
                    if (mShowSearchBoxEnabled) {
                        // News items show the box with their related words. Any other data at that
                        // position clears the words and hides the box.
                        Object data = mViewPager2Data.getData(position);
                        if (data instanceof IBaseNews) {
                            IBaseNews baseNews = (IBaseNews) data;
                            mBinding.searchBoxView.setVisibility(VISIBLE);
                            mBinding.searchBoxView.setWords(baseNews.getRelatedWords());
                        } else {
                            mBinding.searchBoxView.setWords(null);
                            mBinding.searchBoxView.setVisibility(GONE);
                        }
                    }
                }

                // 自动加载更多
                if (mDrawWidgetParams.isLoadMoreEnabled() && dataCount > 2 && position >= dataCount - 1 - 1) {
                    loadMoreData("slide<2");
                }
            }
        });
        mDrawViewPagerAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onCustomEvent(String eventName, View convertView, Object itemData, int position, int index, Map<String, Object> params) {
                super.onCustomEvent(eventName, convertView, itemData, position, index, params);
                // Opens a related page only when the event carries both the news item and its
                // player. The root item with the go-back setting exits instead; otherwise the page
                // is opened for the adapter position that raised the event.
                if ("clickRelated".equals(eventName)) {
                    IBaseNews baseNews = CallbackUtils.getValue(params, "baseNews", IBaseNews.class, null);
                    VideoPlayerView videoPlayerView = CallbackUtils.getValue(params, "videoPlayerView", VideoPlayerView.class, null);
                    if (baseNews != null && videoPlayerView != null) {
                        boolean isRootBaseNews = baseNews == mDrawWidgetParams.getRootBaseNews();
                        if (DebugLogUtil.isLogcatEnable()) {
                            DebugLogUtil.d(TAG, "onCustomEvent 点击相关推荐内容, 是入口BaseNews:%s, baseNews:%s", isRootBaseNews, baseNews);
                        }
                        if (isRootBaseNews && mDrawWidgetParams.isFirstItemClickRelatedGoBack()) {
                            processClickExit();
                        } else {
                            processEnterRelatedPage(baseNews, videoPlayerView, position);
                        }
                    }
                }
            }
        });
    }

    /** 加载基础数据 */
    private void loadBaseData(String callScene, String reqVideoDoScene) {
        // A second call while any load is in flight is dropped. The flag is set before the request
        // and cleared in the callback, and the error page's retry calls this method again with the
        // scene name loadErrRetry.
        if (mIsLoadingData) {
            DebugLogUtil.d(TAG, "loadBaseData[%s] 正在请求...", callScene);
            return;
        }
        mIsLoadingData = true;
        mBinding.errorPage.showLoadingPage();

        // 获取数据提供器
        DrawContentProvider drawContentProvider = mDrawWidgetParams.getDataProvider();
        if (drawContentProvider != null) {
            DebugLogUtil.d(TAG, "loadBaseData[%s] <start>");
            mIsLoadingData = true;
            drawContentProvider.loadBaseData(new Consumer<DrawWidgetLoadMoreResult>() {
                @Override
                public void call(DrawWidgetLoadMoreResult loadMoreResult) {
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "loadBaseData[%s] <end> %s", callScene, loadMoreResult);
                        DebugLogUtil.d(TAG, "loadBaseData[%s] 返回条数：%d", callScene, CallbackUtils.size(loadMoreResult.getData()));
                    }
                    if (loadMoreResult.success) {
                        mBinding.errorPage.setGone();
                        List<IBaseNews> listPack = loadMoreResult.getData();
                        // The adapter receives the list returned by ViewPager2Data, not the raw
                        // response, so adapter contents follow whatever ViewPager2Data accepts.
                        List<IBaseNews> listResult = mViewPager2Data.addBaseNews(listPack);
                        mDrawViewPagerAdapter.addData(listResult);
                    } else {
                        mBinding.errorPage.showLoadErrorPage(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadBaseData("loadErrRetry", reqVideoDoScene);
                            }
                        });
                    }
                    mIsLoadingData = false;
                }
            });
        } else {
            fetchVideoList(reqVideoDoScene, new Consumer<DrawWidgetLoadMoreResult>() {
                @Override
                public void call(DrawWidgetLoadMoreResult loadMoreResult) {
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "loadBaseData[%s] <end> %s", callScene, loadMoreResult);
                        DebugLogUtil.d(TAG, "loadBaseData[%s] 返回条数：%d", callScene, CallbackUtils.size(loadMoreResult.getData()));
                    }
                    if (loadMoreResult.success) {
                        mBinding.errorPage.setGone();
                        List<IBaseNews> listPack = loadMoreResult.getData();
                        List<IBaseNews> listResult = mViewPager2Data.addBaseNews(listPack);
                        mDrawViewPagerAdapter.addData(listResult);
                    } else {
                        mBinding.errorPage.showLoadErrorPage(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadBaseData("loadErrRetry", reqVideoDoScene);
                            }
                        });
                    }
                    mIsLoadingData = false;
                }
            });
        }
    }

    private void loadMoreData(String callScene) {
        // Load-more is refused when disabled in the params or while another request is running.
        // Without a provider, the network request always uses the fullSwipeUp scene, not the
        // configured scene.
        if (!mDrawWidgetParams.isLoadMoreEnabled()) {
            DebugLogUtil.d(TAG, "loadMoreData[%s] 不支持加载更多", callScene);
            return;
        }
        if (mIsLoadingData) {
            DebugLogUtil.d(TAG, "loadMoreData[%s] 正在请求...", callScene);
            return;
        }
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "loadMoreData[%s] AdapterDataCount[%d], ViewPager.getCurrentItem[%d]",
                    callScene, mDrawViewPagerAdapter.getItemCount(), mViewPager.getCurrentItem());
        }
        DrawContentProvider drawContentProvider = mDrawWidgetParams.getDataProvider();
        if (drawContentProvider != null) {
            DebugLogUtil.d(TAG, "loadMoreData[%s] <start>");
            mIsLoadingData = true;
            drawContentProvider.loadMore(new Consumer<DrawWidgetLoadMoreResult>() {
                @Override
                public void call(DrawWidgetLoadMoreResult loadMoreResult) {
                    List<IBaseNews> listPack = loadMoreResult.getData();
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "loadMoreData[%s] <end> %s", callScene, loadMoreResult);
                        DebugLogUtil.d(TAG, "loadMoreData[%s] 返回条数：%d", callScene, CallbackUtils.size(listPack));
                    }
                    // Results are appended before the footer is closed, and this runs on failure
                    // as well, with the result's data.
                    List<IBaseNews> listResult = mViewPager2Data.addBaseNews(listPack);
                    mDrawViewPagerAdapter.addData(listResult);
                    // SmartRefreshLayout's finishLoadMore takes a delay of 0, the success flag and
                    // a no-more-data flag. A failed network fetch reports hasMore=true, so the
                    // footer does not enter the no-more-data state.
                    mBinding.refreshLayout.finishLoadMore(0, loadMoreResult.success, !loadMoreResult.hasMore);
                    mBinding.refreshLayout.closeHeaderOrFooter();
                    mIsLoadingData = false;
                }
            });
        } else {
            DebugLogUtil.d(TAG, "loadMoreData[%s] <start>", callScene);
            mIsLoadingData = true;
            fetchVideoList("fullSwipeUp", new Consumer<DrawWidgetLoadMoreResult>() {
                @Override
                public void call(DrawWidgetLoadMoreResult loadMoreResult) {
                    List<IBaseNews> listPack = loadMoreResult.getData();
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "loadMoreData[%s] <end> %s", callScene, loadMoreResult);
                        DebugLogUtil.d(TAG, "loadMoreData[%s] 返回条数：%d", callScene, CallbackUtils.size(listPack));
                    }
                    List<IBaseNews> listResult = mViewPager2Data.addBaseNews(listPack);
                    mDrawViewPagerAdapter.addData(listResult);
                    mBinding.refreshLayout.finishLoadMore(0, loadMoreResult.success, !loadMoreResult.hasMore);
                    mBinding.refreshLayout.closeHeaderOrFooter();
                    mIsLoadingData = false;
                }
            });
        }
    }

    /** 点击了退出入口进入的DrawVideo页面 */
    private boolean processClickExit() {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processClickExit isShowing[%s], isEnterOrExitAnimRunning[%s], mViewPageCurPosition[%d]",
                    isShowing(), isEnterOrExitAnimRunning(), mViewPageCurPosition);
        }
        boolean handleExitClick = false;
        if (isShowing()) {
            handleExitClick = true;
            if (!isEnterOrExitAnimRunning()) {
                setTouchEnable(false);
                processExitStart();
                // 第一个位置退出需要执行退出动画
                if (mViewPageCurPosition == 0) {
                    // 动画一定要主线程执行
                    startExitAnim(300, new Runnable() {
                        @Override
                        public void run() {
                            processExitEnd();
                        }
                    });
                } else {
                    processExitEnd();
                }
            }
        }
        return handleExitClick;
    }

    private void processEnterRelatedPage(IBaseNews curBaseNews, VideoPlayerView curVideoView, int position) {
        DrawWidgetConfigBean drawWidgetConfigBean = mDrawWidgetParams.getDrawWidgetConfigBean();

        // 当前视频View父容器，即：landscapeContainer
        ViewGroup videoPlayerViewParent = (ViewGroup) curVideoView.getParent();

        RelatedWidgetParams relatedWidgetParams = new RelatedWidgetParams()
                .setFirstBaseNews(curBaseNews)
                .setEnterVideoPlayerView(curVideoView)
                .setTitleAdId(drawWidgetConfigBean.getRelatedTitleAdId())
                .setRollAdId(drawWidgetConfigBean.getRollAdId())
                .setListAdId(drawWidgetConfigBean.getRelatedListAdId())
                .setAdIds(CallbackUtils.convert(curBaseNews.getCustomIntent()))
                .setRelatedWidgetCallback(new RelatedWidgetCallback() {
                    @Override
                    public void onClickStartDrawVideo(IBaseNews newsBean) {
                        if (mRelatedWidget == null) {
                            return;
                        }
                        if (DebugLogUtil.isLogcatEnable()) {
                            DebugLogUtil.d(TAG, "onClickStartDrawVideo curBaseNews:%s", newsBean);
                        }

                        // Captured and cleared first, so later callbacks for this page return at
                        // the null check.
                        RelatedWidgetView relatedWidget = mRelatedWidget;
                        mRelatedWidget = null;

                        // Requires the context to be an Activity. It restores a light status bar
                        // font and a black navigation bar for the full-screen pager.
                        ImmersionBar.with((Activity) getContext())
                                .statusBarDarkFont(false)
                                .navigationBarColorInt(Color.BLACK)
                                .init();

                        // 移除自动提示
                        mVideoView.removeControlComponents(mVideoView.getVodControlView().setStickyOnTopEnable(false)); // 默认不置顶
                        mVideoView.getPauseView().setAdPosIdFirstParagraphString("rollAd_pause").releaseAdIfNeed("退出DrawVideoDetailPage");
                        mVideoView.getCompleteView().setAdPosIdFirstParagraphString("rollAd_complete").releaseAdIfNeed("退出DrawVideoDetailPage");
                        GestureVideoController videoController = mVideoView.getStandardVideoController();
                        videoController.setSingleTapAction(GestureVideoController.SINGLE_TAP_TOGGLE_PLAY);
                        videoController.setLongPressFastForwardEnabled(true);

                        // Same item: the player goes back into its saved parent, and the related
                        // page is removed and destroyed at once. Different item: example, position
                        // 3 inserts the new item at 4, and teardown waits until the pager has
                        // switched to 4.
                        if (curBaseNews == newsBean) {
                            // 移除ViewPager的itemView的VideoView
                            ViewUtils2.removeFromParent(curVideoView);
                            // 将VideoView重新加入到rollAdView上层
                            videoPlayerViewParent.addView(curVideoView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // 移除相关页面视图，支持下次进入为新视图
                            ViewUtils2.removeAllViews(mBinding.relatedContainer);
                            relatedWidget.onDestroy();
                            mDrawViewPagerAdapter.onResume();
                        } else {
                            long startTime = System.currentTimeMillis();
                            // 2. 点击了相关详情右上角返回按钮，需要将对应位置的baseNews切换一下位置
                            // 2.1 数据List加入到viewPager2Data中
                            mViewPager2Data.addBaseNews(newsBean, position+1);
                            // 2.2 加入到adapter中
                            mDrawViewPagerAdapter.addData(newsBean, position+1);
                            // 2.3 切换Item
                            setViewPagerCurrentItemSafely(position+1, newsBean, new Runnable() {
                                @Override
                                public void run() {
                                    DebugLogUtil.d(TAG, "onClickStartDrawVideo 耗时:%d", System.currentTimeMillis()-startTime);
                                    ViewUtils2.removeAllViews(mBinding.relatedContainer);
                                    relatedWidget.onDestroy();
                                    mDrawViewPagerAdapter.onResume();
                                }
                            });
                        }
                    }

                    @Override
                    public void onClickBack(IBaseNews newsBean) {
                        onClickStartDrawVideo(newsBean);
                    }
                });

        RelatedWidgetView relatedWidget = new RelatedWidgetView(getContext(), relatedWidgetParams);
        relatedWidget.onCreate();
        mRelatedWidget = relatedWidget;
        // 停止并回收所有ViewHolder
        mDrawViewPagerAdapter.onPause();
        // 为了支持在返回时，重新显示VideoView，因此把相关页面的图层放在Fragment的最外层的View上面
        ViewUtils2.removeAllViews(mBinding.relatedContainer);
        mBinding.relatedContainer.addView(relatedWidget);

        // 开启自动提示
        mVideoView.addControlComponent(true, mVideoView.getVodControlView().setStickyOnTopEnable(true)); // 置顶
        mVideoView.getPauseView().setAdPosIdFirstParagraphString("drawVideoRelatedRollAdPause").releaseAdIfNeed("进入DrawVideoDetailPage");
        mVideoView.getCompleteView().setAdPosIdFirstParagraphString("drawVideoRelatedRollAdComplete").releaseAdIfNeed("进入DrawVideoDetailPage");
        GestureVideoController videoController = mVideoView.getStandardVideoController();
        videoController.setSingleTapAction(GestureVideoController.SINGLE_TAP_TOGGLE_SHOW);
        videoController.setLongPressFastForwardEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void processEnterStart(IBaseNews baseNews, VideoPlayerView videoPlayerView) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processEnterStart baseNews:%s, videoPlayerView:%s", baseNews.getTitle(), videoPlayerView);
        }
        // Touch stays disabled until processEnterEnd.
        mIsShowing = true;
        setVisibility(VISIBLE);
        setTouchEnable(false);

        // 从起始位置进行动画
        Rect fromRect = getVideoViewStartLocation(videoPlayerView);
        Rect endRect = getVideoViewEndLocation();
        mVideoViewLocation = new Pair<>(fromRect, endRect);

        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processEnterStart fromRect:%s, endRect:%s", fromRect, endRect);
        }

        // 获得视频控制VideoView的陈旧父级容器
        mEnterVideoPlayerView = videoPlayerView;
        // The old parent is kept for processExitEnd; a null parent means exit cannot reattach the
        // player.
        mEnterVideoPlayerViewParent = (ViewGroup) videoPlayerView.getParent();
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processEnterStart mEnterVideoPlayerViewParent:%s", mEnterVideoPlayerViewParent);
        }
        ViewUtils2.removeFromParent(videoPlayerView);
        DrawVideoEnterViewHolder enterViewHolder = mDrawViewPagerAdapter.getEnterViewHolder();
        enterViewHolder.setVideoView(videoPlayerView);

        // 打上标签后，加入到ViewPager使用的数据List中
        baseNews.putExtraTemp("enterPosition", true);
        mViewPager2Data.addBaseNews(Collections.singletonList(baseNews));
        mDrawViewPagerAdapter.setData(mViewPager2Data.getData());

        // 执行进入动画
        DrawVideoItemControllerView drawVideoItemControllerView = enterViewHolder.getDrawVideoItemControllerView();
        // The offset is start top minus end top. Example: a start top of 100 and an end top of 700
        // pass -600, placing the container 600 px above its final spot; the drag handlers rely on
        // this value being negative.
        drawVideoItemControllerView.processEnterStart(fromRect.top - endRect.top);

        // 通知进入开始
        if (mDrawWidgetViewCallback != null) {
            mDrawWidgetViewCallback.onEnterStart();
        }

        // Loads more right away so that more than the entry item is available to swipe to.
        if (mDrawWidgetParams.isLoadMoreEnabled()) {
            loadMoreData("processEnterStart");
        }

        if (!mFistVideoPlayStated) {
            SmartInfoStatsUtils.full_video_play(baseNews.getVideoOrientation(),
                    mDrawWidgetParams.getDrawWidgetConfigBean().getFrom(), baseNews, mDrawWidgetParams.getDrawWidgetConfigBean().getChannelId());
            mFistVideoPlayStated = true;
        }
    }

    @Override
    public void processDragEnterStart(IBaseNews baseNews, VideoPlayerView videoPlayerView) {
        processEnterStart(baseNews, videoPlayerView);
    }

    @Override
    public void processDragEnterEnd(float distanceY, float velocityY, Runnable endAction) {
        // Requires processDragEnterStart to have set mVideoViewLocation. Duration is the smaller
        // of a cap scaled from 300 ms by the remaining distance and the time at the release speed.
        // Example: total 600, current -200, velocity 4000 gives a cap of 100 and dt 50, so 50 ms.
        View videoViewContainer = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView().getVideoPlayerContainerLandscape();
        Pair<Rect, Rect> videoViewLocation = mVideoViewLocation;
        Rect fromRect = videoViewLocation.first;
        Rect endRect = videoViewLocation.second;
        float curTransY = videoViewContainer.getTranslationY();
        float totalTransY = Math.abs(fromRect.top - endRect.top);
        int maxDuration = (int) ((Math.abs(curTransY) / totalTransY) * 300);
        int dt = (int) (Math.abs(curTransY)*1000f/Math.abs(velocityY));
        int duration = Math.max(0, Math.min(maxDuration, dt));
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processEnterDragEnd distanceY[%.2f], velocityY[%.2f], maxDuration[%d], duration[%d], finalDur[%d]",
                    distanceY, velocityY, maxDuration, dt, duration);
        }

        startEnterAnim(duration, new Runnable() {
            @Override
            public void run() {
                // endAction runs first, then touch is enabled and processEnterEnd notifies the
                // callback. It is called from startEnterAnim's fade end, after the slide and the
                // 200 ms fade.
                endAction.run();
                setTouchEnable(true);
                processEnterEnd();
            }
        });
    }

    public void processEnterEnd() {
        setTouchEnable(true);
        if (mDrawWidgetViewCallback != null) {
            mDrawWidgetViewCallback.onEnterEnd();
        }
    }

    @Override
    public void processEnterDragging(float dx, float dy) {
        View videoViewContainer = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView().getVideoPlayerContainerLandscape();
        Pair<Rect, Rect> videoViewLocation = mVideoViewLocation;
        Rect fromRect = videoViewLocation.first;
        Rect endRect = videoViewLocation.second;

        float totalTransY = fromRect.top - endRect.top;
        float newTransY = Math.min(Math.max(videoViewContainer.getTranslationY() + dy, totalTransY), 0);
        videoViewContainer.setTranslationY(newTransY);

        // 背景透明度变化. 0 至 1
        float alphaProgress = (Math.abs(newTransY) / Math.abs(0 - totalTransY));
        float alpha = 1 - alphaProgress;
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processEnterDragging newTy:%.2f, alpha[%.2f]", newTransY, alpha);
        }
        mBinding.bgView.setAlpha(alpha);
    }

    private void processDragExitStart() {
        processExitStart();
    }

    private void processExitDragging(float dx, float dy) {
        View videoViewContainer = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView().getVideoPlayerContainerLandscape();
        Pair<Rect, Rect> videoViewLocation = mVideoViewLocation;
        Rect fromRect = videoViewLocation.first;
        Rect endRect = videoViewLocation.second;

        // Uses the same clamp as entry dragging, with alpha running the other way. Example: from 0
        // with dy -150 the translation becomes -150, and with a start offset of -600 the alpha is
        // 0.75.
        float newTransY = Math.min(Math.max(videoViewContainer.getTranslationY() + dy, fromRect.top - endRect.top), 0);
        videoViewContainer.setTranslationY(newTransY);

        // 背景透明度变化. 1 至 0
        float maxProgress = 0 - (fromRect.top - endRect.top);
        float alphaProgress = (Math.abs(newTransY) / Math.abs(maxProgress));
        float alpha = 1 - alphaProgress;
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processExitDragging newTy:%.2f, alpha[%.2f]", newTransY, alpha);
        }
        mBinding.bgView.setAlpha(alpha);
    }

    /**
     * The clamp is the same as in processDragEnterEnd, but the cap and dt use the distance still
     * left to the start offset, total - |current|. Example: total 600, current -450 and velocity
     * 3000 give dt 50 ms and a cap of 75 ms, so the result is 50 ms.
     */
    private void processExitDragEnd(float distanceY, float velocityY, Runnable endAction) {
        View videoViewContainer = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView().getVideoPlayerContainerLandscape();
        Pair<Rect, Rect> videoViewLocation = mVideoViewLocation;
        Rect fromRect = videoViewLocation.first;
        Rect endRect = videoViewLocation.second;
        float curTransY = videoViewContainer.getTranslationY();
        float totalTransY = Math.abs(fromRect.top - endRect.top);
        int maxDuration = (int) (((totalTransY - Math.abs(curTransY)) / totalTransY) * 300);
        int dt = (int) ((totalTransY - Math.abs(curTransY))*1000f/Math.abs(velocityY));
        int duration = Math.max(0, Math.min(maxDuration, dt));
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processExitDragEnd distanceY[%.2f], velocityY[%.2f], maxDuration[%d], duration[%d], finalDur[%d]",
                    distanceY, velocityY, maxDuration, dt, duration);
        }
        // endAction runs before processExitEnd, both from the slide's end listener. startExitAnim
        // then resets the container's translation to 0 after this runnable returns.
        startExitAnim(duration, new Runnable() {
            @Override
            public void run() {
                endAction.run();
                processExitEnd();
            }
        });
    }

    /**
     * Requires an earlier entry to have set mEnterVideoPlayerView. The player is un-translated,
     * detached, reattached to its saved parent with match-parent size, and has its ads released
     * and its controls reset for inline use before the callback is told exit is done.
     */
    private void processExitEnd() {
        DebugLogUtil.d(TAG, "processExitEnd");

        final VideoPlayerView videoPlayerView = mEnterVideoPlayerView;
        videoPlayerView.setTranslationY(0);

        // 从当前父容器中移除VideoView
        ViewUtils2.removeFromParent(videoPlayerView);

        // 将VideoView重新加入到rollAdView上层
        ViewGroup videoPlayerViewParent = mEnterVideoPlayerViewParent;
        if (videoPlayerViewParent != null) {
            videoPlayerViewParent.addView(videoPlayerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(INVISIBLE);

        // 移除增加的广告位
        videoPlayerView.getPauseView().releaseAdIfNeed("processExitEnd");
        videoPlayerView.getCompleteView().releaseAdIfNeed("processExitEnd").setBtnNextEnable(true).setStopFullScreenEnable(false);
        videoPlayerView.addControlComponent(true, videoPlayerView.getVodControlView().setStickyOnTopEnable(true)); // 置顶
        // 释放ViewPager
        mDrawViewPagerAdapter.setData(null);

        // 执行退出业务
        if (mDrawWidgetViewCallback != null) {
            mDrawWidgetViewCallback.onExitEnd();
        }
    }

    private void processExitStart() {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "processExitStart mViewPageCurPosition[%d]", mViewPageCurPosition);
        }
        // Cleared before any animation, so isShowing is already false while the exit runs. Only
        // the entry item's controller starts its own exit handling.
        mIsShowing = false;
        // 将VideoView从landscapeContainer移除
        if (mViewPageCurPosition == 0) {
            mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView().processExitStart();
        }

        // 执行退出业务
        if (mDrawWidgetViewCallback != null) {
            mDrawWidgetViewCallback.onExitStart();
        }
    }

    private void setTouchEnable(boolean touchEnable) {
        mTouchEnable = touchEnable;
    }

    /**
     * Other views go to alpha 0 at once. Background alpha and container translation animate
     * together for the given duration, then a 200 ms fade-in runs, and its end runs endAction
     * before clearing the flag. Example: a 300 ms click entry reaches processEnterEnd after about
     * 500 ms.
     */
    private void startEnterAnim(int duration, Runnable endAction) {
        mIsEnterOrExitAnimRunning = true;
        DrawVideoItemControllerView drawVideoItemControllerView = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView();
        View videoViewContainer = drawVideoItemControllerView.getVideoPlayerContainerLandscape();
        List<View> otherViews = drawVideoItemControllerView.getOtherViews();
        for (View view : otherViews) {
            view.setAlpha(0);
        }

        // 背景透明度变化. 0 至 1
        ObjectAnimator entryBgAnimator = ObjectAnimator.ofFloat(mBinding.bgView, "alpha", mBinding.bgView.getAlpha(), 1);
        entryBgAnimator.setDuration(duration);
        entryBgAnimator.start();

        // 透明度变化
        ValueAnimator animOthers = ValueAnimator.ofFloat(0, 1);
        animOthers.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            for (View view : otherViews) {
                view.setAlpha(progress);
            }
        });
        // 透明度变化完成后完成
        animOthers.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endAction.run();
                mIsEnterOrExitAnimRunning = false;
            }
        });
        animOthers.setDuration(200);

        // 位置变化，在位置变化完成后再变化透明度
        ObjectAnimator entryAnimator = ObjectAnimator.ofFloat(videoViewContainer, "translationY", videoViewContainer.getTranslationY(), 0);
        entryAnimator.setDuration(duration);
        entryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animOthers.start();
            }
        });
        entryAnimator.start();
    }

    /**
     * Requires mVideoViewLocation from an earlier entry. The background fades to 0 while the
     * container slides back to the start offset. At the end endAction runs, the flag clears and
     * the translation returns to 0, so the holder is not left offset.
     */
    private void startExitAnim(long duration, Runnable endAction) {
        mIsEnterOrExitAnimRunning = true;
        DrawVideoItemControllerView drawVideoItemControllerView = mDrawViewPagerAdapter.getEnterViewHolder().getDrawVideoItemControllerView();
        View videoViewContainer = drawVideoItemControllerView.getVideoPlayerContainerLandscape();
        Pair<Rect, Rect> videoViewLocation = mVideoViewLocation;
        Rect fromRect = videoViewLocation.first;
        Rect endRect = videoViewLocation.second;
        float targetTranslationY = fromRect.top - endRect.top;

        // 背景透明度变化. 1 至 0
        ObjectAnimator entryBgAnimator = ObjectAnimator.ofFloat(mBinding.bgView, "alpha", mBinding.bgView.getAlpha(), 0);
        entryBgAnimator.setDuration(duration);
        entryBgAnimator.start();

        // 位置变化
        ObjectAnimator entryAnimator = ObjectAnimator.ofFloat(videoViewContainer, "translationY", videoViewContainer.getTranslationY(), targetTranslationY);
        entryAnimator.setDuration(duration);
        entryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endAction.run();
                mIsEnterOrExitAnimRunning = false;
                videoViewContainer.setTranslationY(0);
            }
        });
        entryAnimator.start();
    }

    /** 在ViewPager数据发生变化后，切换item */
    private void setViewPagerCurrentItemSafely(int position, IBaseNews baseNews, Runnable endAction) {
        final boolean logEnabled = DebugLogUtil.isLogcatEnable();
        mHandler.postDelayed(new Consumer<Integer>() {
            @Override
            public void call(Integer retryCount) {
                if (retryCount == null) {
                    retryCount = 0;
                }
                // 连续等待3秒后取消
                if (retryCount > 30) {
                    return;
                }
                // 布局没处理完不执行
                if (mViewPagerImpl.isInLayout() || mViewPagerImpl.isComputingLayout()) {
                    mHandler.postDelayed(setArg(retryCount+1), 100);
                    if (logEnabled) {
                        DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely retryCount[%d] isInLayout，延时100重试", retryCount);
                    }
                    return;
                }
                // 检查是否加入到ViewPager中
                boolean isBaseNewsView = false;
                for (int i = 0, childCount = mViewPagerImpl.getChildCount(); i < childCount; i++) {
                    View child = mViewPagerImpl.getChildAt(i);
                    Object tag = child.getTag();
                    if (logEnabled) {
                        DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely retryCount[%d] i[%d], view:%s, tag:%s", retryCount, i, child, tag);
                    }
                    // Matching is by identity, so baseNews must be the same instance that was
                    // added to the adapter.
                    if (tag instanceof BaseViewPager2ViewHolder && ((BaseViewPager2ViewHolder<?>) tag).getItem() == baseNews) {
                        isBaseNewsView = true;
                        if (logEnabled) {
                            DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely retryCount[%d] view已添加", retryCount);
                        }
                        break;
                    }
                }
                if (isBaseNewsView) {
                    if (logEnabled) {
                        DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely retryCount[%d] setCurrentItem %d", retryCount, position);
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (logEnabled) {
                                DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely setCurrentItem:%d", position);
                            }
                            mViewPager.setCurrentItem(position);
                            mHandler.postDelayed(endAction, 100);
                        }
                    });
                } else {
                    if (logEnabled) {
                        DebugLogUtil.d(TAG, "setViewPagerCurrentItemSafely retryCount[%d] view没添加完，延时100重试", retryCount);
                    }
                    mHandler.postDelayed(setArg(retryCount+1), 100);
                }
            }
        }, 100);
    }

    @Override
    public boolean onBackPressed() {
        // 优先处理是否可以退出相关页面
        RelatedWidgetView relatedWidgetView = mRelatedWidget;
        if (relatedWidgetView != null && relatedWidgetView.onBackPressed()) {
            return true;
        }

        // 询问ViewHolder是否消费掉
        if (mViewPageCurPosition != -1) {
            //noinspection unchecked
            BaseViewPager2ViewHolder curViewHolder = (BaseViewPager2ViewHolder) mDrawViewPagerAdapter.getViewHolderByPosition(mViewPageCurPosition);
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "onBackPressed curViewHolder:%s", curViewHolder);
            }
            if (curViewHolder != null && curViewHolder.onBackPressed()) {
                return true;
            }
        }

        // 当前为入口进入的VideoView，且打开了全屏
        if (mDrawWidgetParams.isUseViewImpl() && processClickExit()) {
            DebugLogUtil.d(TAG, "onBackPressed 退出全屏");
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // In view mode the back button runs the same exit as a back press; otherwise the host
        // callback, if set, decides.
        if (v == mBinding.btnBack) {
            if (mDrawWidgetParams.isUseViewImpl()) {
                processClickExit();
            } else {
                DrawWidgetViewCallback drawWidgetViewCallback = mDrawWidgetViewCallback;
                if (drawWidgetViewCallback != null) {
                    drawWidgetViewCallback.onClickBack();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only real changes are acted on. Portrait shows this view if it is entered or not in view
        // mode, and otherwise leaves it INVISIBLE; every other orientation hides it with GONE.
        if (newConfig.orientation != mCurActivityOrientation) {
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "onConfigurationChanged: Activity方向变化[%s] --> %s", toActivityOrientation(mCurActivityOrientation), toActivityOrientation(newConfig.orientation));
            }
            mCurActivityOrientation = newConfig.orientation;
            if (mCurActivityOrientation == Configuration.ORIENTATION_PORTRAIT) {
                setVisibility(mIsShowing || !mDrawWidgetParams.isUseViewImpl() ? VISIBLE : INVISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onCreate() {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d("DrawWidgetView", "onCreate mDrawWidgetParams:%s", mDrawWidgetParams);
        }

        // mViewPager must be set before initViewPager, and initVideoView must run first because
        // the adapter is built with mVideoView.
        mViewPager = mBinding.viewPager2;
        initVideoView();
        initViewPager();

        if (mShowSearchBoxEnabled) {
            SmartInfoStatsUtils.search_box_exp(getContext(), "drawVideo");
        }

        // With load-on-entry off, nothing is loaded here and processEnterStart supplies the first
        // item. Otherwise supplied items are used if present, and a single supplied item triggers
        // an immediate load-more; with none, the base list is requested.
        if (mDrawWidgetParams.isLoadDataEnteringPage()) {
            if (!CallbackUtils.isEmpty(mDrawWidgetParams.getOriginalData())) {
                mViewPager2Data.addBaseNews(mDrawWidgetParams.getOriginalData());
                mDrawViewPagerAdapter.setData(mViewPager2Data.getData());

                // 仅有一个数据，立即加载更多
                if (mDrawWidgetParams.isLoadMoreEnabled() && CallbackUtils.size(mDrawWidgetParams.getOriginalData()) == 1) {
                    loadMoreData("onCreate");
                }
            } else {
                loadBaseData("onCreate", mDrawWidgetParams.getDrawWidgetConfigBean().getReqVideoDoScene());
            }
        }
    }

    @Override
    public void onDestroy() {
        DebugLogUtil.d(TAG, "onDestroy: ");
        // 释放资源
        mHandler.removeCallbacksAndMessages(null);

        mVideoView.release();
        mDrawViewPagerAdapter.onDestroy();

        if (mRelatedWidget != null) {
            mRelatedWidget.onDestroy();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDrawWidgetParams.isUseViewImpl()) {
            // In view mode the drag helper, when present, decides interception, so an upward drag
            // can be taken from the pager's children.
            if (mViewDragHelper != null) {
                return mViewDragHelper.shouldInterceptTouchEvent(ev);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height of 0 is skipped; otherwise the same height is pushed to both the pager and its
        // inner RecyclerView.
        if (h > 0) {
            Utils.setViewLayoutParams(mViewPager, h);
            Utils.setViewLayoutParams(mViewPagerImpl, h);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDrawWidgetParams.isUseViewImpl()) {
            // 禁止上下滑动
            if (!mTouchEnable) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In view mode this always returns true so the rest of the gesture keeps arriving here,
        // but the helper only sees events while touch is enabled.
        if (mDrawWidgetParams.isUseViewImpl()) {
            // 禁止上下滑动
            if (mTouchEnable) {
                if (mViewDragHelper != null) {
                    mViewDragHelper.processTouchEvent(event);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPause() {
        DebugLogUtil.d(TAG, "onPause");
        mDrawViewPagerAdapter.onPause();

        // A player still preparing or prepared is released and restarted on resume. A playing one
        // is paused with a reason; any other state leaves mCanPlayWhenResume as it was.
        int playState = mVideoView.getCurrentPlayState();
        // 尚未进入播放的状态，则释放，恢复时重新播放
        if (playState == BaseVideoView.STATE_PREPARING || playState == BaseVideoView.STATE_PREPARED) {
            mVideoView.release();
            mCanPlayWhenResume = true;
        } else if (playState == BaseVideoView.STATE_PLAYING) {
            // 记录状态，进行暂停
            mVideoView.pause(new CustomMap().append("reasonForPausingPlayback", "activityPaused"));
            mCanPlayWhenResume = true;
        }

        if (mRelatedWidget != null) {
            mRelatedWidget.onPause();
        }
    }

    @Override
    public void onResume() {
        DebugLogUtil.d(TAG, "onResume");
        mDrawViewPagerAdapter.onResume();
        // The flag is cleared after resuming, so one pause leads to at most one resume.
        if (mCanPlayWhenResume) {
            mVideoView.resume();
            mCanPlayWhenResume = false;
        }

        if (mRelatedWidget != null) {
            mRelatedWidget.onResume();
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // In debug builds every layout request logs a stack trace to show what triggered it.
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d("DrawWidgetView", "requestLayout");
            Log.d("devuser", Log.getStackTraceString(new Throwable("requestLayout")));
        }
    }

    /**
     * Converts an orientation constant into a name for logging; unknown values become UNKNOWN.
     */
    static String toActivityOrientation(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
                return "UNDEFINED";
            case Configuration.ORIENTATION_PORTRAIT:
                return "PORTRAIT";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "LANDSCAPE";
            case Configuration.ORIENTATION_SQUARE:
                return "SQUARE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Handles only data sources whose pageScene extra is drawVideo. mLastStatPlayDrawPosition
     * stops a repeated draw-play statistic for the same position in a row: 3, 3 counts once, while
     * 3, 4, 3 counts three times.
     */
    private class OnStateChangeListenerImpl implements BaseVideoView.OnStateChangeListener {
        private int mLastStatPlayDrawPosition = -1;

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(DataSource dataSource, int lastPlayState, int playState) {
            // The tag may be null; each report below checks it first.
            IBaseNews curBaseNews = (IBaseNews) dataSource.getTag();
            Map<String, Object> extras = dataSource.getExtras();

            String pageScene = CallbackUtils.getValue(extras, "pageScene", String.class, null);
            if (!"drawVideo".equals(pageScene)) {
                return;
            }

            // Missing extras default to -1 for adapterPosition and 0 for the from and to
            // positions, so an item without a position sends no play statistic.
            int adapterPosition = CallbackUtils.getValue(extras, "adapterPosition", Integer.class, -1);
            int curPosition = CallbackUtils.getValue(extras, "fromPosition", Integer.class, 0);
            int targetPosition = CallbackUtils.getValue(extras, "toPosition", Integer.class, 0);

            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "onPlayStateChanged adapterPosition[%d] %s-->%s, from[%d]-->to[%d] %s",
                        adapterPosition,
                        com.smart.system.videoplayer.videoplayer.util.Utils.playState2str(lastPlayState),
                        com.smart.system.videoplayer.videoplayer.util.Utils.playState2str(playState),
                        curPosition, targetPosition,
                        curBaseNews != null ? curBaseNews.getTitle() : "null"
                        );
            }

            // A start is the IDLE to PREPARING transition. The entry item sends full_video_play at
            // most once, sharing the flag with processEnterStart, and later items send
            // full_video_play_draw.
            if (playState == BaseVideoView.STATE_PREPARING && lastPlayState == BaseVideoView.STATE_IDLE) {
                if (curBaseNews != null) {
                    if (adapterPosition == 0) {
                        if (!mFistVideoPlayStated) {
                            SmartInfoStatsUtils.full_video_play(curBaseNews.getVideoOrientation(),
                                    mDrawWidgetParams.getDrawWidgetConfigBean().getFrom(), curBaseNews, mDrawWidgetParams.getDrawWidgetConfigBean().getChannelId());
                            mFistVideoPlayStated = true;
                        }
                    } else if (adapterPosition > 0) {
                        if (mLastStatPlayDrawPosition != adapterPosition) {
                            mLastStatPlayDrawPosition = adapterPosition;
                            SmartInfoStatsUtils.full_video_play_draw(curBaseNews.getVideoOrientation(),
                                    mDrawWidgetParams.getDrawWidgetConfigBean().getFrom(), curBaseNews, mDrawWidgetParams.getDrawWidgetConfigBean().getChannelId());
                        }
                    }
                }
            }

            PlayerBehaviorAnalysis playerBehaviorAnalysis = dataSource.getPlayerBehaviorAnalysis();
            // 正在启动播放
            if (playState == BaseVideoView.STATE_PREPARING && lastPlayState == BaseVideoView.STATE_IDLE) {
                if (curBaseNews != null) {
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "onPlayStateChanged[开始播放 PREPARING] 位置[%d] title:%s",
                                adapterPosition, curBaseNews.getTitle());
                    }
                    String videoPlayAction;
                    // The entry item, when it is entered by click and reached without moving
                    // backwards (fromPosition <= toPosition), reports the plain action. Otherwise
                    // portrait videos report the Draw variant and the rest the Auto variant.
                    // Example: from 1 to 0 on the entry item gives Draw or Auto.
                    if (mDrawWidgetParams.isFirstItemClickToEnter() && adapterPosition == 0) {
                        if (curPosition <= targetPosition) {
                            videoPlayAction = "VideoPlayLog";
                        } else {
                            if (curBaseNews.isPortraitVideo()) {
                                videoPlayAction = "VideoPlayDrawLog";
                            } else {
                                videoPlayAction = "VideoPlayAutoLog";
                            }
                        }
                    } else {
                        if (curBaseNews.isPortraitVideo()) {
                            videoPlayAction = "VideoPlayDrawLog";
                        } else {
                            videoPlayAction = "VideoPlayAutoLog";
                        }
                    }

                    // The root item's cp news id is sent as the root gid when a root item exists,
                    // and null otherwise.
                    MonitorReportManager.reportVStart(curBaseNews, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis())
                            .setHuoshanVideoPlayAction(videoPlayAction)

                            .setRootGid(mDrawWidgetParams.getRootBaseNews() != null ? mDrawWidgetParams.getRootBaseNews().getCpNewsId() : null)
                    );
                }
            }

            // 终止播放
            if (playState == BaseVideoView.STATE_IDLE && (
                    lastPlayState == BaseVideoView.STATE_PLAYING
                            || lastPlayState == BaseVideoView.STATE_PAUSED
                            || lastPlayState == BaseVideoView.STATE_PREPARING
                            || lastPlayState == BaseVideoView.STATE_PREPARED
            )) {
                if (curBaseNews != null) {
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d(TAG, "onPlayStateChanged[终止播放] 位置[%d] title:%s, %s",
                                adapterPosition, curBaseNews.getTitle(), playerBehaviorAnalysis);
                    }
                    String videoOverAction;
                    if (mDrawWidgetParams.isFirstItemClickToEnter() && adapterPosition == 0) {
                        if (curPosition <= targetPosition) {
                            videoOverAction = "VideoOverLog";
                        } else {
                            if (curBaseNews.isPortraitVideo()) {
                                videoOverAction = "VideoOverDrawLog";
                            } else {
                                videoOverAction = "VideoOverAutoLog";
                            }
                        }
                    } else {
                        if (curBaseNews.isPortraitVideo()) {
                            videoOverAction = "VideoOverDrawLog";
                        } else {
                            videoOverAction = "VideoOverAutoLog";
                        }
                    }

                    MonitorReportManager.reportVEnd(curBaseNews, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis())
                            .setVideoMaxPlayPercent(UiUtils.getMaxPlayPercent(playerBehaviorAnalysis.getTotalDuration(),
                                    playerBehaviorAnalysis.getMaxPlayDuration()))
                            .setVideoRealPlayDuration(playerBehaviorAnalysis.getRealPlayDuration())
                            .setVideoPlayDuration(playerBehaviorAnalysis.getCurrentPlayDuration())

                            // VideoEndLog 专用
                            .setAutoPlayVideo("VideoPlayLog")
                            .setHuoshanVideoPlayAction(videoOverAction)
                            .setVideoEndReason("1")
                    );
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isShowing() {
        return mIsShowing;
    }

    public boolean isEnterOrExitAnimRunning() {
        return mIsEnterOrExitAnimRunning;
    }

    @Override
    public void processClickEnter(IBaseNews baseNews, VideoPlayerView videoPlayerView) {
        Logger.debug(TAG, "processClickEnter isShowing[%s] %s", isShowing(), baseNews);
        // 防止多次点击
        if (!isShowing()) {
            processEnterStart(baseNews, videoPlayerView);
            // 动画加载完成
            startEnterAnim(300, new Runnable() {
                @Override
                public void run() {
                    processEnterEnd();
                }
            });
        }
    }

    @Override
    public void setDrawWidgetViewCallback(DrawWidgetViewCallback drawWidgetViewCallback) {
        mDrawWidgetViewCallback = drawWidgetViewCallback;
    }
}
