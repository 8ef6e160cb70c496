package com.smart.system.commonlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Facts about the device and the build the app runs on.
 */
public class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether the running app was built debuggable.
     */
    public static boolean isDebuggable() {
        Context context = AppContext.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The device's preferred ABI.
     */
    @NonNull
    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return (abis != null && abis.length > 0) ? abis[0] : "unknown";
    }

    /**
     * Whether the device names itself a Panguite device in its model or device name.
     */
    public static boolean isPanguiteDevice(@Nullable Context context) {
        String model = Build.MODEL != null ? Build.MODEL.toLowerCase() : "";
        String device = Build.DEVICE != null ? Build.DEVICE.toLowerCase() : "";
        return model.contains("panguite") || device.contains("panguite");
    }
}
