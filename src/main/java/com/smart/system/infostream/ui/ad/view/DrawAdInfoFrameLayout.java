package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.smart.system.infostream.ui.widget.InfoFrameLayout;

/**
 * Root of the full-screen (draw) native ad layout; an InfoFrameLayout, so debug text can be drawn
 * over the ad.
 */
public class DrawAdInfoFrameLayout extends InfoFrameLayout {

    public DrawAdInfoFrameLayout(Context context) {
        this(context, null);
    }

    public DrawAdInfoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
