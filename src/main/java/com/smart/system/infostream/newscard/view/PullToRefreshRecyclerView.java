package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The news list of a card with pull-down refresh: a SwipeRefreshLayout holding one
 * SmartInfoRecyclerView (vertical list). Refresh is reported through setOnRefreshListener and
 * ended with setRefreshing(false).
 */
public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    private final SmartInfoRecyclerView mRecyclerView;

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new SmartInfoRecyclerView(context);
        mRecyclerView.setLayoutManager(new InfoLinearLayoutManager(context));
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
