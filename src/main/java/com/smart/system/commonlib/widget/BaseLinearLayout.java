/*
 * LinearLayout whose own touch handling can be switched off: while the flag set through
 * setBlockInput is true, onTouchEvent consumes every event it receives instead of running the
 * LinearLayout behaviour.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BaseLinearLayout extends LinearLayout {

    /** 拦截输入事件。*/
    private boolean blockInput = false;

    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlockInput(boolean blockInput) {
        this.blockInput = blockInput;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture, so clicks on the layout itself never fire.
        if (blockInput) return true;
        return super.onTouchEvent(event);
    }

}
