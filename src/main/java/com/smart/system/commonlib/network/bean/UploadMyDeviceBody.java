package com.smart.system.commonlib.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the device upload: activity counters and the version the app was activated with.
 */
public class UploadMyDeviceBody {
    @Expose
    @SerializedName("activeDay")
    private Integer activeDay;
    @Expose
    @SerializedName("aliveDays")
    private int aliveDays;
    @Expose
    @SerializedName("launchCountCurDay")
    private int launchCountCurDay;
    @Expose
    @SerializedName("systemActiveReported")
    private boolean systemActiveReported;
    @Expose
    @SerializedName("activeAppVersionCode")
    private long activeAppVersionCode;

    public void setActiveDay(Integer activeDay) {
        this.activeDay = activeDay;
    }

    public void setAliveDays(int aliveDays) {
        this.aliveDays = aliveDays;
    }

    public void setLaunchCountCurDay(int launchCountCurDay) {
        this.launchCountCurDay = launchCountCurDay;
    }

    public void setSystemActiveReported(boolean systemActiveReported) {
        this.systemActiveReported = systemActiveReported;
    }

    public void setActiveAppVersionCode(long activeAppVersionCode) {
        this.activeAppVersionCode = activeAppVersionCode;
    }
}
