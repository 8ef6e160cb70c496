package com.smart.sdk.weather;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.AppContext;

/**
 * Entry point of the weather SDK: the host app it runs in and the SDK's configuration, which is
 * taken from the host app (its label as the app name).
 */
public class WeatherSdk {

    private static final WeatherSdk INSTANCE = new WeatherSdk();

    private Config mConfig;

    private WeatherSdk() {
    }

    public static WeatherSdk getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Config getConfig() {
        if (mConfig == null) {
            Context context = AppContext.getContext();
            ApplicationInfo info = context.getApplicationInfo();
            mConfig = new Config(String.valueOf(info.loadLabel(context.getPackageManager())));
        }
        return mConfig;
    }

    /** The host app's package name. */
    public String getPackageName() {
        return AppContext.getContext().getPackageName();
    }

    public static class Config {
        private final String mAppName;

        public Config(String appName) {
            mAppName = appName;
        }

        /** The name the SDK shows the user for the host app. */
        public String getAppName() {
            return mAppName;
        }
    }
}
