package com.smart.system.commonlib;

import android.os.Build;

/**
 * Tells the phone maker's ROM apart by the build's manufacturer and brand.
 */
public class RomUtils {
    private RomUtils() {
    }

    private static boolean is(String... names) {
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase() : "";
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei") && !isHonor();
    }

    public static boolean isHonor() {
        return is("honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    /**
     * ROMs whose notification shade shows custom (RemoteViews) notifications properly.
     */
    public static boolean canShowCustomNotification() {
        return !isXiaomi() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * ROMs that give an OAID on any Android version.
     */
    public static boolean isOaidRom() {
        return isHuawei() || isHonor();
    }

    /**
     * ROMs that give an OAID from Android O (API 26).
     */
    public static boolean isOaidRomFromOreo() {
        return isXiaomi() || isOppo() || isVivo();
    }

    /**
     * Other makers whose OAID service runs from Android O.
     */
    public static boolean isOtherOaidRomFromOreo() {
        return is("samsung", "lenovo", "motorola", "meizu", "nubia", "asus", "zte", "coolpad", "freeme", "ssui");
    }
}
