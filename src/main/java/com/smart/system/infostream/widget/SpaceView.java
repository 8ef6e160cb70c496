package com.smart.system.infostream.widget;

// G-SKELETON
public class SpaceView extends android.view.View {

    public SpaceView(android.content.Context context) {
        this(context, null);
    }

    public SpaceView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
