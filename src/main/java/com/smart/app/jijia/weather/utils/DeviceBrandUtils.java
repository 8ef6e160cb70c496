/*
 * Identifies the device vendor from android.os.Build's manufacturer, brand and model strings. Most
 * checks lowercase all three and pass if any of them contains the method's lowercase token. The
 * result is stored in a static Boolean, so the strings are read only on the first call. Build
 * values do not change while the process runs, so a cached answer stays valid. The combined checks
 * either OR the single checks together, stopping at the first true one, or keep their own cache of
 * the same OR. No lock guards the caches, so concurrent first calls may each compute the result,
 * but they arrive at the same value.
 */
package com.smart.app.jijia.weather.utils;

import android.os.Build;

/**
 * 设备厂商工具类
 */
public class DeviceBrandUtils {
    /**
     * Each cache is null until its method first runs, then holds that method's answer for the rest
     * of the process.
     */
    private static Boolean cachedHuawei;
    private static Boolean cachedHonor;
    /**
     * This cache is separate from cachedHuawei and cachedHonor, so filling it does not fill them,
     * and filling them does not fill it.
     */
    private static Boolean cachedHuaweiOrHonorBrand;
    private static Boolean cachedOnePlus;
    private static Boolean cachedVivo;
    private static Boolean cachedVivoLegacy;
    private static Boolean cachedXiaomi;
    private static Boolean cachedRedmi;
    private static Boolean cachedXiaomiOrRedmi;
    private static Boolean cachedRealme;

    /**
     * 判断是否为荣耀手机
     */
    public static boolean isHonor() {
        // The three fields are checked loosely: a model such as "xyz honor 90" is enough even when
        // manufacturer and brand say something else.
        if (cachedHonor == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedHonor = manufacturer.contains("honor") ||
                    brand.contains("honor") ||
                    model.contains("honor");
        }
        return cachedHonor;
    }

    /**
     * 判断是否为华为或荣耀手机
     */
    @Deprecated
    public static boolean isHuaweiOrHonorBrand() {
        if (cachedHuaweiOrHonorBrand == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            // This gives the same answer as isHuaweiOrHonorDevice but scans the six conditions
            // itself and caches only the combined result.
            cachedHuaweiOrHonorBrand = manufacturer.contains("huawei") ||
                    brand.contains("huawei") ||
                    model.contains("huawei") ||
                    manufacturer.contains("honor") ||
                    brand.contains("honor") ||
                    model.contains("honor");
        }
        return cachedHuaweiOrHonorBrand;
    }

    /**
     * 判断是否为华为或荣耀设备
     */
    public static boolean isHuaweiOrHonorDevice() {
        // Stops at the first true check, so on a device matching isHuawei the isHonor cache is
        // never filled by this call.
        return isHuawei() || isHonor();
    }

    /**
     * 判断是否为华为手机
     */
    public static boolean isHuawei() {
        if (cachedHuawei == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedHuawei = manufacturer.contains("huawei") ||
                    brand.contains("huawei") ||
                    model.contains("huawei");
        }
        return cachedHuawei;
    }

    /**
     * 判断是否为一加（OnePlus）手机
     */
    public static boolean isOnePlus() {
        if (cachedOnePlus == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedOnePlus = manufacturer.contains("oneplus") ||
                    brand.contains("oneplus") ||
                    model.contains("oneplus");
        }
        return cachedOnePlus;
    }

    /**
     * 判断是否为 OPPO 手机
     */
    public static boolean isOppo() {
        // Not cached and reads only MANUFACTURER. It needs an exact match ignoring case, so "oppo"
        // passes but a manufacturer with extra words after the token fails, unlike the substring
        // checks elsewhere.
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 判断是否为 realme 手机
     */
    public static boolean isRealme() {
        if (cachedRealme == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedRealme = manufacturer.contains("realme") ||
                    brand.contains("realme") ||
                    model.contains("realme");
        }
        return cachedRealme;
    }

    /**
     * 判断是否为 OPPO、OnePlus 或 realme 手机
     */
    public static boolean isOppoOrOnePlusOrRealme() {
        // Checks run in this order and stop at the first match, so later caches may stay unfilled.
        return isOppo() || isOnePlus() || isRealme();
    }

    /**
     * 判断是否为红米（Redmi）手机
     */
    public static boolean isRedmi() {
        // Because the model is also searched, a device whose model string contains the token
        // passes here even when its manufacturer field names the parent vendor.
        if (cachedRedmi == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedRedmi = manufacturer.contains("redmi") ||
                    brand.contains("redmi") ||
                    model.contains("redmi");
        }
        return cachedRedmi;
    }

    /**
     * 判断是否为 VIVO 手机（旧版兼容）
     */
    @Deprecated
    public static boolean isVivoLegacy() {
        if (cachedVivoLegacy == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            // The matching logic is the same as isVivo, but the result goes into its own cache, so
            // the two never share work.
            cachedVivoLegacy = manufacturer.contains("vivo") ||
                    brand.contains("vivo") ||
                    model.contains("vivo");
        }
        return cachedVivoLegacy;
    }

    /**
     * 判断是否为 VIVO 手机
     */
    public static boolean isVivo() {
        if (cachedVivo == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedVivo = manufacturer.contains("vivo") ||
                    brand.contains("vivo") ||
                    model.contains("vivo");
        }
        return cachedVivo;
    }

    /**
     * 判断是否为 VIVO 手机 (兼容新版)
     */
    public static boolean isVivoCompat() {
        // Delegates to isVivo and so shares cachedVivo.
        return isVivo();
    }

    /**
     * 判断是否为小米或红米手机（旧版兼容）
     */
    @Deprecated
    public static boolean isXiaomiOrRedmiLegacy() {
        if (cachedXiaomiOrRedmi == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            // Caches the six-way OR in one field; this does not fill cachedXiaomi or cachedRedmi.
            cachedXiaomiOrRedmi = manufacturer.contains("xiaomi") ||
                    brand.contains("xiaomi") ||
                    model.contains("xiaomi") ||
                    manufacturer.contains("redmi") ||
                    brand.contains("redmi") ||
                    model.contains("redmi");
        }
        return cachedXiaomiOrRedmi;
    }

    /**
     * 判断是否为小米手机
     */
    public static boolean isXiaomi() {
        if (cachedXiaomi == null) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            String model = Build.MODEL.toLowerCase();
            cachedXiaomi = manufacturer.contains("xiaomi") ||
                    brand.contains("xiaomi") ||
                    model.contains("xiaomi");
        }
        return cachedXiaomi;
    }

    /**
     * 判断是否为小米或红米手机
     */
    public static boolean isXiaomiOrRedmi() {
        // Stops after isXiaomi if it is true, leaving cachedRedmi unfilled by this call.
        return isXiaomi() || isRedmi();
    }
}
