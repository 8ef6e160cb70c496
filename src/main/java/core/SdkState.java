/*
 * Keeps the SDK's process-wide values in static fields, which SdkInitializer fills through the
 * package-private init and the rest of the code reads through static getters. The stats helper and
 * params holder exist from class load, so their getters never return null. Calls to getHelper need
 * init to have run first, because the helper is built once from whatever appContext holds at that
 * moment and then kept.
 */
package core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.ji.s.c.jk;

import java.util.concurrent.ConcurrentHashMap;

import internal.SdkConfig;
import internal.StatsHelper;

/**
 * Process-wide static state for the SDK. Only init writes the context, config, start time and
 * inited flag; the other fields keep the defaults set here.
 */
public final class SdkState {

    private static String channel = "default";

    private static boolean inited = false;

    private static volatile String sessionId;

    private static StatsHelper statsHelper = new StatsHelper();
    private static ParamsHolder paramsHolder = new ParamsHolder();

    @SuppressLint("StaticFieldLeak")
    private static SdkConfig sdkConfig;

    private static volatile int appVersion;
    private static Context appContext;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at init, and 0 before init.
     */
    private static long initTime;

    /**
     * Double-checked lazy instance: volatile makes a fully built helper visible to threads that
     * pass the unsynchronized null check.
     */
    private static volatile jk helper = null;

    private static volatile ConcurrentHashMap<Integer, String> stringCache; // 字符串缓存

    public static jk getHelper() {
        if (helper == null) {
            synchronized (SdkState.class) {
                if (helper == null) {
                    helper = new jk(appContext);
                }
            }
        }
        return helper;
    }

    /**
     * Package-private, so only classes in core can call it. It takes no lock of its own; the
     * caller shown, SdkInitializer.initInternal, holds the SdkInitializer class lock.
     */
    static void init(Context context, InitParams param) {
        initTime = System.currentTimeMillis();
        appContext = context;
        sdkConfig = new SdkConfig(context, param);
        // Set last, so on this thread isInited turns true only after the context and config are
        // stored.
        inited = true;
    }

    public static StatsHelper getStatsHelper() {
        return statsHelper;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static boolean isInited() {
        return inited;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getAppVersion() {
        return appVersion;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ParamsHolder getParamsHolder() {
        return paramsHolder;
    }

    // 获取字符串缓存
    public static ConcurrentHashMap<Integer, String> getStringCache() {
        return stringCache;
    }

    public static long getInitTime() {
        return initTime;
    }
}
