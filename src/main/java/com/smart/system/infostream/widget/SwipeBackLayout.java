package com.smart.system.infostream.widget;

// G-SKELETON
public class SwipeBackLayout extends android.widget.FrameLayout {

    public SwipeBackLayout(android.content.Context context) {
        this(context, null);
    }

    public SwipeBackLayout(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
