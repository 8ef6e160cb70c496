package com.smart.system.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.uikit.round.RoundImageView;

/**
 * RoundImageView whose height follows its width by the ratio of a HeightWidthRatioHelper.
 */
public class RatioRoundImageView extends RoundImageView {

    private final HeightWidthRatioHelper mHeightWidthRatioHelper;

    public RatioRoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public RatioRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeightWidthRatioHelper = new HeightWidthRatioHelper(context, this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        HeightWidthRatioHelper.MeasureResult result = mHeightWidthRatioHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (result != null) {
            widthMeasureSpec = result.getWidthMeasureSpec();
            heightMeasureSpec = result.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
