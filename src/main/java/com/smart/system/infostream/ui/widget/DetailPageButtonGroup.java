package com.smart.system.infostream.ui.widget;

// G-SKELETON
public class DetailPageButtonGroup extends android.widget.LinearLayout {

    public DetailPageButtonGroup(android.content.Context context) {
        this(context, null);
    }

    public DetailPageButtonGroup(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPageButtonGroup(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
