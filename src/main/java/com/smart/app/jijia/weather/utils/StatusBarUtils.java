package com.smart.app.jijia.weather.utils;

import android.content.Context;

/**
 * Status bar metrics.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
