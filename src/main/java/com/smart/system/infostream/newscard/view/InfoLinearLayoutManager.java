/*
 * Linear layout manager whose smoothScrollToPosition uses a scroller with its own fixed,
 * density-scaled speed; layout is left to LinearLayoutManager.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class InfoLinearLayoutManager extends LinearLayoutManager {

    public InfoLinearLayoutManager(Context context) {
        super(context);
    }

    public InfoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time in milliseconds per pixel, scaled by screen density; at 480 dpi this is
                // 40/480 ≈ 0.083 ms, so scrolling 1,200 pixels takes about 100 ms.
                return 40f / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroll direction comes from this layout manager, so it follows the
                // orientation and reverse-layout setting passed to the constructor.
                return InfoLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target must be set before the scroller starts, or the scroller has no position to
        // aim for.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
