package com.smart.system.infostream.ui.videoDetail.view;

// G-SKELETON
public class ComponentVodControlView extends android.widget.FrameLayout {

    public ComponentVodControlView(android.content.Context context) {
        this(context, null);
    }

    public ComponentVodControlView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentVodControlView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
