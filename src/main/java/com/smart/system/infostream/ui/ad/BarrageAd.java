package com.smart.system.infostream.ui.ad;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.infostream.entity.AdSdkNativeAd;

/**
 * A native ad shown in the barrage lane of a video, with a running id and how often it was shown.
 */
public class BarrageAd extends AdSdkNativeAd {

    private static int sNextId = 1;

    public final int id;
    public int showCount;

    public BarrageAd(@NonNull AdBaseData adData) {
        super(adData);
        synchronized (BarrageAd.class) {
            id = sNextId++;
        }
    }
}
