package com.smart.system.infostream.newscard.view;

// G-SKELETON
public class SmartInfoRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public SmartInfoRecyclerView(android.content.Context context) {
        this(context, null);
    }

    public SmartInfoRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoRecyclerView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
