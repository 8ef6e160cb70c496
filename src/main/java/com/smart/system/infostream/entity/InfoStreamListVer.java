package com.smart.system.infostream.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Versions the news list response reports, so the client can tell when the channel list or the
 * config on the server changed.
 */
@Keep
public class InfoStreamListVer implements Serializable {
    @Expose @SerializedName("channel") public long channelVer;
    @Expose @SerializedName("config") public long configVer;

    @Override
    public String toString() {
        return "{channel=" + channelVer + ", config=" + configVer + '}';
    }
}
