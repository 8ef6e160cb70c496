package com.smart.system.commonlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.util.oaid.OAIdUtils;

/**
 * App and device identity used by requests and stats: names, versions, the app key, the device
 * id and the "Rs" header value the server hands out.
 */
public class DeviceUtils2 {
    /**
     * Manifest meta-data that carries the app key given to this app by the server.
     */
    private static final String META_APP_KEY = "SMART_APP_KEY";
    private static final String KEY_RS_HEADER = "rs_header";

    private static String appKey;

    private DeviceUtils2() {
    }

    @Nullable
    private static PackageInfo getPackageInfo(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @NonNull
    public static String getAppName(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        return label != null ? label.toString() : "";
    }

    /**
     * The version name, or "" when unknown.
     */
    @NonNull
    public static String getAppVersion(@Nullable Context context) {
        PackageInfo info = getPackageInfo(context);
        return (info != null && info.versionName != null) ? info.versionName : "";
    }

    public static long getVersionCode(@Nullable Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * The app key from the manifest meta-data, or "" when it is not set.
     */
    @NonNull
    public static String getAppKey(@Nullable Context context) {
        if (appKey == null && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                Object value = metaData != null ? metaData.get(META_APP_KEY) : null;
                appKey = value != null ? String.valueOf(value) : "";
            } catch (PackageManager.NameNotFoundException e) {
                appKey = "";
            }
        }
        return appKey != null ? appKey : "";
    }

    @SuppressLint("HardwareIds")
    @NonNull
    public static String getDeviceId(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @Nullable
    public static String getOaid(@Nullable Context context) {
        return OAIdUtils.getCachedOaid();
    }

    public static void setRsHeader(@Nullable Context context, String value) {
        if (context != null) {
            CacheManager.getInstance().putString(context, KEY_RS_HEADER, value);
        }
    }

    @Nullable
    public static String getRsHeader(@Nullable Context context) {
        return context != null ? CacheManager.getInstance().getString(context, KEY_RS_HEADER, null) : null;
    }

    /**
     * Today's date (yyyyMMdd), appended to keys that hold a value once per day.
     */
    @NonNull
    public static String getKeySuffix() {
        String day = DateFormatHolder.dateFormat.get().format(DateFormatHolder.now());
        return TextUtils.isEmpty(day) ? "" : day.replace("-", "");
    }
}
