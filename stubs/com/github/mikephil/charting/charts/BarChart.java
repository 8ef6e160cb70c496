// Stand-in for com.github.mikephil.charting.charts.BarChart from MPAndroidChart (not served by
// Maven Central). The app only places it in a layout and never gives it data, so it is a plain,
// empty view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
