package com.smart.app.jijia.weather.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.smart.app.jijia.weather.activity.MainActivity;

import app.auth.AppPrefs;

/**
 * Decisions about what the app asks for when it is opened from a push, a widget or the permanent
 * notice.
 */
public class PushMsgUtils {

    /**
     * True when the app was opened from a widget or from the permanent notice, both of which show
     * the located region, and the background location permission that keeps that region current
     * is neither granted nor refused for good.
     */
    public static boolean needsBackgroundLocate(Activity activity, MainActivity.IntentParams params) {
        if (activity == null || params == null || params.from == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        if (!params.from.contains("widget") && !params.from.contains("permanentNotice")) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE);
    }
}
