package com.smart.system.infostream.ui.widget;

// G-SKELETON
public class DraggableRadioGroup extends android.widget.RadioGroup {

    public DraggableRadioGroup(android.content.Context context) {
        this(context, null);
    }

    public DraggableRadioGroup(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableRadioGroup(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
