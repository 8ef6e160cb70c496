package com.smart.system.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.uikit.R;

/**
 * Keeps a view's height at a fixed ratio of its width (height = width * ratio). The ratio comes
 * from the uikit_heightWidthRatio attribute or setHeightWidthRatio; 0 or less means no ratio, and
 * onMeasure then returns null so the view measures as usual.
 */
public class HeightWidthRatioHelper {

    private final View mView;
    private float mHeightWidthRatio;

    public HeightWidthRatioHelper(@NonNull Context context, @NonNull View view, @Nullable AttributeSet attrs) {
        mView = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UikitHeightWidthRatio);
        mHeightWidthRatio = a.getFloat(R.styleable.UikitHeightWidthRatio_uikit_heightWidthRatio, 0);
        a.recycle();
    }

    public float getHeightWidthRatio() {
        return mHeightWidthRatio;
    }

    public void setHeightWidthRatio(float heightWidthRatio) {
        if (mHeightWidthRatio != heightWidthRatio) {
            mHeightWidthRatio = heightWidthRatio;
            mView.requestLayout();
        }
    }

    public void setRatio(float heightWidthRatio) {
        setHeightWidthRatio(heightWidthRatio);
    }

    @Nullable
    public MeasureResult measure(int widthMeasureSpec, int heightMeasureSpec) {
        return onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @return exact specs that keep the ratio, or null when there is no ratio or neither side has
     * a size to start from.
     */
    @Nullable
    public MeasureResult onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeightWidthRatio <= 0) {
            return null;
        }
        int width;
        int height;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            height = Math.round(width * mHeightWidthRatio);
        } else if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            width = Math.round(height / mHeightWidthRatio);
        } else {
            return null;
        }
        return new MeasureResult(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public static class MeasureResult {
        private final int mWidthMeasureSpec;
        private final int mHeightMeasureSpec;

        public MeasureResult(int widthMeasureSpec, int heightMeasureSpec) {
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;
        }

        public int getWidthMeasureSpec() {
            return mWidthMeasureSpec;
        }

        public int getHeightMeasureSpec() {
            return mHeightMeasureSpec;
        }

        public int getWidth() {
            return mWidthMeasureSpec;
        }

        public int getHeight() {
            return mHeightMeasureSpec;
        }
    }
}
