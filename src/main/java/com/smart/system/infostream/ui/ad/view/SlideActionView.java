package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.os.SystemClock;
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
    /** True while a tap is handed on to the views below; this view lets it pass. */
    private boolean mPassingTap;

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
                if (mPassingTap) {
                    return false;
                }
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
                passTap(event.getX(), event.getY());
                return false;
            default:
                return true;
        }
    }

    /**
     * Sends the tap again through the window once this gesture is over, so that it reaches the
     * views under this one.
     */
    private void passTap(float upX, float upY) {
        int[] location = new int[2];
        getLocationInWindow(location);
        float downX = mDownX + location[0];
        float downY = mDownY + location[1];
        float x = upX + location[0];
        float y = upY + location[1];
        post(() -> {
            long time = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, downX, downY, 0);
            MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0);
            mPassingTap = true;
            getRootView().dispatchTouchEvent(down);
            getRootView().dispatchTouchEvent(up);
            mPassingTap = false;
            down.recycle();
            up.recycle();
        });
    }
}
