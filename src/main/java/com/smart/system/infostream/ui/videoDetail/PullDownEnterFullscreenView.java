package com.smart.system.infostream.ui.videoDetail;

// G-SKELETON
public class PullDownEnterFullscreenView extends android.widget.FrameLayout {

    public PullDownEnterFullscreenView(android.content.Context context) {
        this(context, null);
    }

    public PullDownEnterFullscreenView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownEnterFullscreenView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
