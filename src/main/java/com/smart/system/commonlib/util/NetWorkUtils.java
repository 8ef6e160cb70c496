package com.smart.system.commonlib.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.NetworkMonitorManager;

/**
 * Network availability check.
 */
public class NetWorkUtils {
    private NetWorkUtils() {
    }

    public static boolean isNetworkAvailable(@Nullable Context context) {
        return NetworkMonitorManager.isNetworkConnected(context);
    }
}
