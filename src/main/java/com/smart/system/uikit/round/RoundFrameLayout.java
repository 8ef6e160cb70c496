package com.smart.system.uikit.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.uikit.R;

/**
 * FrameLayout whose children are clipped to a rounded rectangle. The radius comes from the
 * uikit_cornerRadius attribute (pixels) or from setCornerRadius (dp).
 */
public class RoundFrameLayout extends FrameLayout {

    private float mCornerRadiusPx;

    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UikitRound, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.UikitRound_uikit_cornerRadius, 0);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadiusPx);
            }
        });
        setCornerRadiusPx(radius);
    }

    /**
     * @param radiusDp corner radius in dp; 0 or less turns the clipping off.
     */
    public void setCornerRadius(int radiusDp) {
        setCornerRadiusPx(ViewUtils2.dp2px(getContext(), radiusDp));
    }

    public void setCornerRadiusPx(float radiusPx) {
        mCornerRadiusPx = Math.max(0, radiusPx);
        setClipToOutline(mCornerRadiusPx > 0);
        invalidateOutline();
    }

    public float getCornerRadiusPx() {
        return mCornerRadiusPx;
    }
}
