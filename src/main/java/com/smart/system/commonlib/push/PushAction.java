package com.smart.system.commonlib.push;

import com.google.gson.annotations.SerializedName;

/**
 * What a push message asks for when it is opened: type 1 shows a detail page, type 2 opens the
 * intent URI; the flag tells where it came from.
 */
public class PushAction {
    @SerializedName("type")
    private int type;
    @SerializedName("intentUri")
    private String intentUri;
    @SerializedName("detailUrl")
    private String detailUrl;
    @SerializedName("flag")
    private String flag;

    public int getType() {
        return type;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "PushAction{type=" + type + ", intentUri='" + intentUri + "', detailUrl='" + detailUrl + "', flag='" + flag + "'}";
    }
}
