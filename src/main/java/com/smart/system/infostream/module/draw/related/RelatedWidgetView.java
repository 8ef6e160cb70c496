package com.smart.system.infostream.module.draw.related;

// G-SKELETON
public class RelatedWidgetView extends android.widget.FrameLayout {

    public RelatedWidgetView(android.content.Context context) {
        this(context, null);
    }

    public RelatedWidgetView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedWidgetView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
