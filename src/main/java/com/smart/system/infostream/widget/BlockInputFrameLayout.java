/*
 * A frame layout that can be switched to swallow touches reaching it. Touches that no child
 * consumes are then kept from propagating further up the hierarchy.
 */
package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlockInputFrameLayout extends FrameLayout {

    /**
     * When true, onTouchEvent reports every event as handled. The flag defaults to false.
     */
    private boolean mBlockInput;

    public BlockInputFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Normal FrameLayout handling runs first in both modes, so any click or long-click
        // behavior still happens while blocking.
        final boolean ret = super.onTouchEvent(event);
        if (mBlockInput) {
            // Returning true marks the event as consumed, so the parent does not handle it. The
            // follow-up events of the gesture keep coming to this view.
            return true;
        }
        return ret;
    }

    public BlockInputFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockInputFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlockInputFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setBlockInput(boolean blockInput) {
        mBlockInput = blockInput;
    }
}
