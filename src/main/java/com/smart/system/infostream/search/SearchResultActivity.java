/*
 * Shows paged search results for a keyword. start sets the keyword and entry scene as intent
 * extras, and onCreate sets up the list and sends the first page request. Later pages come from
 * scrolling near the end of the list or from the draw video screen, both through
 * loadMoreSearchResult. Each load path sends the current page index, a page size of 10 and the
 * last search id, then filters out unsupported layouts, tags each item with the keyword, inserts
 * ad placeholders and gives the list to the adapter before advancing the page counter. A
 * generation counter, raised on each new keyword search, makes responses to earlier requests drop
 * out, and a loading flag keeps scroll-triggered requests from overlapping. Item taps open a
 * detail screen through SearchUtils.startSearchDetail and record stats.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.util.NetWorkUtils;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.R;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.databinding.SmartInfoActivitySearchResultBinding;
import com.smart.system.infostream.entity.BeforeAndAfterAdAble;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.module.draw.DrawContentProvider;
import com.smart.system.infostream.module.draw.DrawWidgetLoadMoreResult;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.newscard.NewsPlaceUtils;
import com.smart.system.infostream.newscard.view.RecyclerViewDecoration;
import com.smart.system.infostream.search.data.SearchResultBean;
import com.smart.system.infostream.search.data.SearchResultBodyBean;
import com.smart.system.infostream.search.data.SearchResultItemBean;
import com.smart.system.infostream.search.data.SearchSdkManager;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.launchWidget.NewsWidgetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stats.ErrorCode;
import stats.StatsError;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    private SmartInfoActivitySearchResultBinding mBinding;

    private SearchResultAdapter mSearchResultAdapter;

    /**
     * Taken from the isMore flag of the latest successful response; onLoadMore only fetches while
     * it is true.
     */
    private boolean mIsRelatedNewsHasMore = false;
    /**
     * Zero-based page index sent with the next request; it is incremented after each successful
     * load and reset to 0 by a new keyword search.
     */
    private int mSearchResultPaging = 0;
    private String mCurKeyWord;
    /**
     * Entry scene from the "scene" extra, passed to every exposure and click stat.
     */
    private String mStartScene;
    /**
     * True from the moment a load-more request is sent until its callback runs for the current
     * generation, so the scroll listener does not send a second request in the meantime.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Each request's callback captures this value, and a new keyword search increments it, so any
     * response whose captured value no longer matches is ignored. E.g. a load-more sent at
     * generation 0 that returns after the user searched again (generation 1) changes nothing.
     */
    private int mSearchGeneration = 0;

    /**
     * Gives the draw video screen the tapped item, the videos it can page through and the provider
     * that fetches more results.
     */
    private class StartDetailArgsProviderImpl implements StartDetailArgsProvider {

        final SearchResultItemBean baseNews;
        private List<SearchResultItemBean> originalData;

        public StartDetailArgsProviderImpl(SearchResultItemBean baseNews) {
            this.baseNews = baseNews;
        }

        @Override
        public List getOriginalData() {
            // Built on first use and then reused, so results appended to the adapter later are not
            // added to this list.
            if (originalData == null) {
                originalData = filterVideoContents(mSearchResultAdapter.getData(), baseNews);
            }
            return originalData;
        }

        @Override
        public int getCurVideoIndex() {
            // Uses equals-based lookup; baseNews heads the filtered list when its news type is 1,
            // which gives 0, and the result is -1 when it was not included.
            return getOriginalData().indexOf(baseNews);
        }

        @Override
        public DrawContentProvider getDrawContentProvider() {
            return mDrawContentProvider;
        }
    }

    /**
     * Collects the items with news type 1 from baseVideo's position onward, skipping everything
     * above it. E.g. data [video A, text B, video C (tapped), video D] gives [video C, video D].
     * If baseVideo is not in data, the result is empty.
     */
    private List<SearchResultItemBean> filterVideoContents(List<?> data, SearchResultItemBean baseVideo) {
        List<SearchResultItemBean> videoBeans = new ArrayList<>();
        Integer curIndex = null;
        for (int i = 0; i < data.size(); i++) {
            Object itemData = data.get(i);
            // The start is found by identity, not equals; once curIndex is set it never changes,
            // so the check below passes for baseVideo and every later item.
            if (curIndex == null && baseVideo == itemData) {
                curIndex = i;
            }
            if (curIndex != null && itemData instanceof SearchResultItemBean) {
                SearchResultItemBean videoBean = (SearchResultItemBean) itemData;
                if (videoBean.getNewsType() == 1) {
                    videoBeans.add(videoBean);
                }
            }
        }

        if (DebugLogUtil.isLogcatEnable()) {
            for (int i = 0; i < videoBeans.size(); i++) {
                SearchResultItemBean videoBean = videoBeans.get(i);
                DebugLogUtil.d(TAG, "filterVideoContents[%d], title:%s, 作者:%s", i, videoBean.getTitle(), videoBean.getAuthor());
            }
        }
        return videoBeans;
    }

    /**
     * Called once from onCreate before the first load, so mSearchResultAdapter exists before any
     * load callback uses it. It sets up a layout manager, the adapter, a #d9d9d9 divider
     * decoration, a 5dp spacing decoration, the endless-scroll trigger and item event handling.
     */
    private void initSearchResultViews() {
        SimpleItemDecoration simpleItemDecoration = new SimpleItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL, 1, new int[]{ViewUtils2.dp2px(this, 33), 0});
        simpleItemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#d9d9d9")));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mSearchResultAdapter = new SearchResultAdapter(this);

        mBinding.rvSearchResult.addItemDecoration(simpleItemDecoration);
        mBinding.rvSearchResult.setLayoutManager(layoutManager);
        mBinding.rvSearchResult.setAdapter(mSearchResultAdapter);

        //设置item之间的间距
        mBinding.rvSearchResult.addItemDecoration(new RecyclerViewDecoration(getActivity(), DeviceUtils.dp2px(getActivity(), 5)));

        //设置滚动监听
        mBinding.rvSearchResult.addOnScrollListener(new EndlessRecyclerOnScrollListener(mBinding.rvSearchResult) {
            @Override
            protected void onLoadMore() {
                DebugLogUtil.d(TAG, "onLoadMore mAdapterData:%s", mIsRelatedNewsHasMore);
                // Skips the request when the last response said no more pages exist or when a
                // request is already in flight; the keyword is read from mCurKeyWord when the
                // trigger fires.
                if (mIsRelatedNewsHasMore && !mIsLoadingMore) {
                    loadMoreSearchResult(mCurKeyWord, null);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mSearchResultAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onCustomEvent(String event, View childView, Object data, int parentPosition, int childPosition, Map<String, Object> arguments) {
                super.onCustomEvent(event, childView, data, parentPosition, childPosition, arguments);
                // Each exposure event raises the item's strict exposure count, and the stat is
                // sent only when that count reaches 1, so an item is reported once however often
                // it scrolls back into view.
                if ("exposure".equals(event)) {
                    if (data instanceof NewsCardItem) {
                        NewsCardItem strictExpItem = (NewsCardItem) data;
                        strictExpItem.addStrictExpCount();
                        if (strictExpItem.getStrictExpCount() == 1) {
                            SmartInfoStatsUtils.search_result_exp(getActivity(), mStartScene, strictExpItem);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(View childView, Object data, int parentPosition, int childPosition, Map<String, Object> arguments) {
                super.onItemClick(childView, data, parentPosition, childPosition, arguments);
                UiUtils.hideSoftInputFromWindow(getActivity());
                // Only NewsCardItem data is handled. Search result items open through
                // startSearchDetail, and the content type it returns goes into the click stat;
                // other NewsCardItem types are reported with a null content type.
                if (data instanceof NewsCardItem) {
                    NewsCardItem clickItem = (NewsCardItem) data;
                    clickItem.addClickCount();

                    String contentType = null;
                    if (data instanceof SearchResultItemBean) {
                        SearchResultItemBean baseNews = (SearchResultItemBean) data;
                        contentType = SearchUtils.startSearchDetail(getActivity(), baseNews, false, new StartDetailArgsProviderImpl(baseNews), "search_result");
                        //小组件容错信息投放点击搜索结果页
                        if ("hot_list".equals(mStartScene)) {
                            NewsWidgetManager.getInstance().getHotListAlertHelper().produceClickSearchResultMessage();
                        }
                    }

                    SmartInfoStatsUtils.search_result_click(getActivity(), mStartScene, clickItem, contentType);
                }
            }
        });
    }

    /**
     * Requests the first page for keyWord and replaces the list on success. It shows the loading
     * page and progress bar first. Every outcome except a stale generation ends the progress bar
     * and shows either the list or an error page whose tap retries the same keyword.
     * mSearchResultPaging advances only on success, so a retry asks for the same page.
     */
    private void loadBaseSearchResult(String keyWord) {
        mBinding.layerError.showLoadingPage();
        mBinding.progressBar.start(2000, 80);
        final int generation = mSearchGeneration;

        SearchResultBodyBean searchResultBody = new SearchResultBodyBean(mSearchResultPaging, 10, keyWord, SearchSdkManager.getInstance().getLastSearchId());
        ServiceUtils.enqueue2(
                Service.INSTANCE.getSearchResult(
                        searchResultBody,
                        Constants.newGetSearchResultQuery(),
                        CommonParams.getInstance().build(true)
                ),
                new ResultCallback<JsonResult<SearchResultBean>>() {
                    @Override
                    public void onError(StatsError error) {
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        mBinding.progressBar.cancel(true);
                        // The message depends on connectivity when the callback runs: without a
                        // network it asks the user to connect and retry, otherwise it shows a
                        // generic load failure.
                        String errTip = !NetWorkUtils.isNetworkAvailable(AppContext.getContext()) ?
                                "网络未连接，请联网重试" : "加载失败，请点击重试";
                        mBinding.layerError.showLoadErrorPage(errTip, R.drawable.smart_info_search_img_load_fail, v -> {
                            loadBaseSearchResult(keyWord);
                        });
                    }

                    @Override
                    public void onSuccess(JsonResult<SearchResultBean> result) {
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        // A null result, an unsuccessful code and missing data are all routed
                        // through onError, which shows the retry page.
                        if (result == null) {
                            onError(ErrorCode.ERR_NULL);
                            return;
                        }
                        if (!result.isSuccessful()) {
                            onError(ErrorCode.ERR_API(result.getCode()));
                            return;
                        }
                        if (result.getData() == null) {
                            onError(ErrorCode.ERR_DATA_NULL);
                            return;
                        }

                        SearchResultBean searchResultBean = result.getData();
                        //刷新数据Ui
                        List<SearchResultItemBean> searchResultList = searchResultBean.getResults();
                        // Filtering runs before the empty check, so a page that holds only
                        // unsupported layouts shows the same retry page as a failed request.
                        SearchUtils.checkAndRemoveInvalidItems(searchResultList);
                        if (CallbackUtils.isEmpty(searchResultList)) {
                            mBinding.progressBar.cancel(true);
                            mBinding.layerError.showLoadErrorPage("加载失败，请点击重试", R.drawable.smart_info_search_img_load_fail, v -> {
                                loadBaseSearchResult(keyWord);
                            });
                            return;
                        }
                        if (!CallbackUtils.isEmpty(searchResultList)) {
                            for (int i = 0; i < searchResultList.size(); i++) {
                                searchResultList.get(i).setKeyWord(keyWord);
                            }
                        }

                        mBinding.rvSearchResult.setVisibility(View.VISIBLE);
                        mBinding.progressBar.end(500, true);
                        mBinding.layerError.hideSelf();
                        //投放广告
                        addAdPlaceItems2(searchResultList);
                        //调用adapter的方法更新数据
                        mSearchResultAdapter.setData(searchResultList);
                        // The server's search id is stored and sent with the next request, and the
                        // page counter advances so load-more asks for the following page.
                        mIsRelatedNewsHasMore = searchResultBean.isMore();
                        SearchSdkManager.getInstance().setLastSearchId(searchResultBean.getSearchId());
                        mSearchResultPaging++;
                        // When the server reports no more pages, the footer shows the end text at
                        // once, because the scroll listener will not load again.
                        if (!searchResultBean.isMore() && !CallbackUtils.isEmpty(searchResultList)) {
                            mSearchResultAdapter.getLoadMoreUIHandler().showLoadEnd(getResources().getString(R.string.smart_info_load_end), false);
                        }

                        //刷新完数据后，列表移到顶部
                        mBinding.rvSearchResult.smoothScrollToPosition(0);
                    }
                }
        );
    }

    /**
     * Appends the next page. The scroll listener calls it, and so does mDrawContentProvider with a
     * callback when the draw video screen needs more items. It does not check mIsLoadingMore
     * itself. The results go to this activity's adapter in both cases, so paging advances for both
     * callers.
     */
    private void loadMoreSearchResult(String keyWord, @Nullable Consumer<DrawWidgetLoadMoreResult> callback) {
        mSearchResultAdapter.getLoadMoreUIHandler().showLoading("正在获取更多内容...");
        mIsLoadingMore = true;
        final int generation = mSearchGeneration;
        SearchResultBodyBean searchResultBody = new SearchResultBodyBean(mSearchResultPaging, 10, keyWord, SearchSdkManager.getInstance().getLastSearchId());
        ServiceUtils.enqueue2(Service.INSTANCE.getSearchResult(
                searchResultBody,
                Constants.newGetSearchResultQuery(),
                CommonParams.getInstance().build(true)
        ), new ResultCallback<JsonResult<SearchResultBean>>() {

            @Override
            public void onError(StatsError error) {
                if (generation != mSearchGeneration) {
                    return;
                }
                mIsLoadingMore = false;
                // A failure resets the footer to a finished state with a message that depends on
                // connectivity, and the draw screen callback gets a result with no items.
                mSearchResultAdapter.getLoadMoreUIHandler().showLoadFinished(getString(NetWorkUtils.isNetworkAvailable(AppContext.getContext()) ?
                        R.string.smart_info_data_load_fail : R.string.smart_info_no_net));
                if (callback != null) {
                    callback.call(new DrawWidgetLoadMoreResult(false, true, null));
                }
            }

            @Override
            public void onSuccess(JsonResult<SearchResultBean> result) {
                if (generation != mSearchGeneration) {
                    return;
                }
                // Cleared before validation so that invalid responses, which go through onError,
                // also allow loading again.
                mIsLoadingMore = false;
                if (result == null) {
                    onError(ErrorCode.ERR_NULL);
                    return;
                }
                if (!result.isSuccessful()) {
                    onError(ErrorCode.ERR_API(result.getCode()));
                    return;
                }
                if (result.getData() == null) {
                    onError(ErrorCode.ERR_DATA_NULL);
                    return;
                }

                SearchResultBean searchResultBean = result.getData();
                //刷新数据Ui
                List<SearchResultItemBean> searchResultList = searchResultBean.getResults();
                SearchUtils.checkAndRemoveInvalidItems(searchResultList);
                if (!CallbackUtils.isEmpty(searchResultList)) {
                    for (int i = 0; i < searchResultList.size(); i++) {
                        searchResultList.get(i).setKeyWord(keyWord);
                    }
                }
                if (callback != null) {
                    // The callback gets a copy of the filtered, keyword-tagged list, taken before
                    // addAdPlaceItems2 runs on the original list.
                    callback.call(new DrawWidgetLoadMoreResult(true, searchResultBean.isMore(), new ArrayList<>(searchResultList)));
                }

                addAdPlaceItems2(searchResultList);
                //调用adapter的方法更新数据
                mSearchResultAdapter.addData(searchResultList);
                mIsRelatedNewsHasMore = searchResultBean.isMore();
                SearchSdkManager.getInstance().setLastSearchId(searchResultBean.getSearchId());
                mSearchResultPaging++;
                // The footer shows the end text when no more pages exist, and otherwise a finished
                // state so the next scroll can trigger another load.
                if (!searchResultBean.isMore()) {
                    mSearchResultAdapter.getLoadMoreUIHandler().showLoadEnd(getResources().getString(R.string.smart_info_load_end), false);
                } else {
                    mSearchResultAdapter.getLoadMoreUIHandler().showLoadFinished("加载完成");
                }
            }
        });
    }

    /**
     * The keyword and scene extras set here are read back in onCreate. The activity is started for
     * a result with reqCode, and a search-entry stat is recorded for the scene.
     */
    public static void start(Context context, String keyWord, String scene, int reqCode) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("title", keyWord);
        intent.putExtra("scene", scene);
        CallbackUtils.startActivityForResult(context, intent, reqCode);

        SmartInfoStatsUtils.search_enter(context, scene);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils2.setStatusBarColor(this, Color.WHITE, Color.WHITE, true);
        mBinding = SmartInfoActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The keyword and scene come from the extras set by start, and the search box is prefilled
        // with the keyword.
        mCurKeyWord = getIntent().getStringExtra("title");
        mStartScene = getIntent().getStringExtra("scene");
        mBinding.searchBox.setEditText(mCurKeyWord);

        // initSearchResultViews must run before loadBaseSearchResult, which uses the adapter and
        // the list view.
        initSearchResultViews();
        //加载基本搜索结果页面数据
        loadBaseSearchResult(mCurKeyWord);

        // A new search from the box resets paging, the more flag and the loading flag, and raises
        // the generation before loading. Any response still pending for the old keyword is then
        // ignored, and the new list starts at page 0; the last search id is kept and sent along.
        mBinding.searchBox.setOnEventListener(keyWord -> {
            UiUtils.hideSoftInputFromWindow(getActivity());
            mCurKeyWord = keyWord;
            mSearchResultPaging = 0;
            mIsRelatedNewsHasMore = false;
            mSearchGeneration++;
            mIsLoadingMore = false;
            loadBaseSearchResult(keyWord);

            // The word is added to search history with a source label.
            SearchSdkManager.getInstance().addHistoryWord("在搜索结果页，点击搜索", keyWord);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the result list view.
        mBinding.rvSearchResult.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.rvSearchResult.onResume();
    }

    /**
     * Inserts express ad placeholders into list under the "search_result_list" position. The
     * callback maps an item's before and after ad keys to ad ids through SearchSdkManager, and
     * items that are not BeforeAndAfterAdAble get null for both.
     */
    private void addAdPlaceItems2(List list) {
        NewsPlaceUtils.addAdPlaceItems2(list, NewsCardItemAd.RenderType.ExpressAd, "search_result_list", new NewsPlaceUtils.AddAdPlaceCallBack() {
            @Nullable
            @Override
            public String getAdKeyBefore(Object data) {
                if (data instanceof BeforeAndAfterAdAble) {
                    String key = ((BeforeAndAfterAdAble) data).getAdKeyBefore();
                    return SearchSdkManager.getInstance().getSearchResultAdId(key);
                }
                return null;
            }

            @Nullable
            @Override
            public String getAdKeyAfter(Object data) {
                if (data instanceof BeforeAndAfterAdAble) {
                    String key = ((BeforeAndAfterAdAble) data).getAdKeyAfter();
                    return SearchSdkManager.getInstance().getSearchResultAdId(key);
                }
                return null;
            }
        });
    }

    //抽屉视屏回调
    private DrawContentProvider mDrawContentProvider = new DrawContentProvider() {
        // Pages for the draw video screen reuse loadMoreSearchResult with the keyword current at
        // call time, so they also append to this list and advance mSearchResultPaging; each result
        // is passed straight to the screen's callback.
        @Override
        public void loadMore(Consumer<DrawWidgetLoadMoreResult> callback) {
            loadMoreSearchResult(mCurKeyWord, new Consumer<DrawWidgetLoadMoreResult>() {
                @Override
                public void call(DrawWidgetLoadMoreResult data) {
                    callback.call(data);
                }
            });
        }
    };
}
