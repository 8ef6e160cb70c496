package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.smart.system.infostream.ui.newscard.StrictVisibleToUserRecyclerView;

/**
 * The lists of the news pages: a StrictVisibleToUserRecyclerView (rows told when the user really
 * sees them, paused and resumed with the page) without the over-scroll glow. A fling ratio scales
 * the speed of flings; with input blocked, touches reaching the list never pass on to its parent.
 */
public class SmartInfoRecyclerView extends StrictVisibleToUserRecyclerView {

    private float mFlingRatio = 1f;
    private boolean mBlockInput;

    public SmartInfoRecyclerView(Context context) {
        this(context, null);
    }

    public SmartInfoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setFlingRatio(float flingRatio) {
        mFlingRatio = flingRatio;
    }

    public void setBlockInput(boolean blockInput) {
        mBlockInput = blockInput;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * mFlingRatio), (int) (velocityY * mFlingRatio));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final boolean ret = super.onTouchEvent(e);
        if (mBlockInput) {
            return true;
        }
        return ret;
    }
}
