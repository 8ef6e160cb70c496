package com.smart.system.infostream.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad places of the full-screen video pages.
 */
@Keep
public class FullscreenVideoConfigBean implements Serializable {
    @Expose @SerializedName("bottomAdId") private String bottomAdId;
    @Expose @SerializedName("barrageAdId") private String barrageAdId;
    @Expose @SerializedName("landBarrageAdId") private String landBarrageAdId;
    @Expose @SerializedName("drawAdId") private String drawAdId;
    @Expose @SerializedName("rollAdId") private String rollAdId;

    public String getBottomAdId() {
        return bottomAdId;
    }

    public String getBarrageAdId() {
        return barrageAdId;
    }

    public String getLandBarrageAdId() {
        return landBarrageAdId;
    }

    public String getDrawAdId() {
        return drawAdId;
    }

    public String getRollAdId() {
        return rollAdId;
    }

    @Override
    public String toString() {
        return "FullscreenVideoConfigBean{bottomAdId='" + bottomAdId + "', barrageAdId='" + barrageAdId
                + "', landBarrageAdId='" + landBarrageAdId + "', drawAdId='" + drawAdId + "', rollAdId='" + rollAdId + "'}";
    }
}
