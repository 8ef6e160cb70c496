package com.smart.system.videoplayer.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.videoplayer.videoplayer.controller.IControlComponent;

/**
 * A control component that is its own view. Its expected index orders it among the controller's
 * component views: a higher index lies above a lower one (0 by default).
 */
public abstract class BaseControlComponent extends FrameLayout implements IControlComponent {

    private int mViewExpectedIndex;

    public BaseControlComponent(@NonNull Context context) {
        this(context, null);
    }

    public BaseControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseControlComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Set before the component is added to a controller. */
    public void setViewExpectedIndex(int viewExpectedIndex) {
        mViewExpectedIndex = viewExpectedIndex;
    }

    public int getViewExpectedIndex() {
        return mViewExpectedIndex;
    }

    @Override
    public View getView() {
        return this;
    }
}
