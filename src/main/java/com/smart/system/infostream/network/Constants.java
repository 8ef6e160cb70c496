package com.smart.system.infostream.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.network.CommonParams;

import java.util.Map;

/**
 * Query parameters the news service requests carry.
 */
public class Constants {

    /** Version of the module's api the requests follow. */
    public static final String API_VERSION = "1";
    public static final String API_VERSION_2025 = "2025";

    /** The common parameters of the app plus the api version. */
    public static Map<String, String> getBaseQuery() {
        Map<String, String> query = CommonParams.getParams();
        query.put("apiVer", API_VERSION);
        return query;
    }

    /** As getBaseQuery, for the endpoints of the 2025 api. */
    public static Map<String, String> getBaseQueryV2025() {
        Map<String, String> query = CommonParams.getParams();
        query.put("apiVer", API_VERSION_2025);
        return query;
    }

    public static Map<String, String> newGetSearchResultQuery() {
        return getBaseQueryV2025();
    }

    /**
     * Query of the full-screen video list: why it is asked for, and the content source and
     * channel when they are known.
     */
    public static Map<String, String> getDrawVideoBaseQuery(String scene, int cpId, @Nullable String channelId, @Nullable String cpChannelId) {
        Map<String, String> query = getBaseQuery();
        query.put("scene", scene != null ? scene : "");
        if (cpId > 0) {
            query.put("cpId", String.valueOf(cpId));
        }
        if (!TextUtils.isEmpty(channelId)) {
            query.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(cpChannelId)) {
            query.put("cpChannelId", cpChannelId);
        }
        return query;
    }
}
