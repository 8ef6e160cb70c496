package com.smart.system.infostream.ui.ad;

// G-SKELETON
public class CustomChildLpFrameLayout extends android.widget.FrameLayout {

    public CustomChildLpFrameLayout(android.content.Context context) {
        this(context, null);
    }

    public CustomChildLpFrameLayout(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChildLpFrameLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
