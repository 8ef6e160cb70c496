package com.smart.system.infostream.newscard.item;

// G-SKELETON
public class SmartInfoBorderTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SmartInfoBorderTextView(android.content.Context context) {
        this(context, null);
    }

    public SmartInfoBorderTextView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoBorderTextView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
