package com.smart.system.infostream.search.view;

// G-SKELETON
public class FlowLayout extends android.view.ViewGroup {

    public FlowLayout(android.content.Context context) {
        this(context, null);
    }

    public FlowLayout(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
