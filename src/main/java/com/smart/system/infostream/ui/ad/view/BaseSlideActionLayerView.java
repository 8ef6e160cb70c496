package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layer for slide actions over an ad. AbsNativeAdView hides it when the ad is clicked. Subclasses
 * supply the view that receives the gesture.
 */
public abstract class BaseSlideActionLayerView extends FrameLayout {
    public BaseSlideActionLayerView(@NonNull Context context) {
        super(context);
    }

    public BaseSlideActionLayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSlideActionLayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseSlideActionLayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 获得手势控制当前View
     */
    public abstract SlideActionView getGestureControlView();
}
