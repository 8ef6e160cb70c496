package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * Area over an ad that reacts to an upward swipe: a swipe longer than three touch slops reports
 * a slide action. Taps pass through to the views below.
 */
public class SlideActionView extends View {

    private float mDownX;
    private float mDownY;
    private final int mMinDistance;
    @Nullable
    private Runnable mOnSlideAction;

    public SlideActionView(Context context) {
        this(context, null);
    }

    public SlideActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMinDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnSlideAction(@Nullable Runnable action) {
        mOnSlideAction = action;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = mDownY - event.getY();
                if (dy > mMinDistance && dy > Math.abs(event.getX() - mDownX)) {
                    if (mOnSlideAction != null) {
                        mOnSlideAction.run();
                    }
                    return true;
                }
                return false;
            default:
                return true;
        }
    }
}
