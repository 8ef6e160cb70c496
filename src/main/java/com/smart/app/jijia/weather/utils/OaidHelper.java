/*
 * Hands the device OAID to callers on the main thread through MainThreadTask. It looks first in a
 * memory cache, then under the "oaid" key in AppPrefs, and only then asks the OAIdUtils SDK. At
 * most one SDK request runs at a time. Callers arriving while it runs are queued in
 * pendingCallbacks, and all of them get the same answer when it returns. On devices where
 * isOaidSupported is false, the callback receives null at once and neither cache nor SDK is
 * touched. getOaid is synchronized on the class and shares the static cache, flags and queue with
 * the SDK's result callback.
 */
package com.smart.app.jijia.weather.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.AppPrefs;
import app.auth.MainThreadTask;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.util.oaid.OAIdUtils;

import java.util.ArrayList;

/**
 * OAID工具类
 */
public class OaidHelper {
    /**
     * Every result, including ones produced on the SDK's thread, is posted through this
     * main-looper handler, so callbacks always run on the main thread and never inside getOaid
     * itself.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 是否正在加载中
     */
    private static boolean oaidLoading = false;
    /**
     * 内存中oaid缓存
     */
    private static String cachedOaid = null;
    /**
     * 设备是否存在oaid兼容性
     */
    private static Boolean oaidSupported = null;
    /**
     * oaid等待回调列表，用于广播给多个调用方
     */
    private static ArrayList<MainThreadTask<String>> pendingCallbacks = new ArrayList<>();

    /**
     * 是否正在调用oaid的sdk进行获取
     */
    private static boolean sdkLoading = false;

    /**
     * 获取OAID，结果在主线程回调
     * <p>
     * 依次从内存、本地存储获取oaid，如果没有则调用SDK获取。
     */
    public static synchronized void getOaid(@NonNull MainThreadTask<String> callback) {
        // The support check is cached after its first call, so this branch is fixed for the life
        // of the process.
        if (OaidHelper.isOaidSupported()) {

            DebugLogUtil.debug("OAIdUtils1100", "getOaid start");

            // 1. 检查内存oaid
            if (cachedOaid != null) {
                DebugLogUtil.debug("OAIdUtils1100", "getOaid memory oaid:" + cachedOaid);
                // Even a memory hit is posted rather than run directly, so the callback runs
                // later, never inside this call.
                mainHandler.post(callback.setValue(cachedOaid));
                return;
            }

            // 2. 检查appPrefs oaid
            String spOaid = AppPrefs.getString2("oaid", null);
            // An empty stored value counts as absent and falls through to the SDK.
            if (!TextUtils.isEmpty(spOaid)) {
                DebugLogUtil.debug("OAIdUtils1100", "getOaid sp oaid:" + spOaid);
                // Promotes the stored value to memory so later calls skip AppPrefs.
                cachedOaid = spOaid;
                mainHandler.post(callback.setValue(spOaid));
                return;
            }

            DebugLogUtil.debug("OAIdUtils1100", "getOaid sdk loading:" + sdkLoading);
            if (sdkLoading) {
                // The queued callback is answered when the running SDK request returns; this call
                // returns without posting anything.
                CallbackUtils.add(pendingCallbacks, callback);
                return;
            }
            // Set before the SDK call so that any getOaid arriving before the answer is queued
            // instead of starting a second request.
            sdkLoading = true;

            // 从oaid SDK获取oaid
            OAIdUtils.getOaid(WeatherApplication.getInstance(), new Consumer<String>() {
                @Override
                public void call(@Nullable String value) {
                    DebugLogUtil.debug("OAIdUtils1100", "getOaid sdk oaid:" + value + ", waiting callbacks:" + pendingCallbacks.size());
                    // Cleared first so that a getOaid made after this point starts a new SDK
                    // request rather than joining the queue being drained.
                    sdkLoading = false;

                    // A null or empty answer is not cached in memory, so the next getOaid tries
                    // AppPrefs and the SDK again. The raw value is still written to AppPrefs,
                    // where an empty value is ignored by the check above.
                    cachedOaid = TextUtils.isEmpty(value) ? null : value;
                    // 保存oaid
                    AppPrefs.putStringAsyncAlt("oaid", value);

                    // 通知所有回调处理完毕
                    for (MainThreadTask<String> task : pendingCallbacks) {
                        // Queued callers receive the raw SDK value, which may be null or empty.
                        mainHandler.post(task.setValue(value));
                    }
                    // The queue is cleared after posting, so each queued callback is answered once
                    // by this request.
                    pendingCallbacks.clear();
                    // 通知当前回调处理完毕
                    mainHandler.post(callback.setValue(value));
                }
            });
        } else {
            mainHandler.post(callback.setValue(null));
        }
    }

    /**
     * 是否支持oaid
     */
    public static boolean isOaidSupported() {
        if (oaidSupported == null) {
            // Any device on API 28 or later qualifies. Below that, a device from the first brand
            // group qualifies on any version, and one from the other two groups qualifies from API
            // 26. For example, a device matching the second group on API 27 passes, while a device
            // of any other brand on API 27 fails.
            oaidSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) || DeviceBrandUtils.isHuaweiOrHonorBrand() ||
                    ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (DeviceBrandUtils.isXiaomiOrRedmiLegacy() || DeviceBrandUtils.isVivoLegacy()));
        }
        return oaidSupported;
    }

    /**
     * 加载oaid所需的so库
     */
    public static final void loadOaidLibrary() {
        if (isOaidSupported()) {
            // The native library is loaded only on supported devices, so unsupported ones never
            // need it packaged.
            System.loadLibrary("msaoaidsec");
        }
    }

    public static String getCachedOaid() {
        // Reads the memory cache only; it is null until getOaid has found a non-empty value, and
        // calling it never starts a lookup.
        return cachedOaid;
    }
}
