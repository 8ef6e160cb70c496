package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.InterstitialAd.MoreInterstitialAdWrapper;
import com.smart.app.jijia.weather.ad.InterstitialAd.NativeInterstitialAd;

/**
 * 语音播报两段之间的插屏广告：以给定尺寸请求自渲染插屏并弹窗展示。广告关闭时回调 onAdClose；
 * 没有广告可展示时同样回调 onAdClose，让播报继续。cancelAd 之后，进行中的请求结果和关闭事件都不再回调。
 */
public class VoiceInterstitialAd {
    private static final String TAG = "VoiceInterstitialAd";

    /** 插屏结束（关闭或没有广告） */
    public interface InterstitialCallback {
        void onAdClose();
    }

    /** 每次 showAd 加一，取消或新的请求会让旧请求的回调失效 */
    private int requestId;

    public void showAd(Activity activity, String scene, int sizePx, String adId, @Nullable InterstitialCallback callback) {
        final int id = ++requestId;
        DebugLogUtil.debugFormat(TAG, "showAd scene:%s size:%d adId:%s", scene, sizePx, adId);
        new NativeInterstitialAd().loadAd(activity, scene, sizePx, adId, new MoreInterstitialAdWrapper.InterstitialAdListenerAdapter() {
            @Override
            public void onAdClose() {
                deliver(id, callback);
            }

            @Override
            public void onAdShow() {
                deliver(id, callback);
            }

            @Override
            public void onError() {
                deliver(id, callback);
            }
        });
    }

    private void deliver(int id, @Nullable InterstitialCallback callback) {
        if (id == requestId && callback != null) {
            // 每次请求只回调一次
            requestId++;
            callback.onAdClose();
        }
    }

    public void cancelAd() {
        requestId++;
    }
}
