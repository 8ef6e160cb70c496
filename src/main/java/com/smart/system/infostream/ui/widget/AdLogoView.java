package com.smart.system.infostream.ui.widget;

// G-SKELETON
public class AdLogoView extends androidx.appcompat.widget.AppCompatImageView {

    public AdLogoView(android.content.Context context) {
        this(context, null);
    }

    public AdLogoView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLogoView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
