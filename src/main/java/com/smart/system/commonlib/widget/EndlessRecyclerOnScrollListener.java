package com.smart.system.commonlib.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells when a list comes to rest (with how it moved) and asks for more items when it rests at
 * its end after a scroll towards the end.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView recyclerView;
    private final ScrollState state = new ScrollState();

    public EndlessRecyclerOnScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx != 0) {
            state.dx = dx;
        }
        if (dy != 0) {
            state.dy = dy;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            boolean vertical = recyclerView.getLayoutManager() == null || recyclerView.getLayoutManager().canScrollVertically();
            state.reachedStart = vertical ? !recyclerView.canScrollVertically(-1) : !recyclerView.canScrollHorizontally(-1);
            state.reachedEnd = vertical ? !recyclerView.canScrollVertically(1) : !recyclerView.canScrollHorizontally(1);
            onScrollStateIdle(state);
            int movement = vertical ? state.dy : state.dx;
            if (state.reachedEnd && movement > 0) {
                onLoadMore();
            }
        }
    }

    /**
     * The list came to rest.
     */
    protected void onScrollStateIdle(ScrollState state) {
    }

    /**
     * The list rested at its end after moving towards it.
     */
    protected void onLoadMore() {
    }
}
