package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ad-free combo the user bought, with the time its right ends (ms).
 */
@Keep
public class UserComboBean implements Serializable {
    @Expose @SerializedName("comboId") public String comboId;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("startTime") public long startTime;
    @Expose @SerializedName("endTime") public long endTime;

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "UserComboBean{comboId='" + comboId + "', name='" + name + "', endTime=" + endTime + '}';
    }
}
