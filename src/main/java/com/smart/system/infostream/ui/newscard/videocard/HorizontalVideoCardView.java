/*
 * A horizontally scrolling card of portrait videos shown inside a news list. bindData fills the
 * strip from the bound news item's child news, adds any extra videos fetched earlier and saved on
 * that item, and ends with a "footer" placeholder. Pulling past the end either loads one extra
 * batch (while loading is still allowed) or, once loading is closed, opens the bound news on
 * release; the RecyclerView's own load-more hook also calls loadMore. unbind clears the bound item
 * so late callbacks leave a reused view alone. Item exposures and clicks go to stats and
 * monitoring, and clicks are passed on to the Callback.
 */
package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.system.commonlib.CollectionUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.network.RequestOptions;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.data.config.FullscreenVideoConfigBean;
import com.smart.system.infostream.databinding.SmartInfoHorizontalVideoCardViewBinding;
import com.smart.system.infostream.entity.BaseNewsTempData;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.DrawWidgetParams;
import com.smart.system.infostream.module.draw.helper.DrawWidgetFactory;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.network.Utils;
import com.smart.system.infostream.newscard.presenter.MonitorReportManager;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsJumpParams;
import com.smart.system.infostream.ui.newscard.NewsCipherTextTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stats.ErrorCode;
import stats.StatsError;

/**
 * The only constructor takes an AttributeSet, so the view is built by layout inflation; the
 * binding inflates with this as parent, so its layout becomes this view's child.
 */
public class HorizontalVideoCardView extends FrameLayout {

    /**
     * The identity hash makes each card's log lines distinguishable when several cards live in one
     * list.
     */
    private final String TAG = "VideoCardView@" + Integer.toHexString(this.hashCode());

    private final SmartInfoHorizontalVideoCardViewBinding mBinding;

    private VideoCardAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;

    private ChannelBean mChannelBean;
    private MultiChannel mMultiChannel;

    /**
     * Bound news item: the target opened on a pull-and-release, and the identity loadMore compares
     * against to drop results for an item no longer shown; null before the first bind and after
     * unbind.
     */
    @Nullable
    private InfoStreamNewsBean mBindBaseNews;

    /**
     * True after a bind that restored no cached extra videos; set to false after one non-empty
     * load, so at most one extra batch is added per bind. It also switches the over-scroll
     * listener between its load-more and open-more modes.
     */
    private boolean mCanLoadMore = false;
    /**
     * Blocks overlapping fetches; the fetch callback clears it whatever the outcome.
     */
    private boolean mIsLoadMore = false;
    private boolean mViewRecycled = false;
    /**
     * Adapter items in order: child news, extra videos, then the "footer" string as the last
     * element, which loadMore depends on when choosing where to insert.
     */
    private ArrayList<Object> mData = new ArrayList<>();

    /**
     * Main-looper handler; posted work runs after the current scroll callback has returned.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public HorizontalVideoCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = SmartInfoHorizontalVideoCardViewBinding.inflate(layoutInflater, this);
        initViews(context);
    }

    /**
     * Requests a "leftShow" draw-video list for the bound channel's cp ids with signing on. It
     * turns each result into an InfoStreamNewsBean, with non-portrait videos mapped to null. A
     * null response and a non-successful code both go through onError, so the consumer receives
     * null on every failure.
     */
    private void fetchVideoList(Consumer<List<InfoStreamNewsBean>> callback) {
        Map<String, String> drawVideoBaseQuery = Constants.getDrawVideoBaseQuery("leftShow", mChannelBean.getCpId(), null, mChannelBean.getSdkChannelId());
        Service service = Service.INSTANCE;
        ServiceUtils.enqueue2(service.getDrawVideo(drawVideoBaseQuery, RequestOptions
                .create()
                .setSignEnabled(true)
                .setSignatureAuthFailedRetryCount(Utils.getSignatureAuthFailedRetryCount())
        ), new ResultCallback<InfoStreamListResponse>() {
            @Override
            public void onSuccess(InfoStreamListResponse response) {
                if (response == null) {
                    onError(ErrorCode.RESPONSE_NULL);
                    return;
                }
                if (response.isSuccessful()) {
                    // One cipher tool built from the response's key, ciphertext and hex map is
                    // shared by every item's conversion.
                    NewsCipherTextTool cipherTextTool = new NewsCipherTextTool(response.getSecretKey(), response.getCiphertext(), response.getHexMap());
                    List<InfoNewsApiBean> newsList = response.getData();
                    List<InfoStreamNewsBean> resultList = CollectionUtils.map(newsList, true, bean -> {
                        InfoStreamNewsBean infoStreamNewsBean = InfoNewsUtils.newInfoStreamNewsBean(bean, mChannelBean, null, null, cipherTextTool);
                        if (infoStreamNewsBean.isPortraitVideo()) {
                            return infoStreamNewsBean;
                        }
                        return null;
                    });
                    Consumer.call(callback, resultList);
                } else {
                    onError(ErrorCode.fromCode(response.code));
                }
            }

            @Override
            public void onError(StatsError errorStats) {
                Consumer.call(callback, null);
            }
        });
    }

    private void initViews(Context context) {
        // Card width is 0.5416667 of the screen width and height about 4:3 of that; for a 1080px
        // screen, 1080 × 0.5416667 gives 585 and 585 × 1.3334 gives 780. The RecyclerView height
        // is set to the card height so the strip is exactly one card tall.
        int cardSizeW = (int) (DataCache.getScreenWidth(context) * 0.5416667);
        int cardSizeH = (int) (cardSizeW * 1.3334f);

        ViewGroup.LayoutParams params = mBinding.recyclerView.getLayoutParams();
        params.height = cardSizeH;
        mBinding.recyclerView.setLayoutParams(params);

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.addItemDecoration(new HorizontalRecyclerViewItemDecoration(context, DeviceUtils.dp2px(context, 10)));

        // The adapter receives the same size so its items match the RecyclerView height.
        mAdapter = new VideoCardAdapter(context, mBinding.recyclerView, new Size(cardSizeW, cardSizeH));
        mBinding.recyclerView.setAdapter(mAdapter);

        // A distance of zero or less is a pull past the end of the strip; end marks the release of
        // that pull.
        mBinding.scrollLayout.setScrollListener(new OverScrollLayout.OnScrollListener() {

            // A 30dp pull counts as full; at density 3 that is 90px, so a 45px pull gives scale
            // 0.5.
            private final int mMaxScrollDistance = ViewUtils2.dp2px(getContext(), 30);
            private boolean mReached = false;

            @Override
            public void onScrollChanged(int distance, boolean end) {
                DebugLogUtil.d(TAG, "onScrollChanged: %d, %s mCanLoadMore[%s]", distance, end, mCanLoadMore);
                // Loading is closed here, so the footer becomes a pull indicator that opens more
                // content on release.
                if (!mCanLoadMore) {
                    FooterViewHolder footerViewHolder = mAdapter.getFooterViewHolder();
                    if (distance <= 0) {
                        // 占最大距离的百分比
                        float scale = ((float) Math.abs(distance)) / mMaxScrollDistance;
                        footerViewHolder.setIndicatorProgress(scale);
                        // The label changes only when the pull crosses the full distance, to
                        // "release to see more" or back to "swipe left to see more", not on every
                        // event.
                        boolean oldReached = mReached;
                        mReached = scale >= 1f;
                        if (oldReached != mReached) {
                            footerViewHolder.updateUi(true, true, mReached ? "松手查看更多" : "左滑查看更多");
                        }
                        if (end) {
                            // The reached state is copied before posting because later scroll
                            // events keep updating mReached.
                            final boolean finalReached = mReached;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.getFooterViewHolder().setIndicatorProgress(0);
                                    footerViewHolder.updateUi(true, true, "左滑查看更多");
                                    // mBindBaseNews is null after unbind, so a release that lands
                                    // after recycling opens nothing.
                                    if (finalReached && mBindBaseNews != null) {
                                        // Opens the bound news as a video card component, unlike
                                        // item taps, and then reports "swipeLeft" with no item.
                                        InfoNewsUtils.handleNewsClick(getContext(), HorizontalVideoCardView.this, mBindBaseNews, mMultiChannel, null, null, NewsJumpParams.obtain()
                                                .setFrom("list")
                                                .setUserActionPath("infoList")
                                                .setInfoChannelId(mMultiChannel.getId())
                                                .setCanUseDrawVideoDetail(true)
                                                .setVideoCardComponent(true)
                                        );
                                        if (mCallback != null) {
                                            mCallback.onClick(null, "swipeLeft");
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // Loading is still allowed: a release after at least half the full distance
                    // (15dp) asks for more videos; this mode shows no indicator progress.
                    if (distance <= 0) {
                        boolean reached = false;
                        float scale = ((float) Math.abs(distance)) / mMaxScrollDistance;
                        reached = reached || scale >= 0.5f;
                        if (end && reached) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // mBindBaseNews is read when the task runs, so a release that
                                    // lands after unbind passes null and loadMore returns at once.
                                    loadMore(mBindBaseNews);
                                }
                            });
                        }
                    }
                }
            }
        });

        // Scroll-driven loading goes through the same guards in loadMore as the pull gesture.
        mBinding.recyclerView.addOnScrollListener(new OnScrollListenerImpl2(mBinding.recyclerView) {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                loadMore(mBindBaseNews);
            }
        });

        mAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onCustomEvent(String eventName, View itemView, Object data, int position, int action, Map<String, Object> tag) {
                super.onCustomEvent(eventName, itemView, data, position, action, tag);
                // Strict exposure count rises on every exposure, while the card item stat fires
                // only on the first; the monitor exposure report is sent on every exposure of a
                // news bean.
                if ("exposure".equals(eventName) && data instanceof NewsCardItem) {
                    NewsCardItem newsCardItem = (NewsCardItem) data;
                    newsCardItem.addStrictExpCount();
                    if (newsCardItem.getStrictExpCount() == 1) {
                        SmartInfoStatsUtils.info_video_card_item_exp(mChannelBean, newsCardItem, position);
                    }
                    if (data instanceof InfoStreamNewsBean) {
                        InfoStreamNewsBean bean = (InfoStreamNewsBean) data;
                        DebugLogUtil.d(TAG, "StrictExp 第%d次曝光: [%s] %s", bean.getStrictExpCount(), bean.getId(), bean.getTitle());
                        MonitorReportManager.reportExposure(bean, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis())
                                .setReferPage("detail")
                                .setPosition(String.valueOf(position)));
                    }
                }
            }

            @Override
            public void onItemClick(View itemView, Object data, int position, int subPosition, Map<String, Object> tag) {
                super.onItemClick(itemView, data, position, subPosition, tag);
                // A tap counts the click, opens the news, keeps the returned jump page on the
                // bean, reports stats and monitoring with the item position, then notifies the
                // callback with "click".
                if (data instanceof InfoStreamNewsBean) {
                    InfoStreamNewsBean bean = (InfoStreamNewsBean) data;
                    bean.addClickCount();
                    String jumpPage = InfoNewsUtils.handleNewsClick(getContext(), itemView, bean, mMultiChannel, null, null, NewsJumpParams.obtain()
                            .setFrom("list")
                            .setUserActionPath("infoList")
                            .setInfoChannelId(mMultiChannel.getId())
                            .setCanUseDrawVideoDetail(true)
                    );
                    bean.setClickJumpPage(jumpPage);
                    SmartInfoStatsUtils.info_video_card_item_click(mChannelBean, bean, position);
                    MonitorReportManager.reportClick(bean, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis())
                            .setReferPage("detail")
                            .setPosition(String.valueOf(position)));
                    if (mCallback != null) {
                        mCallback.onClick(bean, "click");
                    }
                }
            }
        });
    }

    /**
     * Guards run in order: no bound item, a fetch already running, a recycled view, loading
     * closed. holdBaseNews fixes which item the result belongs to even if the view is rebound
     * meanwhile.
     */
    private void loadMore(InfoStreamNewsBean holdBaseNews) {
        if (holdBaseNews == null) {
            DebugLogUtil.d(TAG, "loadMore: holdBaseNews is null [return]");
            return;
        }
        if (mIsLoadMore) {
            DebugLogUtil.d(TAG, "loadMore: isLoadMore [return]");
            return;
        }
        if (mViewRecycled) {
            DebugLogUtil.d(TAG, "loadMore: viewRecycled [return]");
            return;
        }
        if (!mCanLoadMore) {
            DebugLogUtil.d(TAG, "loadMore: !mCanLoadMore [return]");
            return;
        }
        DebugLogUtil.d(TAG, "loadMore<start>");
        mIsLoadMore = true;
        FooterViewHolder footerViewHolder = mAdapter.getFooterViewHolder();
        footerViewHolder.updateUi(true, false, "正在加载更多内容");
        fetchVideoList(new Consumer<List<InfoStreamNewsBean>>() {
            @Override
            public void call(List<InfoStreamNewsBean> data) {
                int newsDataSize = CollectionUtils.size(data);
                DebugLogUtil.d(TAG, "loadMore<end> newsDataSize:%d", newsDataSize);
                // Cleared before the identity check, so a response for a stale item still frees
                // the next load.
                mIsLoadMore = false;

                if (!CollectionUtils.isEmpty(data)) {
                    // Videos are saved on the requesting item even when the view now shows another
                    // one, so bindData can restore them when that item is bound again.
                    holdBaseNews.putExtraTemp("videoCardExtraVideoList", data);
                }

                // The view is only changed if it is still bound to the item that asked.
                if (holdBaseNews == mBindBaseNews) {
                    if (newsDataSize > 0) {
                        mCanLoadMore = false;
                        int adapterDataCount = mAdapter.getItemCount();
                        int dataSize = mData.size();
                        // 最后一个 footer ，插入到它前面
                        int addIndexPosition = dataSize - 1;
                        DebugLogUtil.d(TAG, "loadMore<end> adapterDataCount:%d, dataSize:%d", adapterDataCount, dataSize);
                        mData.addAll(addIndexPosition, data);
                        mAdapter.addData(addIndexPosition, data);
                        // The footer captured at the start of the load is reset to its "swipe
                        // left" label 2 seconds later.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                footerViewHolder.updateUi(true, true, "左滑查看更多");
                            }
                        }, 2000);
                    } else {
                        // Empty or failed result: the label returns and mCanLoadMore stays true,
                        // so another pull or scroll tries again.
                        footerViewHolder.updateUi(true, false, "左滑查看更多");
                    }
                }
            }
        });
    }

    /**
     * Builds full-screen draw video parameters with the given news as the single starting item, ad
     * ids from the full-screen video config and the bound channel's cp ids, then starts the
     * activity. Loading more inside that screen is off in app market audit mode or when config
     * disables it.
     */
    private void startDrawVideo(@Nullable InfoStreamNewsBean activityIntentData, String reqVideoDoScene) {
        FullscreenVideoConfigBean bean = InfoStreamManager.getConfig().getFullscreenVideoConfigBean();
        String customIntent = InfoNewsUtils.getNewsApiCustomIntent(activityIntentData);
        DebugLogUtil.d(TAG, "startDrawVideo: %s, customIntent:%s", activityIntentData, customIntent);

        // Gives "drawAd_compSmallVideo_list".
        String drawAdPosId = String.format("drawAd_%s_%s", "compSmallVideo", "list");

        DrawWidgetParams drawWidgetParams = new DrawWidgetParams()
                .setRootBaseNews(activityIntentData)
                .setActivityIntentData(customIntent)
                .setUserActionPath("infoList")
                .setOriginalData(activityIntentData != null ? Collections.singletonList(activityIntentData) : null)
                .setLoadDataEnteringPage(true)
                .setSupportSearchBox(true)
                .setLoadMoreEnabled(!SmartInfoStream.isAppMarketAuditMode() && InfoStreamManager.getConfig().isDrawVideoLoadMoreEnabled())
                .setDrawWidgetConfigBean(new DrawWidgetConfigBean(InfoStreamManager.getConfig().getDrawVideoRulesConfigBean())
                        .setBottomAdId(bean.getBottomAdId())
                        .setPortBarrageAdId(bean.getBarrageAdId())
                        .setLandBarrageAdId(bean.getLandBarrageAdId())
                        .setDrawAdId(bean.getDrawAdId())
                        .setDrawAdPosId(drawAdPosId)
                        .setRollAdId(bean.getRollAdId())
                        .setFrom("list")
                        .setChannelId(mMultiChannel != null ? mMultiChannel.getId() : "")
                        .setSupportRelatedNews(true)
                        .setCpId(mChannelBean.getCpId())
                        .setCpChannelId(mChannelBean.getSdkChannelId())
                        .setReqVideoDoScene(reqVideoDoScene)
                );
        DrawWidgetFactory.createDraw(getContext(), drawWidgetParams).startActivity();
    }

    /**
     * Binding the instance already bound does nothing, keeping loaded videos and state. Since
     * unbind clears mBindBaseNews, binding after unbind always resets, even for the same item.
     */
    public void bindData(InfoStreamNewsBean baseNews, MultiChannel multiChannel) {
        DebugLogUtil.d(TAG, "bindData");
        if (mBindBaseNews != baseNews) {
            mBindBaseNews = baseNews;
            mChannelBean = baseNews.getChannelBean();
            mMultiChannel = multiChannel;

            mViewRecycled = false;
            mCanLoadMore = true;
            mData.clear();
            List<InfoStreamNewsBean> childNewsList = baseNews.getChildNewsList();
            if (!CollectionUtils.isEmpty(childNewsList)) {
                mData.addAll(childNewsList);
                BaseNewsTempData tempData = baseNews.getTempData();
                if (tempData != null) {
                    // 先处理在左滑时候预请求的数据
                    List<InfoStreamNewsBean> cacheList = CollectionUtils.getValue(tempData.getExtras(), "videoCardExtraVideoList", List.class, null);
                    if (!CollectionUtils.isEmpty(cacheList)) {
                        mData.addAll(cacheList);
                        mCanLoadMore = false;
                    }
                }
                // 添加 footer 占位
                mData.add("footer");
            }
            mAdapter.setData(mData);
            FooterViewHolder footerViewHolder = mAdapter.getFooterViewHolder();
            // The second flag passed to the footer is true once loading is closed and false while
            // more can still be loaded; the label is the same in both cases.
            if (!mCanLoadMore) {
                footerViewHolder.updateUi(true, true, "左滑查看更多");
            } else {
                footerViewHolder.updateUi(true, false, "左滑查看更多");
            }
        }
    }

    /**
     * Pauses and resumes the RecyclerView when the card's visibility to the user changes.
     */
    public void setUserVisibleChanged(boolean userVisibleChanged) {
        DebugLogUtil.d(TAG, "setUserVisibleChanged %s", userVisibleChanged);
        if (userVisibleChanged) {
            mBinding.recyclerView.onResume();
        } else {
            mBinding.recyclerView.onPause();
        }
    }

    /**
     * After this, loadMore returns early, a pending release opens nothing, and a late fetch result
     * updates only the cached extras on its item, not this view.
     */
    public void unbind() {
        DebugLogUtil.d(TAG, "unbind");
        mViewRecycled = true;
        mBindBaseNews = null;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * reason is "click" with the tapped item, or "swipeLeft" with a null item after a
     * pull-and-release.
     */
    public interface Callback {
        void onClick(InfoStreamNewsBean itemData, String reason);
    }
}
