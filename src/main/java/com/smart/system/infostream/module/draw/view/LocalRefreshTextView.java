package com.smart.system.infostream.module.draw.view;

// G-SKELETON
public class LocalRefreshTextView extends androidx.appcompat.widget.AppCompatTextView {

    public LocalRefreshTextView(android.content.Context context) {
        this(context, null);
    }

    public LocalRefreshTextView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalRefreshTextView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
