package com.smart.app.jijia.weather.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.ConfigManager;

/**
 * The server switches and ad ids of the home page, read from the config document
 * (ConfigManager.getServerConfig). The static ad-id getters answer "" when the config names none.
 */
public class ServerConfig {

    @Expose
    @SerializedName("homeRegionAdId")
    public String homeRegionAdId;

    @Expose
    @SerializedName("desktopWarningAdId")
    public String desktopWarningAdId;

    /** 1 when the weather of the home page is read aloud by itself. */
    @Expose
    @SerializedName("weatherAutoVoice")
    public int weatherAutoVoice = 1;

    /** 1 when the news is read aloud by itself. */
    @Expose
    @SerializedName("newsAutoVoice")
    public int newsAutoVoice = 0;

    public boolean isWeatherAutoVoice() {
        return weatherAutoVoice == 1;
    }

    public boolean isNewsAutoVoice() {
        return newsAutoVoice == 1;
    }

    /** The ad of the region pages on the home screen. */
    public static String getHomeRegionAdId() {
        ServerConfig config = ConfigManager.getInstance().getServerConfig();
        return config == null || TextUtils.isEmpty(config.homeRegionAdId) ? "" : config.homeRegionAdId;
    }

    /** The ad of the desktop weather warning. */
    public static String getDesktopWarningAdId() {
        ServerConfig config = ConfigManager.getInstance().getServerConfig();
        return config == null || TextUtils.isEmpty(config.desktopWarningAdId) ? "" : config.desktopWarningAdId;
    }

    public static String getHomeInterAdId() {
        return CommonConfigBean.getHomeInterAdId();
    }
}
