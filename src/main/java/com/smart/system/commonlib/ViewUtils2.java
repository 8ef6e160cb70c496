/*
 * Static helpers for Android views. They provide null-tolerant setters, adding and removing child
 * views, rounded and gradient backgrounds, a cached status-bar height, status and navigation bar
 * colors, dp/sp/px conversions, and debug dumps of a view hierarchy through Logger. The dump
 * methods recurse over children and build a path string such as "0_2_1". printViewsTree reuses
 * layoutParamsToString, toViewType and textSizeUnitToString to describe each view. The only shared
 * state is the cached status-bar height.
 */
package com.smart.system.commonlib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import log.Logger;

import java.lang.reflect.Field;
import java.util.Locale;

public class ViewUtils2 {

    /**
     * Skips the add only when child is already a direct child of this parent; a child attached to
     * another parent is not detached here.
     */
    public static void addViewIfNotContains(ViewGroup parent, View child, int index) {
        if (parent == null || child == null) {
            return;
        }
        if (parent.indexOfChild(child) == -1) {
            parent.addView(child, index);
        }
    }

    /**
     * 生成渐变色Drawable
     * @param context
     * @param radius
     * @param colors
     * @param strokeWidth
     * @param strokeColor
     * @return
     */
    @Deprecated
    public static Drawable getGradientDrawable(Context context, int radius, @ColorInt int[] colors,
                                         int strokeWidth, @ColorInt int strokeColor) {
        // Builds a gradient from the given colors with corner radius in dp converted to pixels.
        // The stroke is added only when strokeWidth > 0 and strokeColor is not -1. Since -1 is
        // also opaque white (0xFFFFFFFF), a white stroke cannot be requested this way.
        GradientDrawable colorDw = new GradientDrawable();

        colorDw.setColors(colors);

        if (strokeWidth > 0 && strokeColor != -1) {
            colorDw.setStroke(strokeWidth, strokeColor);
        }
        colorDw.setCornerRadius(ViewUtils2.dp2px(context, radius));

        colorDw.setGradientType(GradientDrawable.RECTANGLE);

        return colorDw;
    }

    /**
     * Process-wide cache in pixels; 0 means not yet resolved. Once set, it is never refreshed.
     */
    private static int mStatusBarHeight;
    /**
     * 获取状态栏高度
     * @return
     */
    public static int getStatusBarHeight(@Nullable Context context) {
        // Tries the public android "status_bar_height" dimen first, then the internal R$dimen
        // class through reflection, then 25 dp.
        if (mStatusBarHeight > 0) {
            return mStatusBarHeight;
        }
        // With no context and nothing cached, this returns 0 and leaves the cache unset, so a
        // later call with a context can still resolve it.
        if (context == null) {
            return mStatusBarHeight;
        }
        // getIdentifier returns 0 when the resource does not exist, which sends control to the
        // reflection fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            try {
                // Reads the resource id from a static field of the internal class; any failure is
                // printed and falls through to the 25 dp default.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                field.setAccessible(true);
                int x = Integer.parseInt(field.get(obj)
                        .toString());
                mStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Default when both lookups fail or give 0, for example 25 dp at density 3.0 gives 75 px.
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = ViewUtils2.dp2px(context, 25);
        }
        return mStatusBarHeight;
    }

    /**
     * 布局参数尺寸值转String的工具
     * @param size
     * @return
     */
    public static String layoutParamsSizeToString(int size) {
        // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are named; any other value is printed as a pixel
        // count.
        String str;
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            str = "wrap-content";
        } else if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            str = "match-parent";
        } else {
            str = String.valueOf(size);
        }
        return str;
    }

    /**
     * 将布局参数的属性转String返回
     * @param lp
     * @return
     */
    public static String layoutParamsToString(ViewGroup.LayoutParams lp) {
        // Margins stay 0 for layout params without margins, so plain params print as, for example,
        // {width:match-parent, height:120, leftMargin:0, topMargin:0, rightMargin:0,
        // bottomMargin:0}.
        if (lp != null) {
            int leftMargin = 0;
            int topMargin = 0;
            int rightMargin = 0;
            int bottomMargin = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams ) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams ) lp;
                leftMargin = mlp.leftMargin;
                topMargin = mlp.topMargin;
                rightMargin = mlp.rightMargin;
                bottomMargin = mlp.bottomMargin;
            }
            return String.format(Locale.getDefault(), "{width:%s, height:%s, leftMargin:%d, topMargin:%d, rightMargin:%d, bottomMargin:%d}",
                    ViewUtils2.layoutParamsSizeToString(lp.width),
                    ViewUtils2.layoutParamsSizeToString(lp.height),
                    leftMargin,
                    topMargin,
                    rightMargin,
                    bottomMargin);
        } else {
            return "{null}";
        }
    }

    /**
     * Starts the path at "0" for the root view.
     */
    public static void printTextViews(String tag, View view) {
        printTextViews(tag, view, "0");
    }

    /**
     * 打印出布局中的所有TextView
     * @param tag
     * @param view
     */
    private static void printTextViews(String tag, View view, String path) {
        // Only leaf TextViews are logged; groups are only descended into. The path adds "_" and
        // the child index at each level, so "0_2_1" is the second child of the root's third child.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                printTextViews(tag, child, path + "_" + i);
            }
        } else {
            if (view instanceof TextView) {
                StringBuffer sb = new StringBuffer();
                TextView tv = (TextView) view;
                sb.append(" text:");
                sb.append(tv.getText());
                // getTextSizeUnit exists only from API 30 (R), so older devices omit the unit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    sb.append(" textSizeUnit:");
                    sb.append(textSizeUnitToString(tv.getTextSizeUnit()));
                }
                sb.append(" textSize:");
                // getTextSize reports pixels, whatever unit the size was set in.
                sb.append(tv.getTextSize());
                sb.append(" textColor:");
                sb.append(Integer.toHexString(tv.getCurrentTextColor()));
                Logger.log(tag, sb.toString());
            }
        }
    }

    public static void printViewsTree(String tag, View view) {
        printViewsTree(tag, view, "0");
    }

    /**
     * 打印出布局中的View树
     * @param tag
     * @param view
     */
    private static void printViewsTree(String tag, View view, String path) {
        // Logs one line for every view, with the parent before its children (pre-order), using the
        // same path scheme as printTextViews.
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        Drawable background = view.getBackground();
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append(" [");
        sb.append(toViewType(view));
        sb.append("] ");
        sb.append(view.toString());
        sb.append(" ");
        sb.append(layoutParamsToString(view.getLayoutParams()));
        sb.append(" padding{");
        sb.append(paddingLeft);
        sb.append(",");
        sb.append(paddingTop);
        sb.append(",");
        sb.append(paddingRight);
        sb.append(",");
        sb.append(paddingBottom);
        sb.append("}");
        sb.append(" alpha[");
        sb.append(view.getAlpha());
        sb.append("]");
        sb.append(" tx[");
        sb.append(view.getTranslationX());
        sb.append("]");
        sb.append(" ty[");
        sb.append(view.getTranslationY());
        sb.append("]");

        if (view.hasOnClickListeners()) {
            sb.append(" [hasClick]");
        }

        // ColorDrawable shows its ARGB color in hex; other drawables show only their type or class
        // name.
        if (background != null) {
            if (background instanceof ColorDrawable) {
                ColorDrawable cd = (ColorDrawable)background;
                sb.append(" bg[");
                sb.append(Integer.toHexString(cd.getColor()));
                sb.append("]");
            } else if (background instanceof BitmapDrawable) {
                sb.append(" bg[");
                sb.append("BitmapDrawable");
                sb.append("]");
            } else if (background instanceof NinePatchDrawable) {
                sb.append(" bg[");
                sb.append("NinePatchDrawable");
                sb.append("]");
            } else {
                sb.append(" bg[");
                sb.append(background.getClass().getName());
                sb.append("]");
            }
        } else {
            sb.append(" bg[null]");
        }
        // The group's line is logged before recursing, so each parent appears above its children.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            sb.append(" clipChildren:");
            sb.append(vg.getClipChildren());
            sb.append(" clipToPadding:");
            sb.append(vg.getClipToPadding());
            // WebView is itself a ViewGroup subclass, which is why this check sits in the group
            // branch.
            if (view instanceof WebView) {
                WebView webView = (WebView)view;
                WebSettings settings = webView.getSettings();
                sb.append(" textZoom:");
                sb.append(settings.getTextZoom());
                sb.append(" originalUrl:");
                sb.append(webView.getOriginalUrl());
                sb.append(" url:");
                sb.append(webView.getUrl());
            } else if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView)view;
                RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
                sb.append(" adapter:");
                sb.append(adapter);
            }
            Logger.log(tag, sb.toString());
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                printViewsTree(tag, child, path + "_" + i);
            }
        } else {
            // ImageView leaves get their scale type and source drawable class; other leaves get
            // text details only when they are TextViews.
            if (view instanceof ImageView) {
                ImageView iv = (ImageView)view;
                sb.append(" scaleType[");
                sb.append(iv.getScaleType());
                sb.append("]");
                Drawable src = iv.getDrawable();
                if (src != null) {
                    sb.append(" src[");
                    sb.append(src.getClass().getName());
                    sb.append("]");
                } else {
                    sb.append(" src[null]");
                }
                Logger.log(tag, sb.toString());
            } else {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        sb.append(" textSizeUnit:");
                        sb.append(textSizeUnitToString(tv.getTextSizeUnit()));
                    }

                    sb.append(" textSize:");
                    sb.append(tv.getTextSize());
                    sb.append(" text:");
                    sb.append(tv.getText());
                    sb.append(" textColor:");
                    sb.append(Integer.toHexString(tv.getCurrentTextColor()));
                }
                Logger.log(tag, sb.toString());
            }
        }
    }

    /**
     * 删除所有子View
     * @param parent
     */
    public static void removeAllViews(ViewGroup parent) {
        // Calls removeAllViews only when there are children.
        if (parent == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            parent.removeAllViews();
        }
    }

    /**
     * Removes the view only when its parent is a ViewGroup; a view whose parent is not a
     * ViewGroup, such as a window's root view, is left in place.
     */
    public static void removeFromParent(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * Solid fill with corners in dp. The stroke follows the same rule as getGradientDrawable, so
     * -1 means no stroke.
     */
    @Deprecated
    public static void setGradientDrawable(View v, int radius, @ColorInt int color,
                                           int strokeWidth, @ColorInt int strokeColor) {

        GradientDrawable colorDw = new GradientDrawable();
        colorDw.setColor(color);

        if (strokeWidth > 0 && strokeColor != -1) {
            colorDw.setStroke(strokeWidth, strokeColor);
        }

        colorDw.setCornerRadius(ViewUtils2.dp2px(v.getContext(), radius));
        colorDw.setGradientType(GradientDrawable.RECTANGLE);

        v.setBackground(colorDw);
    }

    /**
     * 设置状态栏颜色
     * @param activity
     */
    public static void setStatusBarColor(Activity activity, int statusColor, int navigationBarColor, boolean isLightStatusBar) {
        // Sets or clears only the light-status-bar bit and keeps the other system UI visibility
        // bits as they are.
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            if (isLightStatusBar) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            decorView.setSystemUiVisibility(vis);
        }
        // The window's bar colors take effect only when the translucent flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both steps come before setting the colors.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /**
     * Units other than px, dp and sp are returned as their number, for example COMPLEX_UNIT_PT
     * becomes "3".
     */
    public static String textSizeUnitToString(int unit) {
        final String str;
        if (unit == TypedValue.COMPLEX_UNIT_PX) {
            str = "px";
        } else if (unit == TypedValue.COMPLEX_UNIT_DIP) {
            str = "dp";
        } else if (unit == TypedValue.COMPLEX_UNIT_SP) {
            str = "sp";
        } else {
            str = String.valueOf(unit);
        }
        return str;
    }

    /**
     * 将View的类型转换为String
     * @param view
     * @return
     */
    public static String toViewType(View view) {
        // Subclasses are tested before their superclasses: CheckBox and Switch are Buttons, Button
        // is a TextView, ImageButton is an ImageView, and the scroll views are FrameLayouts.
        // Moving a broader check up would mislabel views; for example, a CheckBox would be
        // reported as "Button".
        String viewType;
        if (view instanceof RecyclerView) {
            viewType = "RecyclerView";
        } else if (view instanceof NestedScrollView) {
            viewType = "NestedScrollView";
        } else if (view instanceof ViewPager) {
            viewType = "ViewPager";
        } else if (view instanceof ScrollView) {
            viewType = "ScrollView";
        } else if (view instanceof WebView) {
            viewType = "WebView";
        } else if (view instanceof FrameLayout) {
            viewType = "FrameLayout";
        } else if (view instanceof RelativeLayout) {
            viewType = "RelativeLayout";
        } else if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout)view;
            int orientation = linearLayout.getOrientation();
            // Anything other than VERTICAL is shown as "H".
            viewType = "LinearLayout-" + (orientation == LinearLayout.VERTICAL ? "V" : "H");
        } else if (view instanceof CheckBox) {
            viewType = "CheckBox";
        } else if (view instanceof Switch) {
            viewType = "Switch";
        } else if (view instanceof Button) {
            viewType = "Button";
        } else if (view instanceof ImageButton) {
            viewType = "ImageButton";
        } else if (view instanceof ImageView) {
            viewType = "ImageView";
        } else if (view instanceof TextView) {
            viewType = "TextView";
        } else if (view instanceof ViewGroup) {
            viewType = "ViewGroup";
        } else {
            viewType = "View";
        }
        return viewType;
    }

    @Deprecated
    public static void setGradientDrawable(@NonNull View v, int radius, @ColorInt int []colors,
                                           int strokeWidth, @ColorInt int strokeColor) {
        // Same drawable as getGradientDrawable, applied through the null-tolerant setBackground.
        Drawable d = getGradientDrawable(v.getContext(), radius, colors, strokeWidth, strokeColor);
        ViewUtils2.setBackground(v, d);
    }

    @Deprecated
    public static void setGradientDrawable(View v, float []radius, @ColorInt int color,
                                           int strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable colorDw = new GradientDrawable();
        colorDw.setColor(color);

        if (strokeWidth > 0 && strokeColor != -1) {
            colorDw.setStroke(strokeWidth, strokeColor);
        }

        // setCornerRadii takes eight values, an x/y pair per corner starting top-left and going
        // clockwise, in pixels. Unlike the int radius overloads, these values are not converted
        // from dp.
        colorDw.setCornerRadii(radius);

        colorDw.setGradientType(GradientDrawable.RECTANGLE);

        v.setBackground(colorDw);
    }

    @Deprecated
    public static void setGradientDrawable(View v, int radius, int strokeWidth, @ColorInt int strokeColor) {
        // Transparent fill, so only the outline stroke is visible.
        ViewUtils2.setGradientDrawable(v, radius, Color.TRANSPARENT, strokeWidth, strokeColor);
    }

    @Deprecated
    public static void setGradientDrawable(View v, float []radius, int strokeWidth, @ColorInt int strokeColor) {
        ViewUtils2.setGradientDrawable(v, radius, Color.TRANSPARENT, strokeWidth, strokeColor);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, int dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, for example 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        int pxvalue = (int) (dpValue * scale + 0.5f);
        return pxvalue;
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics rather than an app context, so no context is needed.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 是否是parent的直接子View
     * @param parent
     * @param child
     * @return
     */
    public static boolean isChildView(ViewGroup parent, View child) {
        // Checks only direct children; deeper descendants return false.
        if (parent == null || child == null) return false;

        return parent.indexOfChild(child) != -1;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero in both directions, for example -5 px at density 2 gives -2.5
        // - 0.5 = -3 dp, where adding 0.5 would give -2.
        int dpvalue = (int) (pxValue / scale + (pxValue>=0 ? 1 : -1) * 0.5f);
        return dpvalue;
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the result tracks sp rather than
        // dp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // A zero density would divide by zero, so 1 is used instead.
        if (scale == 0) {
            scale = 1;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setBackground(@Nullable View view, Drawable drawable) {
        if (view == null) {
            return;
        }

        view.setBackground(drawable);

    }

    /**
     * A color of -1 (opaque white) is treated as "no color" and leaves the background unchanged.
     */
    public static void setBackgroundColor(@Nullable View view, @ColorInt int color) {
        if (view == null) {
            return;
        }
        if (color == -1) {
            return;
        }
        view.setBackgroundColor(color);
    }

    public static void setText(@Nullable TextView tv, @Nullable CharSequence text) {
        if (tv == null) {
            return;
        }
        tv.setText(text);
    }

    public static void setTextColor(@Nullable TextView tv, int textColor) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(textColor);
    }

    public static void setTextSize(@Nullable TextView tv, int unit, float size) {
        if (tv == null) {
            return;
        }
        tv.setTextSize(unit, size);
    }

    public static void setVisibility(@Nullable View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * For example, 14 sp at scaledDensity 3 gives 42 + 0.5 = 42.5, which truncates to 42 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int spToPx(float spValue) {
        // Same rounding as sp2px, but based on the system display metrics instead of a context.
        final float fontScale= Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    static String webViewToString(WebView webView) {
        if (webView != null) {
            webView.getSettings();
        }
        return null;
    }

}
