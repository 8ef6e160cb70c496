package com.smart.app.jijia.weather.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * The system version reported with desktop widget events: the vendor ROM version where the
 * ROM names one (vivo's OS version), otherwise the Android release.
 */
public class DeviceInfo {
    private static String sSystemVersion;

    public static String getSystemVersion() {
        if (sSystemVersion == null) {
            String version = "";
            if (DeviceBrandUtils.isVivo()) {
                version = getProperty("ro.vivo.os.version");
            }
            if (TextUtils.isEmpty(version)) {
                version = Build.VERSION.RELEASE;
            }
            sSystemVersion = version == null ? "" : version;
        }
        return sSystemVersion;
    }

    /** The major number of the vivo OS version, or 0 off vivo or when it can't be read. */
    public static int getVivoOsMajorVersion() {
        if (!DeviceBrandUtils.isVivo()) {
            return 0;
        }
        String version = getProperty("ro.vivo.os.version");
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        try {
            return end == 0 ? 0 : Integer.parseInt(version.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String getProperty(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
