package com.smart.system.weather.ui.warning;

// G-SKELETON
public class WeatherWarningView extends android.widget.FrameLayout {

    public WeatherWarningView(android.content.Context context) {
        this(context, null);
    }

    public WeatherWarningView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWarningView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
