package com.smart.system.infostream.search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The thin loading bar of the search result page: start runs it up to a part of the width while
 * the request is out, end fills it and hides it, cancel stops it where it is.
 */
public class SearchProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBarHeight;
    /** 0 to 100. */
    private float mProgress;
    @Nullable
    private ValueAnimator mAnimator;

    public SearchProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF1E7BFF);
        mBarHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(mBarHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }

    private void animateTo(float to, long duration, @Nullable Runnable endAction) {
        stopAnimator();
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        if (endAction != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean mCanceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        endAction.run();
                    }
                }
            });
        }
        mAnimator = animator;
        animator.start();
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Shows the bar from zero and runs it to maxProgress percent within duration ms.
     */
    public void start(long duration, int maxProgress) {
        stopAnimator();
        mProgress = 0;
        setVisibility(VISIBLE);
        animateTo(maxProgress, duration, null);
    }

    /**
     * Fills the bar within duration ms, then hides it if hide.
     */
    public void end(long duration, boolean hide) {
        animateTo(100, duration, hide ? () -> setVisibility(GONE) : null);
    }

    /** Stops the bar where it is; hides it if hide. */
    public void cancel(boolean hide) {
        stopAnimator();
        if (hide) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }
}
