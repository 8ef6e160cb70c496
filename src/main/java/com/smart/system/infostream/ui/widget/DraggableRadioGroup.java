package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Radio group whose choice follows the finger: dragging across the buttons checks the one under
 * the finger, as on a slider.
 */
public class DraggableRadioGroup extends RadioGroup {

    public DraggableRadioGroup(Context context) {
        super(context);
    }

    public DraggableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                boolean inside = getOrientation() == HORIZONTAL
                        ? event.getX() >= child.getLeft() && event.getX() < child.getRight()
                        : event.getY() >= child.getTop() && event.getY() < child.getBottom();
                if (inside && child instanceof RadioButton && child.isEnabled()) {
                    if (getCheckedRadioButtonId() != child.getId()) {
                        check(child.getId());
                    }
                    break;
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
