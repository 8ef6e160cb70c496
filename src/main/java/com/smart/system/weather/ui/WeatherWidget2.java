package com.smart.system.weather.ui;

// G-SKELETON
public class WeatherWidget2 extends android.widget.FrameLayout {

    public WeatherWidget2(android.content.Context context) {
        this(context, null);
    }

    public WeatherWidget2(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidget2(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
