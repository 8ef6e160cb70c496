package com.smart.system.infostream.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Frame layout that can force the layout params of its children: an ad SDK adds its video view
 * with params of its own, and setForceLayoutParams makes every child (present or added later)
 * take the given size instead.
 */
public class CustomChildLpFrameLayout extends FrameLayout {

    @Nullable
    private ViewGroup.LayoutParams mForceLayoutParams;

    public CustomChildLpFrameLayout(Context context) {
        this(context, null);
    }

    public CustomChildLpFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChildLpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForceLayoutParams(@Nullable ViewGroup.LayoutParams lp) {
        mForceLayoutParams = lp;
        if (lp != null) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setLayoutParams(newChildLayoutParams(lp));
            }
        }
    }

    private LayoutParams newChildLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp.width, lp.height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mForceLayoutParams != null) {
            params = newChildLayoutParams(mForceLayoutParams);
        }
        super.addView(child, index, params);
    }
}
