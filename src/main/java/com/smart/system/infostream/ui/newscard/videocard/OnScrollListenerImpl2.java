package com.smart.system.infostream.ui.newscard.videocard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll towards the end (either orientation) shows one of the last
 * PRELOAD_COUNT + 1 items of the list. Callers guard against repeated loads themselves.
 */
public class OnScrollListenerImpl2 extends RecyclerView.OnScrollListener {

    private static final int PRELOAD_COUNT = 1;

    protected final RecyclerView mRecyclerView;

    public OnScrollListenerImpl2(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx <= 0 && dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= adapter.getItemCount() - 1 - PRELOAD_COUNT) {
            onLoadMore();
        }
    }

    protected void onLoadMore() {
    }
}
