/*
 * A RelativeLayout whose constructors and touch handling defer entirely to the platform class, so
 * it lays out and responds to touches exactly like a plain RelativeLayout.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class HomeFragmentLayout extends RelativeLayout {


    public HomeFragmentLayout(Context context) {
        super(context);
    }

    public HomeFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFragmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
