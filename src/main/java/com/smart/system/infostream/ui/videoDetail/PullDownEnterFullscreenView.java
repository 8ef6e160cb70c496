package com.smart.system.infostream.ui.videoDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the detail page's list. Pulling down while the list is at its top drags the content down
 * (damped); released beyond the threshold it tells the listener to enter full screen, and the
 * content springs back either way.
 */
public class PullDownEnterFullscreenView extends FrameLayout {

    /** Part of the finger's travel the content follows. */
    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DISTANCE_DP = 80;

    public interface OnPullDownListener {
        void onPullDownEnterFullscreen();
    }

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    @Nullable
    private OnPullDownListener mOnPullDownListener;

    public PullDownEnterFullscreenView(@NonNull Context context) {
        this(context, null);
    }

    public PullDownEnterFullscreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownEnterFullscreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnPullDownListener(@Nullable OnPullDownListener listener) {
        mOnPullDownListener = listener;
    }

    /** True while the first child (the list) can still scroll up. */
    private boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOnPullDownListener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (!mDragging && dy > mTouchSlop && dy > Math.abs(dx) && !canChildScrollUp()) {
                    mDragging = true;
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setContentOffset(Math.max(0, (event.getY() - mDownY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean trigger = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (event.getY() - mDownY) * DRAG_RATE >= mTriggerDistance;
                springBack();
                if (trigger && mOnPullDownListener != null) {
                    mOnPullDownListener.onPullDownEnterFullscreen();
                }
                return true;
            default:
                return true;
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void springBack() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
    }
}
