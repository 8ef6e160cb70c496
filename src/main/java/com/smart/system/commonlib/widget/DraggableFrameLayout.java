/*
 * Frame layout that the user drags inside its parent by changing its translation, clamped to
 * bounds worked out from its layout position. A gesture becomes a drag once it has moved more than
 * the system touch slop from the down point; onInterceptTouchEvent then takes it from the children
 * and onTouchEvent moves the view by the distance since the previous event. On release after a
 * drag the view slides horizontally to the nearer side edge, or to the right edge when
 * keepRightEdge is set, and clicks are refused while dragging or sliding.
 */
package com.smart.system.commonlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import log.Logger;

/**
 * 基础拖拽功能.
 */
public class DraggableFrameLayout extends FrameLayout {

    public interface OnMoveListener {
    }

    /**
     * Distance in pixels a pointer must travel from the down point before movement counts as a
     * drag.
     */
    private final int touchSlop;

    /** 标签. */
    protected String tag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());

    /** 右边对齐. */
    private boolean keepRightEdge;

    /**
     * Screen coordinates of the previous event, used for per-move deltas.
     */
    private float lastRawX, lastRawY;

    /** down 位置 */
    private float downRawX, downRawY;

    /**
     * Kept equal to translationX by setMoveX; animToEdge starts from this value.
     */
    private float moveX;
    private float moveY;

    /** 拖动中 */
    private boolean dragging = false;

    /** 动画中 */
    private boolean animating = false;

    /**
     * Translation bounds from onLayout; all stay 0 until a layout with changed set, which pins the
     * view in place.
     */
    private float minTx = 0;

    private float maxTx = 0;

    private float minTy = 0;

    private float maxTy = 0;

    /**
     * 是否可以拖动
     */
    private boolean draggable = true;

    public DraggableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void animToEdge(float minTx, float maxTx, boolean hasMoved) {
        if (!canMoveToEdge()) {
            return;
        }
        Logger.logf(tag, "animToEdge hasMoved[%s]", hasMoved);

        // Already at an edge means nothing to animate, and animating stays false.
        float translationX = getMoveX();

        if (translationX == minTx || translationX == maxTx) {
            return;
        }

        // Set before starting so touch handling is ignored until onAnimationFinished clears it.
        animating = true;

        // With minTx -100, maxTx 500 and translation 150 the distances are 250 and 350, so the
        // target is -100; ties go to maxTx. Only X moves.
        float targetX = (isKeepRightEdge()) ? maxTx : (((Math.abs(translationX - minTx) < Math.abs(maxTx - translationX))) ? minTx : maxTx);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getMoveX(), targetX);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            onAnimationUpdate(animation);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }
        });
        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    /**
     * Override returning false to leave the view where it was dropped.
     */
    protected boolean canMoveToEdge() {
        return true;
    }

    public final boolean isDragging() {
        // Counts the snap animation too, so clicks stay refused until it ends.
        return animating || dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onInterceptTouchEvent(event);
        }

        // During the snap the layout neither intercepts nor consumes touches.
        if (animating) {
            return false;
        }

        // Once dragging, the parent class is no longer asked.
        boolean interceped = dragging ? false : super.onInterceptTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so slow movement still crosses the slop.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;

                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }

        return dragging || interceped;
    }

    private void onAnimationFinished() {
        animating = false;
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        setMoveX((float) animation.getAnimatedValue());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // The cast requires MarginLayoutParams from the parent.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();

            int parentWidth = parent.getMeasuredWidth();
            int parentHeight = parent.getMeasuredHeight();

            //取初始边界范围
            minTx = -left;
            // Parent width 1080, left 900, right 1000 and rightMargin 20 give minTx -900 and maxTx
            // 60: the parent's left edge, or its right margin.
            maxTx = parentWidth - lp.rightMargin - right;
            minTy = -top;
            maxTy = parentHeight - bottom;

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }

        if (animating) {
            return false;
        }

        boolean interceped = dragging ? false : super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float curRawX = event.getRawX();
                float curRawY = event.getRawY();
                // Since lastRawX is set at down and updated here, the first move covers the whole
                // distance from the down point.
                float dx = curRawX - lastRawX;
                float dy = curRawY - lastRawY;

                lastRawX = curRawX;
                lastRawY = curRawY;

                if (dragging || Math.abs(curRawX - downRawX) > touchSlop || Math.abs(curRawY - downRawY) > touchSlop) {
                    dragging = true;
                    // Clamped into the bounds: with maxTx 60, translation 50 and dx 30 the result
                    // is 60.
                    float tx = Math.max(Math.min(maxTx, getTranslationX() + dx), minTx);
                    float ty = Math.max(Math.min(maxTy, getTranslationY() + dy), minTy);

                    setMoveX(tx);
                    setMoveY(ty);
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Captured before the reset; a tap that never crossed the slop does not snap.
                boolean hasMoved = dragging;
                dragging = false;
                if (hasMoved) {
                    animToEdge(minTx, maxTx, hasMoved);
                }
                break;
            }
        }

        return dragging || interceped;
    }

    @Override
    public boolean performClick() {
        Logger.logf(tag, "performClick isDragging[%s]", isDragging());
        // Clicks requested while dragging or snapping are refused and report false.
        if (isDragging()) {
            return false;
        } else {
            return super.performClick();
        }
    }

    @Override
    public boolean performLongClick() {
        Logger.logf(tag, "performLongClick isDragging[%s]", isDragging());
        if (isDragging()) {
            return false;
        } else {
            return super.performLongClick();
        }
    }

    /** ============== Getter & Setter =============== */

    public float getMaxTx() {
        return maxTx;
    }

    public float getMinTx() {
        return minTx;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public boolean isKeepRightEdge() {
        return keepRightEdge;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setKeepRightEdge(boolean keepRightEdge) {
        this.keepRightEdge = keepRightEdge;
    }

    public void setMoveX(float x) {
        // Sets the field and translation together; setting translationX directly would leave
        // getMoveX stale.
        this.moveX = x;
        setTranslationX(moveX);
    }

    public void setMoveY(float y) {
        this.moveY = y;
        setTranslationY(moveY);
    }

    public void setOnMoveListener(OnMoveListener listener) {
    }

}
