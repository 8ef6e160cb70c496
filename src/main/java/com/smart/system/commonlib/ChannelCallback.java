package com.smart.system.commonlib;

import androidx.annotation.Nullable;

/**
 * Told once when the app's channel is settled, and asked for a channel the server already knows.
 */
public interface ChannelCallback {
    void onChannelConfirmed(boolean isFinal, String channel);

    /**
     * A channel the server confirmed before (e.g. kept from an older version), or null.
     */
    @Nullable
    String getServerChannel();
}
