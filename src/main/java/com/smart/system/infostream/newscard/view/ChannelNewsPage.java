package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoNewsCardViewLayoutBinding;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.NewsJumpParams;
import com.smart.system.infostream.ui.newscard.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stats.StatsError;

/**
 * The news of one channel in a news card page: the first page is loaded when the page is first
 * shown, the next ones as the list reaches its end, while the server says more follow. A tap on a
 * news item opens it (InfoNewsUtils.handleNewsClick).
 */
public class ChannelNewsPage {

    private static final String TAG = "ChannelNewsPage";
    private static final int PAGE_SIZE = 10;

    private final SmartInfoNewsCardViewLayoutBinding mBinding;
    private final MultiChannel mMultiChannel;
    private final NewsListAdapter mAdapter;
    /** Index of the next page to ask for, from 0; it moves on only after a page arrived. */
    private int mNextPage;
    private boolean mHasMore = true;
    private boolean mLoading;
    private boolean mStarted;
    /** Bumped on each refresh; a reply to an older request is then dropped. */
    private int mLoadId;

    public ChannelNewsPage(@NonNull Context context, @NonNull MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        mMultiChannel = multiChannel;
        mBinding = SmartInfoNewsCardViewLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        mAdapter = new NewsListAdapter(context, multiChannel, cardParams);
        mBinding.pullRefreshRecyclerView.getRecyclerView().setAdapter(mAdapter);
        mBinding.pullRefreshRecyclerView.setOnRefreshListener(this::refresh);
        mBinding.pullRefreshRecyclerView.getRecyclerView().addOnScrollListener(
                new EndlessRecyclerOnScrollListener(mBinding.pullRefreshRecyclerView.getRecyclerView()) {
                    @Override
                    protected void onLoadMore() {
                        if (mHasMore) {
                            load();
                        }
                    }
                });
        mAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View itemView, Object item, int position, int index, Map<String, Object> params) {
                if (item instanceof InfoStreamNewsBean) {
                    InfoNewsUtils.handleNewsClick(itemView.getContext(), itemView, (InfoStreamNewsBean) item, mMultiChannel,
                            mMultiChannel.getPositionId(), null, NewsJumpParams.obtain()
                                    .setFrom("newsCard")
                                    .setInfoChannelId(mMultiChannel.getId())
                                    .setCanUseDrawVideoDetail(true));
                }
            }
        });
    }

    @NonNull
    public View getView() {
        return mBinding.getRoot();
    }

    /** Loads the first page the first time the page is shown. */
    public void start() {
        if (!mStarted) {
            mStarted = true;
            mBinding.errorView.showLoadingPage();
            load();
        }
    }

    /** Pull down: the list starts again from the first page. */
    private void refresh() {
        mLoadId++;
        mLoading = false;
        mNextPage = 0;
        mHasMore = true;
        load();
    }

    private void load() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        final int page = mNextPage;
        final int loadId = mLoadId;
        DebugLogUtil.d(TAG, "load channel:%s page:%d", mMultiChannel.getId(), page);
        if (page > 0) {
            mAdapter.getLoadMoreUIHandler().showLoading(getString(R.string.smart_info_loading));
        }
        ServiceUtils.enqueue2(Service.INSTANCE.getNewsList(mMultiChannel.getId(), page, PAGE_SIZE, Constants.getBaseQuery()),
                new ResultCallback<InfoStreamListResponse>() {
                    @Override
                    public void onSuccess(InfoStreamListResponse result) {
                        if (loadId != mLoadId) {
                            return;
                        }
                        if (result == null || !result.isSuccessful() || result.getData() == null) {
                            onError(null);
                            return;
                        }
                        mLoading = false;
                        mBinding.pullRefreshRecyclerView.setRefreshing(false);
                        List<InfoStreamNewsBean> news = new ArrayList<>();
                        for (InfoNewsApiBean api : result.getData()) {
                            news.add(InfoNewsUtils.newInfoStreamNewsBean(api, mMultiChannel.getFirstChannel(), null, null, null));
                        }
                        if (page == 0) {
                            if (news.isEmpty()) {
                                mBinding.errorView.showLoadErrorPage("暂无内容，点击页面重试", 0, v -> refresh());
                                return;
                            }
                            mAdapter.setData(news);
                        } else {
                            mAdapter.addData(news);
                        }
                        mBinding.errorView.setGone();
                        mNextPage = page + 1;
                        mHasMore = result.hasMore() && !news.isEmpty();
                        if (mHasMore) {
                            mAdapter.getLoadMoreUIHandler().showLoadFinished("");
                        } else {
                            mAdapter.getLoadMoreUIHandler().showLoadEnd(getString(R.string.smart_info_load_end), false);
                        }
                    }

                    @Override
                    public void onError(@Nullable StatsError error) {
                        if (loadId != mLoadId) {
                            return;
                        }
                        mLoading = false;
                        mBinding.pullRefreshRecyclerView.setRefreshing(false);
                        if (CallbackUtils.isEmpty(mAdapter.getData())) {
                            mBinding.errorView.showLoadErrorPage(v -> refresh());
                        } else {
                            mAdapter.getLoadMoreUIHandler().showLoadFinished(getString(R.string.smart_info_load_failed));
                        }
                    }
                });
    }

    private String getString(int resId) {
        return mBinding.getRoot().getContext().getString(resId);
    }

    public void destroy() {
        mAdapter.onDestroy();
    }
}
