package com.smart.app.jijia.weather.ui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 圆角FrameLayout：按圆角轮廓裁剪自身和子View（背景和广告素材都不会超出圆角）。
 * 圆角半径以像素计，0 表示不裁剪。
 */
public class RoundedCornerFrameLayout extends FrameLayout {
    private int radius;

    public RoundedCornerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundedCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = Math.max(0, radius);
        setClipToOutline(this.radius > 0);
        invalidateOutline();
    }

    public int getRadius() {
        return radius;
    }
}
