package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Frame layout that can make a tap look like a still one: with setDownUpPointsCloseTogether(true)
 * a finger-up close to the finger-down point is moved onto that point before the children get it.
 * Some ad networks count a click only when both points match.
 */
public class SimulatedClickFrameLayout extends FrameLayout {

    private boolean mDownUpPointsCloseTogether;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public SimulatedClickFrameLayout(Context context) {
        this(context, null);
    }

    public SimulatedClickFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimulatedClickFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SimulatedClickFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDownUpPointsCloseTogether(boolean closeTogether) {
        mDownUpPointsCloseTogether = closeTogether;
    }

    /**
     * A slide on the view counts as a click on this layout: a tap is sent to its centre, so the
     * ad network sees an ordinary click.
     */
    public void setSlideActionView(@Nullable SlideActionView slideActionView) {
        if (slideActionView != null) {
            slideActionView.setOnSlideAction(this::simulateClick);
        }
    }

    private void simulateClick() {
        long time = android.os.SystemClock.uptimeMillis();
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        super.dispatchTouchEvent(down);
        super.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDownUpPointsCloseTogether) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
            } else if (action == MotionEvent.ACTION_UP
                    && Math.abs(ev.getX() - mDownX) <= mTouchSlop
                    && Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
                ev.setLocation(mDownX, mDownY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
