/*
 * A linear layout that paints text from setDrawText over its children. It forwards each layout
 * pass and each post-children draw to a DrawTextHelper, in the same way as the frame-layout
 * variant.
 */
package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InfoLinearLayout extends LinearLayout implements IDebugMsgLayout {
    private DrawTextHelper mDrawTextHelper;

    public InfoLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The helper runs after the children are drawn, so the overlay text sits on top of them.
        mDrawTextHelper.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mDrawTextHelper.onLayout(changed, left, top, right, bottom);
    }

    public InfoLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor funnels into this one, so the helper is always created before the
     * first layout or draw pass.
     */
    public InfoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mDrawTextHelper = new DrawTextHelper(context, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setDrawText(String drawText) {
        mDrawTextHelper.setDrawText(drawText);
    }
}
