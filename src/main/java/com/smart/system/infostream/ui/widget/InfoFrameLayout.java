/*
 * A frame layout that overlays text supplied through setDrawText on top of its children. The text
 * is drawn by a DrawTextHelper that receives each layout pass and each draw pass. The
 * layout-params, addView and onDraw overrides only delegate to FrameLayout.
 */
package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoFrameLayout extends FrameLayout implements IDebugMsgLayout {

    /**
     * A per-instance tag built from the class name and the hex identity hash, so that several
     * instances can be told apart.
     */
    protected final String TAG = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());


    private DrawTextHelper mDrawTextHelper;

    public InfoFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The helper draws after super.dispatchDraw, so its text is painted over the children
        // rather than hidden beneath them.
        super.dispatchDraw(canvas);
        mDrawTextHelper.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The helper receives the bounds only after the children are placed, so it can position
        // the text for the current size.
        mDrawTextHelper.onLayout(changed, left, top, right, bottom);
    }

    public InfoFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor chains here, so the helper exists before any layout or draw
        // call reaches it.
        mDrawTextHelper = new DrawTextHelper(context, this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return super.checkLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setDrawText(String drawText) {
        mDrawTextHelper.setDrawText(drawText);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }
}
