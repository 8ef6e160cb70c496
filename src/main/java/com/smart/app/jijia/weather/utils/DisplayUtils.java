/*
 * Computes pixel sizes for layout, namely icon size, spacing and screen width, and caches each in
 * a static int where 0 means not yet computed. Spacing is derived from the other two, so its first
 * call also fills their caches. All cached values come from whichever Context first asks. Later
 * calls return them unchanged even if the display metrics change; only dpToPx reads the density
 * again each time.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    /**
     * A computed result of 0 is indistinguishable from not computed, so it would be recomputed on
     * every call.
     */
    private static int cachedIconSize = 0;
    private static int cachedSpacing = 0;
    private static int cachedScreenWidth = 0;

    /**
     * 获取默认图标大小
     */
    public static int getIconSize(Context context) {
        if (cachedIconSize != 0) {
            return cachedIconSize;
        }

        // 默认图标大小为24dp，转换为像素
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 24 × 2.75 =
        // 66.0, plus 0.5 gives 66.5, which becomes 66.
        cachedIconSize = (int) (24 * density + 0.5f);
        return cachedIconSize;
    }

    /**
     * 获取默认间距
     */
    public static int getDefaultSpacing(Context context) {
        if (cachedSpacing != 0) {
            return cachedSpacing;
        }

        // Example: width 1080 and icon 66 give (1080 − 66) / 4.5 = 225.33, truncated to 225.
        int screenWidth = getScreenWidth(context);
        int iconSize = getIconSize(context);

        // 屏幕宽度减去图标大小后按4.5等分
        cachedSpacing = (int) ((screenWidth - iconSize) / 4.5);
        return cachedSpacing;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (cachedScreenWidth != 0) {
            return cachedScreenWidth;
        }

        // Takes widthPixels from the default display, so the value follows the orientation at the
        // moment of the first call.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        cachedScreenWidth = displayMetrics.widthPixels;
        return cachedScreenWidth;
    }

    /**
     * 将dp值转换为px值
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding as getIconSize but with no cache. For example, 10dp at density 3 gives
        // 30.5, which becomes 30.
        return (int) (dp * density + 0.5f);
    }
}
