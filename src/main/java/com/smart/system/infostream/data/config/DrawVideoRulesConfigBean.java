package com.smart.system.infostream.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server rules of the full-screen video drawer: ad places and when related videos are offered.
 */
@Keep
public class DrawVideoRulesConfigBean implements Serializable {
    /** Ad id of the title ad on the related videos page. */
    @Expose @SerializedName("relatedTitleAdId") public String relatedTitleAdId;
    /** Ad id of the ads inside the related videos list. */
    @Expose @SerializedName("relatedListAdId") public String relatedListAdId;
    /** Ad id of the ad shown when a related video is paused or ends. */
    @Expose @SerializedName("relatedRollAdId") public String relatedRollAdId;
    /** 1: the drawer shows a back button. */
    @Expose @SerializedName("showBack") public int showBackButton = 1;

    @Override
    public String toString() {
        return "DrawVideoRulesConfigBean{relatedTitleAdId='" + relatedTitleAdId + "', relatedListAdId='"
                + relatedListAdId + "', relatedRollAdId='" + relatedRollAdId + "', showBack=" + showBackButton + '}';
    }
}
