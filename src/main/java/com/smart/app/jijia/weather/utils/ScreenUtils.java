package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and status bar height in pixels.
 */
public class ScreenUtils {
    private static int sScreenWidth;
    private static int sScreenHeight;

    /** Reads and keeps the screen size of the context's display. */
    public static void initScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        initScreen(context);
        return sScreenWidth;
    }

    public static int getScreenHeight(Context context) {
        initScreen(context);
        return sScreenHeight;
    }

    /** The height of the system status bar, 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
