package com.smart.system.infostream.ui.ad.view;

// G-SKELETON
public class SlideActionView extends android.view.View {

    public SlideActionView(android.content.Context context) {
        this(context, null);
    }

    public SlideActionView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideActionView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
