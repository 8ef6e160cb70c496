package com.smart.system.download.common.data;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Device values the download module reads: the current screen width in pixels.
 */
public class DataCache {
    private DataCache() {
    }

    public static int getScreenWidth(@Nullable Context context) {
        return context != null ? context.getResources().getDisplayMetrics().widthPixels : 0;
    }
}
