/*
 * A RelativeLayout that clips its children to its own outline from construction onward, so content
 * drawn past a shaped, for example rounded, background is cut off; it also stores an animation
 * flag through setShowViewAnimation.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandAnimationAdContainer extends RelativeLayout {
    private boolean showViewAnimation = true;
    private boolean expandable = true;

    public ExpandAnimationAdContainer(Context context) {
        this(context, null);
    }

    public ExpandAnimationAdContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandAnimationAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        enableOutlineClip();
    }

    private void enableOutlineClip() {
        // Clipping follows the view's outline, which by default is taken from its background.
        setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setShowViewAnimation(boolean showViewAnimation) {
        this.showViewAnimation = showViewAnimation;
    }
}
