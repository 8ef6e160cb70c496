package com.smart.system.infostream.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that survives adapter changes during layout: the "inconsistency
 * detected" error RecyclerView throws then is caught and the layout is skipped for that pass.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.smart.system.infostream.common.debug.DebugLogUtil.d("MyLinearLayoutManager", "onLayoutChildren %s", e);
        }
    }
}
