package com.smart.system.infostream.ui.ad.view;

// G-SKELETON
public class DrawAdInfoFrameLayout extends android.widget.FrameLayout {

    public DrawAdInfoFrameLayout(android.content.Context context) {
        this(context, null);
    }

    public DrawAdInfoFrameLayout(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawAdInfoFrameLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
