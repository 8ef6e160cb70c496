package com.smart.system.weather.ui;

// G-SKELETON
public class CustomRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public CustomRecyclerView(android.content.Context context) {
        this(context, null);
    }

    public CustomRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
