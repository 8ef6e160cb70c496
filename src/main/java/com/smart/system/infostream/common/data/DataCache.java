package com.smart.system.infostream.common.data;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen values read once from the resources and kept for later calls. The screen width is read
 * again whenever the orientation changes.
 */
public class DataCache {

    private static int sScreenWidth;
    private static int sScreenWidthOrientation;
    private static int sStatusBarHeight = -1;

    public static int getScreenWidth(Context context) {
        Resources res = context.getResources();
        int orientation = res.getConfiguration().orientation;
        if (sScreenWidth <= 0 || sScreenWidthOrientation != orientation) {
            DisplayMetrics dm = res.getDisplayMetrics();
            sScreenWidth = dm.widthPixels;
            sScreenWidthOrientation = orientation;
        }
        return sScreenWidth;
    }

    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight < 0) {
            Resources res = context.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            sStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
        return sStatusBarHeight;
    }
}
