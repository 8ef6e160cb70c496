package com.smart.system.commonlib;

import androidx.annotation.Nullable;

/**
 * How the app's channel is worked out: the configured channel, which channels read the install
 * referrer (primary) or the referrer lookup (secondary), and whether confirmation waits for the
 * server.
 */
public class ChannelConfig {
    private final String channel;
    private final String[] primaryChannels;
    private final String[] secondaryChannels;
    private final boolean deferred;
    @Nullable
    private final ChannelCallback callback;

    public ChannelConfig(String channel, String[] primaryChannels, String[] secondaryChannels, boolean deferred, @Nullable ChannelCallback callback) {
        this.channel = channel;
        this.primaryChannels = primaryChannels;
        this.secondaryChannels = secondaryChannels;
        this.deferred = deferred;
        this.callback = callback;
    }

    public String getChannel() {
        return channel;
    }

    public String[] getPrimaryChannels() {
        return primaryChannels;
    }

    public String[] getSecondaryChannels() {
        return secondaryChannels;
    }

    public boolean isDeferred() {
        return deferred;
    }

    @Nullable
    public ChannelCallback getCallback() {
        return callback;
    }
}
