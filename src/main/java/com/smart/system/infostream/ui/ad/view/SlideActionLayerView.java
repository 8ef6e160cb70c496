package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Slide layer over an ad: one SlideActionView filling the layer.
 */
public class SlideActionLayerView extends BaseSlideActionLayerView {

    private final SlideActionView mSlideActionView;

    public SlideActionLayerView(Context context) {
        this(context, null);
    }

    public SlideActionLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideActionLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlideActionView = new SlideActionView(context);
        addView(mSlideActionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public SlideActionView getGestureControlView() {
        return mSlideActionView;
    }
}
