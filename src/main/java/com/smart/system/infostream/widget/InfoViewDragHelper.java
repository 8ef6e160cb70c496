package com.smart.system.infostream.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Turns touches on a view group into one-direction drags. A drag starts once the finger has moved
 * past the touch slop mostly in an allowed direction and the callback allows it; from then on the
 * group intercepts the touches, the callback hears each move and, on release, the distance and
 * speed. The drag counts as over once the callback runs the end action it is given.
 */
public class InfoViewDragHelper {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_UP = 4;
    public static final int DIRECTION_DOWN = 8;

    public abstract static class Callback {
        /** Whether a drag may start now. */
        public abstract boolean canDrag();

        public void onDragStart() {
        }

        /** The finger moved by dx, dy since the last call. */
        public void onDragging(float dx, float dy) {
        }

        /**
         * The finger was lifted after moving distanceY in total, at velocityY px/s. endAction must
         * be run once the view has settled.
         */
        public void onDragEnd(float distanceY, float velocityY, Runnable endAction) {
        }
    }

    private final ViewGroup mParent;
    private final int mDirections;
    private final Callback mCallback;
    private final int mTouchSlop;
    private final int mMaxVelocity;

    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    private boolean mSettling;

    private InfoViewDragHelper(ViewGroup parent, int directions, Callback callback) {
        mParent = parent;
        mDirections = directions;
        mCallback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(parent.getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * @param directions the DIRECTION_ flags a drag may go in
     */
    public static InfoViewDragHelper create(@NonNull ViewGroup parent, int directions, @NonNull Callback callback) {
        return new InfoViewDragHelper(parent, directions, callback);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private boolean allowed(float dx, float dy) {
        if (Math.abs(dy) > Math.abs(dx)) {
            return (dy < 0 && (mDirections & DIRECTION_UP) != 0) || (dy > 0 && (mDirections & DIRECTION_DOWN) != 0);
        }
        return (dx < 0 && (mDirections & DIRECTION_LEFT) != 0) || (dx > 0 && (mDirections & DIRECTION_RIGHT) != 0);
    }

    /** Checks a move for the start of a drag; true once dragging. */
    private boolean checkDragStart(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        if (mSettling) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.max(Math.abs(dx), Math.abs(dy)) > mTouchSlop && allowed(dx, dy) && mCallback.canDrag()) {
            mDragging = true;
            mLastX = ev.getX();
            mLastY = ev.getY();
            if (mParent.getParent() != null) {
                mParent.getParent().requestDisallowInterceptTouchEvent(true);
            }
            mCallback.onDragStart();
        }
        return mDragging;
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    recycleVelocity();
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    public void processTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(ev)) {
                    float x = ev.getX();
                    float y = ev.getY();
                    mCallback.onDragging(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float velocityY = 0;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                        velocityY = mVelocityTracker.getYVelocity();
                    }
                    mDragging = false;
                    mSettling = true;
                    mCallback.onDragEnd(ev.getY() - mDownY, velocityY, () -> mSettling = false);
                }
                recycleVelocity();
                break;
            default:
                break;
        }
    }

    private void recycleVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
