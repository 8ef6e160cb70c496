package com.smart.system.infostream.ui;

import android.animation.Animator;
import android.view.View;

/**
 * Runs an animator of a view only while the view is attached to a window: start() runs it now if
 * attached (or as soon as it is), detaching pauses it by cancelling, reattaching runs it again.
 */
public class ViewAnimatorRunningHelper implements View.OnAttachStateChangeListener {

    private final View mView;
    private final Animator mAnimator;
    private boolean mStarted;

    public ViewAnimatorRunningHelper(View view, Animator animator) {
        mView = view;
        mAnimator = animator;
        view.addOnAttachStateChangeListener(this);
    }

    public void start() {
        mStarted = true;
        if (mView.isAttachedToWindow() && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        mStarted = false;
        mAnimator.cancel();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mStarted && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        mAnimator.cancel();
    }
}
