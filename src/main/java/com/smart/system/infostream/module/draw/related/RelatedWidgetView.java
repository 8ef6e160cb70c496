package com.smart.system.infostream.module.draw.related;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.newscard.NewsCipherTextTool;

import java.util.ArrayList;
import java.util.List;

import stats.StatsError;

/**
 * The related-videos page over the draw pager: on top the video that was playing (its player is
 * moved here), under it a list of related videos from the news service (api/info/relatedVideo).
 * Picking one, or going back, is told to the RelatedWidgetCallback; the pager then takes the
 * player back.
 */
public class RelatedWidgetView extends LinearLayout {

    private static final String TAG = "RelatedWidgetView";

    private final RelatedWidgetParams mParams;
    private final RelatedVideoAdapterData mAdapterData;
    private final FrameLayout mPlayerContainer;
    private final RelatedAdapter mAdapter = new RelatedAdapter();
    private boolean mDestroyed;

    public RelatedWidgetView(Context context, RelatedWidgetParams params) {
        super(context);
        mParams = params;
        mAdapterData = new RelatedVideoAdapterData(params.getFirstBaseNews());
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        setClickable(true);

        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(28);
        back.setPadding(ViewUtils2.dp2px(context, 16), 0, ViewUtils2.dp2px(context, 16), 0);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setOnClickListener(v -> notifyBack());
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils2.dp2px(context, 44)));

        mPlayerContainer = new FrameLayout(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!rv.canScrollVertically(1) && mAdapterData.isRelatedNewsHasMore()) {
                    loadRelated();
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void onCreate() {
        VideoPlayerView playerView = mParams.getEnterVideoPlayerView();
        if (playerView != null) {
            ViewUtils2.removeFromParent(playerView);
            mPlayerContainer.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadRelated();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mDestroyed = true;
    }

    public boolean onBackPressed() {
        notifyBack();
        return true;
    }

    private void notifyBack() {
        RelatedWidgetCallback callback = mParams.getRelatedWidgetCallback();
        if (callback != null) {
            callback.onClickBack(mParams.getFirstBaseNews());
        }
    }

    private void onClickNews(IBaseNews news) {
        RelatedWidgetCallback callback = mParams.getRelatedWidgetCallback();
        if (callback != null) {
            callback.onClickStartDrawVideo(news);
        }
    }

    private void loadRelated() {
        IBaseNews first = mParams.getFirstBaseNews();
        if (mAdapterData.isRequestingRelation() || first == null || TextUtils.isEmpty(first.getCpNewsId())) {
            return;
        }
        mAdapterData.setIsRequestingRelation(true);
        final int page = mAdapterData.getRelatedNewsPage();
        ServiceUtils.enqueue2(Service.INSTANCE.getRelatedVideo(first.getCpNewsId(), page, Constants.getBaseQuery()),
                new ResultCallback<InfoStreamListResponse>() {
                    @Override
                    public void onSuccess(InfoStreamListResponse response) {
                        mAdapterData.setIsRequestingRelation(false);
                        if (mDestroyed || response == null || !response.isSuccessful()) {
                            mAdapterData.setRelatedNewsHasMore(false);
                            return;
                        }
                        NewsCipherTextTool cipherTextTool = new NewsCipherTextTool(response.getSecretKey(), response.getCiphertext(), response.getHexMap());
                        List<NewsCardItem> items = new ArrayList<>();
                        if (response.getData() != null) {
                            for (InfoNewsApiBean bean : response.getData()) {
                                items.add(InfoNewsUtils.newInfoStreamNewsBean(bean, null, null, null, cipherTextTool));
                            }
                        }
                        mAdapterData.addRelatedNewsPage();
                        mAdapterData.setRelatedNewsHasMore(response.hasMore() && !items.isEmpty());
                        mAdapterData.addRelationNews(items);
                        mAdapter.setItems(items);
                    }

                    @Override
                    public void onError(StatsError error) {
                        DebugLogUtil.d(TAG, "loadRelated page:%d error:%s", page, error);
                        mAdapterData.setIsRequestingRelation(false);
                    }
                });
    }

    /**
     * Rows of related videos: the title, tapped to play it in the pager.
     */
    private class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<InfoStreamNewsBean> mItems = new ArrayList<>();

        void setItems(List<NewsCardItem> items) {
            int start = mItems.size();
            for (NewsCardItem item : items) {
                if (item instanceof InfoStreamNewsBean) {
                    mItems.add((InfoStreamNewsBean) item);
                }
            }
            notifyItemRangeInserted(start, mItems.size() - start);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = ViewUtils2.dp2px(parent.getContext(), 12);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(15);
            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final InfoStreamNewsBean news = mItems.get(position);
            ((TextView) holder.itemView).setText(news.getTitle());
            holder.itemView.setOnClickListener(v -> onClickNews(news));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
