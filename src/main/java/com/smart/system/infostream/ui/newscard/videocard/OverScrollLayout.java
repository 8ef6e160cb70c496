package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a horizontal list. Dragging left once the list is at its end pulls the list further
 * (damped, at most a quarter of the width) and reports the over-scroll as a negative distance in
 * px; on release it reports the last distance with end = true and the list springs back.
 */
public class OverScrollLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    public interface OnScrollListener {
        /**
         * @param distance the over-scroll past the end of the list in px (0 or negative)
         * @param end      true once the finger was lifted
         */
        void onScrollChanged(int distance, boolean end);
    }

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mDistance;
    @Nullable
    private OnScrollListener mScrollListener;

    public OverScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public OverScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollListener(@Nullable OnScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Nullable
    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                if (!mDragging && content != null && -dx > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && !content.canScrollHorizontally(1)) {
                    mDragging = true;
                    // The over-scroll is measured from here, not from the first touch.
                    mDownX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        View content = getContentView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int max = getWidth() / 4;
                mDistance = (int) Math.max(-max, Math.min(0, (event.getX() - mDownX) * DRAG_RATE));
                if (content != null) {
                    content.setTranslationX(mDistance);
                }
                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(mDistance, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(mDistance, true);
                }
                mDistance = 0;
                if (content != null) {
                    content.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
