package com.smart.system.videoplayer.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Controller that reacts to touches on the video: a single tap (show/hide the controls, or
 * play/pause, see setSingleTapAction), a long press (fast forward while held) and, in full
 * screen, a horizontal slide that seeks.
 */
public abstract class GestureVideoController extends BaseVideoController {

    /** A single tap shows or hides the controls. */
    public static final int SINGLE_TAP_TOGGLE_SHOW = 1;
    /** A single tap plays or pauses. */
    public static final int SINGLE_TAP_TOGGLE_PLAY = 2;

    private final GestureDetector mGestureDetector;
    private int mSingleTapAction = SINGLE_TAP_TOGGLE_SHOW;
    private boolean mLongPressFastForwardEnabled;
    private boolean mFastForwarding;
    private boolean mSliding;
    private int mSlideStartPosition;
    private int mSlidePosition;

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mGestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * @param singleTapAction SINGLE_TAP_TOGGLE_SHOW (1) or SINGLE_TAP_TOGGLE_PLAY (2)
     */
    public void setSingleTapAction(int singleTapAction) {
        mSingleTapAction = singleTapAction;
    }

    public void setLongPressFastForwardEnabled(boolean enabled) {
        mLongPressFastForwardEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mFastForwarding) {
                mFastForwarding = false;
                if (mControlWrapper != null) {
                    mControlWrapper.stopFastForward();
                }
            }
            if (mSliding) {
                stopSlide();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private void stopSlide() {
        mSliding = false;
        if (mControlWrapper != null) {
            mControlWrapper.seekTo(mSlidePosition);
            mControlWrapper.startFadeOut("stopSlide");
        }
        for (IControlComponent component : new ArrayList<>(getControlComponents())) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStopSlide();
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Touches are taken only while a player is attached.
            return mControlWrapper != null;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mControlWrapper == null) {
                return false;
            }
            if (mSingleTapAction == SINGLE_TAP_TOGGLE_PLAY) {
                mControlWrapper.togglePlay();
            } else {
                toggleShowState();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mLongPressFastForwardEnabled && mControlWrapper != null && !mSliding) {
                if (mControlWrapper.startFastForward()) {
                    mFastForwarding = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            ControlWrapper wrapper = mControlWrapper;
            if (wrapper == null || e1 == null || mFastForwarding || !wrapper.isFullScreen() || !wrapper.isInPlaybackState()) {
                return false;
            }
            float deltaX = e2.getX() - e1.getX();
            if (!mSliding) {
                if (Math.abs(deltaX) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                mSliding = true;
                mSlideStartPosition = (int) wrapper.getVideoView().getCurrentPosition();
                wrapper.stopFadeOut("startSlide");
                for (IControlComponent component : new ArrayList<>(getControlComponents())) {
                    if (component instanceof IGestureComponent) {
                        ((IGestureComponent) component).onStartSlide();
                    }
                }
            }
            int duration = (int) wrapper.getDuration();
            // A slide across the whole width moves by two minutes at most.
            int width = Math.max(1, getMeasuredWidth());
            int offset = (int) (deltaX / width * Math.min(duration, 120_000));
            mSlidePosition = Math.max(0, Math.min(duration, mSlideStartPosition + offset));
            for (IControlComponent component : new ArrayList<>(getControlComponents())) {
                if (component instanceof IGestureComponent) {
                    ((IGestureComponent) component).onPositionChange(mSlidePosition, mSlideStartPosition, duration);
                }
            }
            return true;
        }
    }
}
