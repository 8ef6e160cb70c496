package com.smart.system.weather.ui;

// G-SKELETON
public class LineChat15DayItemView extends android.widget.LinearLayout {

    public LineChat15DayItemView(android.content.Context context) {
        this(context, null);
    }

    public LineChat15DayItemView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChat15DayItemView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
