package com.smart.system.infostream.newscard.view;

// G-SKELETON
public class NewsCardView extends android.widget.RelativeLayout {

    public NewsCardView(android.content.Context context) {
        this(context, null);
    }

    public NewsCardView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCardView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
