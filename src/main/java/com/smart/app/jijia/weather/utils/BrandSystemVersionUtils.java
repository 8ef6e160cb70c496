package com.smart.app.jijia.weather.utils;

import android.os.Build;

/**
 * The phone's brand with its system version, for logs: e.g. "vivo 14" or "Xiaomi 13".
 */
public class BrandSystemVersionUtils {

    public static String getBrandSystemVersion() {
        return Build.BRAND + " " + DeviceInfo.getSystemVersion();
    }
}
