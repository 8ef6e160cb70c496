package com.smart.system.infostream.widget;

// G-SKELETON
public class ExpandableTextView extends androidx.appcompat.widget.AppCompatTextView {

    public ExpandableTextView(android.content.Context context) {
        this(context, null);
    }

    public ExpandableTextView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
