package com.smart.app.jijia.weather.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.annotation.NonNull;

/**
 * Names of the themes the app's screens run with.
 */
public class ThemeUtils {

    /**
     * The name of the theme the activity declares, else the application's theme, or "" when
     * neither is known.
     */
    @NonNull
    public static String resolveTheme(Activity activity) {
        if (activity == null) {
            return "";
        }
        int themeId = 0;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            themeId = info.getThemeResource();
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        if (themeId == 0) {
            themeId = activity.getApplicationInfo().theme;
        }
        if (themeId == 0) {
            return "";
        }
        try {
            return activity.getResources().getResourceEntryName(themeId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
