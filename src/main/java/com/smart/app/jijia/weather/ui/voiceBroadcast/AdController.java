package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * 语音播报页（Activity版）的插屏广告控制，与 VoiceInterstitialAd 相同：关闭或没有广告时回调 onAdClose，
 * pause 后不再回调。
 */
public class AdController {
    private final VoiceInterstitialAd interstitialAd = new VoiceInterstitialAd();

    public interface AdCloseListener {
        void onAdClose();
    }

    public void showInterstitial(Activity activity, String scene, int sizePx, String adId, @Nullable AdCloseListener listener) {
        interstitialAd.showAd(activity, scene, sizePx, adId, listener == null ? null : listener::onAdClose);
    }

    public void pause() {
        interstitialAd.cancelAd();
    }
}
