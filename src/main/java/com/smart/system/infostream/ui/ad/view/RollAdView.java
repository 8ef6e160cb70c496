package com.smart.system.infostream.ui.ad.view;

// G-SKELETON
public class RollAdView extends AbsNativeAdView {

    public RollAdView(android.content.Context context) {
        this(context, null);
    }

    public RollAdView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollAdView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
