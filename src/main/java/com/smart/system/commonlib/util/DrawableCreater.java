/*
 * Builds GradientDrawable backgrounds from optional settings that are collected through chained
 * setters, each of which returns this. Unset fields stay null and are skipped, so build() applies
 * only what was given. Where several fill or corner settings overlap, build() picks one by a fixed
 * priority. Each build() makes a new drawable from the current fields, so one creator can be
 * changed and built again, and applyTo() sets the result as a view background.
 */
package com.smart.system.commonlib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.smart.system.commonlib.ViewUtils2;

import java.util.ArrayList;

public class DrawableCreater {
    private Context context;
    @ColorInt
    private int[] colors;
    @ColorInt
    private Integer solidColor;
    @ColorRes
    private Integer solidColorRes;
    private Integer cornerRadius;
    private Integer cornerRadiusSingle;
    private float[] cornerRadii;
    private int[] cornerRadiiDp;
    private Integer strokeWidth;
    private Integer strokeColor;
    private Integer gradientType;
    private GradientDrawable.Orientation orientation;
    private ArrayList<Object> extras = null;

    public DrawableCreater(Context context) {
        this.context = context;
    }

    /**
     * Fill priority is solidColor, then colors, then solidColorRes. A solid color therefore hides
     * any gradient colors until solidColor is set back to null.
     */
    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        } else if (colors != null) {
            drawable.setColors(colors);
        } else if (solidColorRes != null) {
            drawable.setColor(context.getResources().getColor(solidColorRes));
        }
        // A stroke needs both a width and a color, and either one alone is ignored. The width goes
        // to setStroke unconverted, so it is in pixels, unlike cornerRadius.
        if (strokeWidth != null && strokeColor != null) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // 设置边角半径的几种方式，只取一种
        if (cornerRadius != null) {
            // cornerRadius is in dp and goes through dp2px, while cornerRadiusSingle below is
            // passed as pixels.
            drawable.setCornerRadius(ViewUtils2.dp2px(context, cornerRadius));
        } else if (cornerRadiusSingle != null) {
            drawable.setCornerRadius(cornerRadiusSingle);
        } else if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else if (cornerRadiiDp != null) {
            // 转化dp到px
            float[] cornerRadiiFloat = new float[cornerRadiiDp.length];
            // GradientDrawable reads the radii as (x, y) pairs for top-left, top-right,
            // bottom-right and bottom-left. For example, {8,8,8,8,0,0,0,0} rounds only the top two
            // corners; each entry is converted on its own.
            for (int i = 0; i < cornerRadiiDp.length; i++) {
                cornerRadiiFloat[i] = ViewUtils2.dp2px(context, cornerRadiiDp[i]);
            }
            drawable.setCornerRadii(cornerRadiiFloat);
        }
        if (gradientType != null) {
            drawable.setGradientType(gradientType);
        }

        if (orientation != null) {
            drawable.setOrientation(orientation);
        }

        return drawable;
    }

    /**
     * A null view is ignored. Otherwise a fresh drawable is built, so later setter calls do not
     * change a background that is already applied.
     */
    public void applyTo(View view) {
        if (view != null) {
            Drawable drawable = build();
            view.setBackground(drawable);
        }
    }

    public static DrawableCreater create(Context context) {
        return new DrawableCreater(context);
    }

    /**
     * 单色填充
     */
    public DrawableCreater setSolidColor(@ColorInt Integer solidColor) {
        // Passing null clears it and lets colors or solidColorRes take effect in build().
        this.solidColor = solidColor;
        return this;
    }

    /**
     * 多色渐变填充
     */
    public DrawableCreater setColors(@ColorInt int[] colors) {
        this.colors = colors;
        return this;
    }

    /**
     * Same as setColors; a later call to either one replaces the stored array.
     */
    public DrawableCreater setGradientColors(@ColorInt int[] colors) {
        return setColors(colors);
    }

    /**
     * 各个边角半径不同，单位为dp
     */
    public DrawableCreater setCornerRadiiDp(int[] cornerRadiiDp) {
        // The array is stored by reference, so changes made to it before build() are picked up.
        this.cornerRadiiDp = cornerRadiiDp;
        return this;
    }

    /**
     * 所有边角半径都相同，单位为dp
     */
    public DrawableCreater setCornerRadius(Integer cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * 所有边角半径都相同，单位为px
     */
    public DrawableCreater setCornerRadiusSingle(Integer cornerRadiusSingle) {
        this.cornerRadiusSingle = cornerRadiusSingle;
        return this;
    }

    public DrawableCreater setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Same as setOrientation; it sets the direction of the gradient made from setColors.
     */
    public DrawableCreater setGradientOrientation(GradientDrawable.Orientation orientation) {
        return setOrientation(orientation);
    }

    public DrawableCreater setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public DrawableCreater setStrokeWidth(Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
