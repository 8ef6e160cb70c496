/*
 * A FrameLayout whose measure specs can be replaced by a HeightWidthRatioHelper2 built from its
 * XML attributes. The helper also receives a per-instance tag on every measure pass. Ratio getters
 * and setters pass straight through to the helper, and all constructors chain to the four-argument
 * one that creates it.
 */
package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class CustomFrameLayout extends FrameLayout{
    /**
     * Class name plus the hex identity hash, joined by a dash, so each instance has its own tag to
     * pass to the helper.
     */
    private final String TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
    private HeightWidthRatioHelper2 mHeightWidthRatioHelper;

    public CustomFrameLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null result means the helper leaves the measurement alone. Otherwise its width and
        // height specs replace the incoming ones before FrameLayout measures the children.
        final HeightWidthRatioHelper2.MeasureResult measureResult = mHeightWidthRatioHelper.onMeasure(TAG, widthMeasureSpec, heightMeasureSpec);
        if (measureResult != null) {
            widthMeasureSpec = measureResult.getWidthMeasureSpec();
            heightMeasureSpec = measureResult.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Created here because every other constructor chains to this one, so onMeasure can always
        // call it.
        mHeightWidthRatioHelper = new HeightWidthRatioHelper2(context, this, attrs);
    }

    public float getHeightWidthRatio() {
        return mHeightWidthRatioHelper.getHeightWidthRatio();
    }

    /**
     * Stores the new ratio in the helper; it only affects measure passes that run after this call.
     */
    public void setHeightWidthRatio(float heightWidthRatio) {
        mHeightWidthRatioHelper.setHeightWidthRatio(heightWidthRatio);
    }
}
