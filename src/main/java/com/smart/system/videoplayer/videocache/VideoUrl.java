package com.smart.system.videoplayer.videocache;

import androidx.annotation.NonNull;

/**
 * A url to hand to the player and how it was made: "directUrl" for the source url itself,
 * "proxyUrl" for a url of a local caching proxy.
 */
public class VideoUrl {

    private final String mUrl;
    private final String mUrlType;

    public VideoUrl(String url, String urlType) {
        mUrl = url;
        mUrlType = urlType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUrlType() {
        return mUrlType;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoUrl{" + mUrlType + ", " + mUrl + "}";
    }
}
