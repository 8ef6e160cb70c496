package com.smart.system.videoplayer.videoplayer.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * One thing to play: the url handed to the player, the source url it was made from, request
 * headers, a caller's tag and extras, and the viewing record of this playback.
 */
public class DataSource {

    private String mUrl;
    private String mSrcUrl;
    @Nullable
    private Map<String, String> mHeaders;
    @Nullable
    private Object mTag;
    @Nullable
    private Map<String, Object> mExtras;
    private final PlayerBehaviorAnalysis mPlayerBehaviorAnalysis = new PlayerBehaviorAnalysis();

    public static DataSource obtain() {
        return new DataSource();
    }

    /**
     * @param url    what the player opens (may be a proxy url)
     * @param srcUrl the original url of the video
     */
    public DataSource setUrl(String url, String srcUrl) {
        mUrl = url;
        mSrcUrl = srcUrl;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public DataSource setHeaders(@Nullable Map<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public DataSource setTag(@Nullable Object tag) {
        mTag = tag;
        return this;
    }

    @Nullable
    public Object getTag() {
        return mTag;
    }

    public DataSource setExtras(@Nullable Map<String, Object> extras) {
        mExtras = extras;
        return this;
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return mExtras;
    }

    void putExtra(String key, Object value) {
        if (mExtras == null) {
            mExtras = new HashMap<>();
        }
        mExtras.put(key, value);
    }

    @NonNull
    public PlayerBehaviorAnalysis getPlayerBehaviorAnalysis() {
        return mPlayerBehaviorAnalysis;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSource{url=" + mUrl + ", srcUrl=" + mSrcUrl + ", tag=" + mTag + "}";
    }
}
