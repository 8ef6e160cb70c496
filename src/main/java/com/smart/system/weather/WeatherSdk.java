package com.smart.system.weather;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.smart.system.commonlib.AppContext;

/**
 * Entry of the weather module for the host app.
 */
@Keep
public class WeatherSdk {

    /**
     * The context given at init, or the app's context when init has not run.
     */
    public static Context getContext() {
        Context context = WeatherSdkManager.getContext();
        return context != null ? context : AppContext.getContext();
    }

    /**
     * The app name of the config given at init; without one, the label of the app.
     */
    public static String getAppName() {
        WeatherSdkConfig config = WeatherSdkManager.getConfig();
        if (config != null && !TextUtils.isEmpty(config.getAppName())) {
            return config.getAppName();
        }
        Context context = getContext();
        if (context != null) {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = info.loadLabel(context.getPackageManager());
            if (label != null) {
                return label.toString();
            }
        }
        return "";
    }
}
