/*
 * A CardView whose measurement can be rewritten by a HeightWidthRatioHelper configured from the
 * XML attributes. It exposes get and set methods for the height-to-width ratio, which are passed
 * straight to that helper.
 */
package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.smart.system.uikit.widget.HeightWidthRatioHelper;

public class CustomCardView extends CardView {
    private HeightWidthRatioHelper mHeightWidthRatioHelper;

    public CustomCardView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may return replacement measure specs. A null result leaves the incoming specs
        // untouched, so the card measures as a plain CardView.
        final HeightWidthRatioHelper.MeasureResult measureResult = mHeightWidthRatioHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureResult != null) {
            widthMeasureSpec = measureResult.getWidthMeasureSpec();
            heightMeasureSpec = measureResult.getHeightMeasureSpec();
        }
        // Whichever specs were chosen go to CardView's own measurement, so that its padding and
        // shadow handling still apply.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, so the helper is never null
        // when onMeasure runs.
        this(context, attrs, 0);
    }


    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeightWidthRatioHelper = new HeightWidthRatioHelper(context, this, attrs);
    }

    public float getHeightWidthRatio() {
        return mHeightWidthRatioHelper.getHeightWidthRatio();
    }

    /**
     * Only updates the helper's stored ratio; any change in size is resolved by the helper on
     * later measure passes.
     */
    public void setHeightWidthRatio(float heightWidthRatio) {
        mHeightWidthRatioHelper.setHeightWidthRatio(heightWidthRatio);
    }
}
