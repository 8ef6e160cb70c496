package com.smart.system.uikit.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.smart.system.uikit.R;

/**
 * ImageView clipped to a rounded rectangle; the radius is the uikit_cornerRadius attribute, or
 * the uikit_round_default_radius dimension when the layout gives none.
 */
public class RoundImageView extends AppCompatImageView {

    private float mCornerRadiusPx;

    public RoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UikitRound, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.UikitRound_uikit_cornerRadius,
                getResources().getDimension(R.dimen.uikit_round_default_radius));
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadiusPx);
            }
        });
        setCornerRadiusPx(radius);
    }

    private void setCornerRadiusPx(float radiusPx) {
        mCornerRadiusPx = Math.max(0, radiusPx);
        setClipToOutline(mCornerRadiusPx > 0);
        invalidateOutline();
    }
}
