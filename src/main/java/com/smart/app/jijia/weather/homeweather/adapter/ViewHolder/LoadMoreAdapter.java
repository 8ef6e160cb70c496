/*
 * Wraps another RecyclerView adapter and appends footer rows after its items, one per entry in
 * footerViews, whose keys double as the footers' view types. Positions below the wrapped item
 * count go straight to the wrapped adapter. Positions at or past that count are footers, created
 * through a FooterViewCreator and never bound. When attached, the adapter makes footers fill a
 * whole row in grid and staggered layouts and adds a scroll listener that works out whether the
 * list has reached its bottom.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types must differ from every view type of the wrapped adapter.
     * onCreateViewHolder checks this map first, so a clashing type would produce a footer instead
     * of a wrapped row.
     */
    private SparseArray<FooterViewCreator> footerViews = new SparseArray<>();
    private RecyclerView.Adapter wrappedAdapter;

    public LoadMoreAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }


    @Override
    public final int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // The footer index is the offset past the wrapped items. With 10 wrapped items and 2
            // footers, position 11 maps to keyAt(1), the second footer's key.
            return footerViews.keyAt(position - getWrappedItemCount());
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept so that non-footer rows keep their span sizes; when
            // there is none, each row takes a single span.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (footerViews.get(viewType) != null) {
                        // footer view, use entire row
                        return gridLayoutManager.getSpanCount();
                    }
                    return originalLookup != null ? originalLookup.getSpanSize(position) : 1;
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager == null) {
                    return;
                }
                // 分页加载逻辑
                int lastVisibleItem = -1;
                // GridLayoutManager extends LinearLayoutManager, so grid layouts take this branch
                // too.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    final int pastVisiblesItems = linearLayoutManager.getItemCount();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Only the last visible positions of the first two spans are read, and the
                    // larger of the two is taken.
                    int[] lastVisibleItems = new int[2];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItems);
                    // 使用较大的值作为最后可见的Item位置
                    lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                }

                final int totalItemCount = layoutManager.getItemCount();
                // The bottom counts as reached only when the list cannot scroll further down but
                // can scroll up, so a list too short to scroll never qualifies.
                if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                    // 到达最底部
                    if (lastVisibleItem == totalItemCount - 1) {
                        // 没有注册加载更多的回调
                    }


                }

            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Holders are reused across positions, so full span is switched on for footers and
            // explicitly switched off for other items. Footers return here before the wrapped
            // adapter is reached.
            if (isFooterPosition(position)) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                return;
            } else {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(false);
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else {
            if (isFooterPosition(position)) {
                return;
            }
        }
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (footerViews.get(viewType) != null) {
            return new FooterViewHolder(footerViews.get(viewType).createView(parent));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Repeats the footer full-span setting at attach time, based on the holder's layout
        // position; holders without layout params are left alone.
        if (isFooterPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getWrappedItemCount();
    }

    @Override
    public int getItemCount() {
        // Footers are counted even when the wrapped adapter is empty, so the list can consist of
        // footers only.
        return getFooterCount() + getWrappedItemCount();
    }

    public interface LoadMoreCallback {
    }

    private static class FooterViewHolder extends
            RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface FooterViewCreator {
        View createView(ViewGroup parent);
    }
}
