package com.smart.system.infostream.search.view;

// G-SKELETON
public class SearchBoxView4 extends android.widget.FrameLayout {

    public SearchBoxView4(android.content.Context context) {
        this(context, null);
    }

    public SearchBoxView4(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBoxView4(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
