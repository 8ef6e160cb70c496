package com.smart.system.infostream.ui;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.data.CustomMap;

/**
 * Named events of a view to its owner, with optional values.
 */
public interface OnCustomEventListener {

    void onCustomEvent(String event, @Nullable CustomMap extras);

    static void send(@Nullable OnCustomEventListener listener, String event, @Nullable CustomMap extras) {
        if (listener != null) {
            listener.onCustomEvent(event, extras);
        }
    }
}
