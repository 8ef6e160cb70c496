package com.smart.app.jijia.weather.ad;

import androidx.annotation.Nullable;

/**
 * 一次页面广告请求：广告位id、广告板块（统计用的位置名）、原生广告样式和宽高比（都可为空）。
 */
public class AdRequest {
    private final String adId;
    private final String plateId;
    @Nullable
    private final String nativeAdLayout;
    @Nullable
    private final Float aspectRatio;

    public AdRequest(String adId, String plateId, @Nullable String nativeAdLayout, @Nullable Float aspectRatio) {
        this.adId = adId;
        this.plateId = plateId;
        this.nativeAdLayout = nativeAdLayout;
        this.aspectRatio = aspectRatio;
    }

    public String getAdId() {
        return adId;
    }

    public String getPlateId() {
        return plateId;
    }

    @Nullable
    public String getNativeAdLayout() {
        return nativeAdLayout;
    }

    @Nullable
    public Float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public String toString() {
        return "AdRequest{adId='" + adId + "', plateId='" + plateId + "', nativeAdLayout='" + nativeAdLayout
                + "', aspectRatio=" + aspectRatio + '}';
    }
}
