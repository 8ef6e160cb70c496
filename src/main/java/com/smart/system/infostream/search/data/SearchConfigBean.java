package com.smart.system.infostream.search.data;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Search config (api/search/config.do): whether search and the hot list are on, and the ad ids of
 * the search pages.
 */
@Keep
public class SearchConfigBean implements Serializable {

    @SerializedName("searchSwitch")
    private int searchSwitch;
    @SerializedName("hotListSwitch")
    private int hotListSwitch;
    @SerializedName("bottomAdId")
    private String bottomAdId;
    @SerializedName("portBarrageAdId")
    private String portBarrageAdId;
    @SerializedName("landBarrageAdId")
    private String landBarrageAdId;
    @SerializedName("drawAdId")
    private String drawAdId;
    @SerializedName("rollAdId")
    private String rollAdId;
    /** Ad ids of the search result list by ad key (see BeforeAndAfterAdAble). */
    @SerializedName("resultAdIds")
    private Map<String, String> resultAdIds;

    public boolean isSearchEnabled() {
        return searchSwitch == 1;
    }

    public boolean isHotListEnabled() {
        return hotListSwitch == 1;
    }

    public String getBottomAdId() {
        return bottomAdId;
    }

    public String getPortBarrageAdId() {
        return portBarrageAdId;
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

    @Nullable
    public String getResultAdId(@Nullable String key) {
        if (key == null || resultAdIds == null) {
            return null;
        }
        return resultAdIds.get(key);
    }

    @Override
    public String toString() {
        return "SearchConfigBean{searchSwitch=" + searchSwitch + ", hotListSwitch=" + hotListSwitch + "}";
    }
}
