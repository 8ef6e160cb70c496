package com.smart.system.infostream.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad settings of the news feed as the config returns them.
 */
@Keep
public class InfoAdConfigBean implements Serializable {
    /** Minimum time between two interstitial ads, in ms. */
    @Expose @SerializedName("interInterval") public long interstitialInterval;

    @Override
    public String toString() {
        return "InfoAdConfigBean{interInterval=" + interstitialInterval + '}';
    }
}
