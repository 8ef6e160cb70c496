package com.smart.system.infostream.newscard.view;

// G-SKELETON
public class PullToRefreshRecyclerView extends android.widget.FrameLayout {

    public PullToRefreshRecyclerView(android.content.Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
