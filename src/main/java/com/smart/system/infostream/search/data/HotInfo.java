package com.smart.system.infostream.search.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the hot search list (api/search/hotList.do).
 */
@Keep
public class HotInfo implements Serializable {

    @SerializedName("title")
    private String title;
    /** A short tag such as 热 or 新; may be empty. */
    @SerializedName("label")
    private String label;

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "HotInfo{" + title + ", " + label + "}";
    }
}
