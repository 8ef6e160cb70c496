package com.smart.system.weather.ui;

// G-SKELETON
public class LineChart24ViewItemView extends android.widget.LinearLayout {

    public LineChart24ViewItemView(android.content.Context context) {
        this(context, null);
    }

    public LineChart24ViewItemView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart24ViewItemView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
