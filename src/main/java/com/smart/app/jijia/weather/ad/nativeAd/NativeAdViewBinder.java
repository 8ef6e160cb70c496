package com.smart.app.jijia.weather.ad.nativeAd;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;

/**
 * 自渲染广告View与广告层之间的视图对应关系：布局资源和广告层要的各控件id。
 */
public class NativeAdViewBinder {
    @LayoutRes
    private final int layoutId;
    private final JJAdNativeBaseViewBinder viewBinder;

    public NativeAdViewBinder(@LayoutRes int layoutId, @NonNull JJAdNativeBaseViewBinder viewBinder) {
        this.layoutId = layoutId;
        this.viewBinder = viewBinder;
    }
}
