package com.smart.system.infostream.newscard.view;

// G-SKELETON
public class ReturnTopView extends android.widget.FrameLayout {

    public ReturnTopView(android.content.Context context) {
        this(context, null);
    }

    public ReturnTopView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnTopView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
