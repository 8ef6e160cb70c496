package com.smart.app.jijia.weather.utils;

import android.app.Activity;

/**
 * Whether an activity can still show something.
 */
public class ActivityStateUtil {

    /** True when the activity is missing, finishing or destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
