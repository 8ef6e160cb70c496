package com.smart.system.infostream.ui.ad.view;

// G-SKELETON
public class SlideActionLayerView extends BaseSlideActionLayerView {

    public SlideActionLayerView(android.content.Context context) {
        this(context, null);
    }

    public SlideActionLayerView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideActionLayerView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
