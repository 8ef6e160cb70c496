package com.smart.system.commonlib;

import com.google.gson.annotations.SerializedName;

/**
 * The app's channel as cached under "app_channel": the locally resolved channel, the user's
 * original channel, a channel still waiting for the server, and whether it is confirmed.
 */
public class ChannelInfo {
    @SerializedName("localChannel")
    private String localChannel;
    @SerializedName("channel")
    private String channel;
    @SerializedName("pendingChannel")
    private String pendingChannel;
    @SerializedName("confirmed")
    private boolean confirmed;

    public ChannelInfo() {
    }

    public ChannelInfo(String localChannel, String channel, String pendingChannel, boolean confirmed) {
        this.localChannel = localChannel;
        this.channel = channel;
        this.pendingChannel = pendingChannel;
        this.confirmed = confirmed;
    }

    public String getLocalChannel() {
        return localChannel;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getConfirmedChannel() {
        return channel;
    }

    /**
     * The channel shown until the server confirms one: the pending channel when set, else the
     * original channel.
     */
    public String getPendingChannel() {
        return pendingChannel != null ? pendingChannel : channel;
    }

    @Override
    public String toString() {
        return "ChannelInfo{localChannel='" + localChannel + "', channel='" + channel
                + "', pendingChannel='" + pendingChannel + "', confirmed=" + confirmed + '}';
    }
}
