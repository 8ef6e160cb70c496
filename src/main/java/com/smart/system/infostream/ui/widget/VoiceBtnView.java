package com.smart.system.infostream.ui.widget;

// G-SKELETON
public class VoiceBtnView extends android.widget.FrameLayout {

    public VoiceBtnView(android.content.Context context) {
        this(context, null);
    }

    public VoiceBtnView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceBtnView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
