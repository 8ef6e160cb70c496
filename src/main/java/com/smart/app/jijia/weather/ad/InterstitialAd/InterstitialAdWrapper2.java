/*
 * Checks that an interstitial request can go ahead and hands it to
 * MoreInterstitialAdWrapper.getInterstitialAd2 with adType and adId moved to that method's
 * parameter order; when a check fails, the adapter, if given, gets onError and nothing is loaded.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.ActivityStateUtil;
import config.AppConfigHelper;

/**
 *  获取插屏广告
 */
public class InterstitialAdWrapper2 {
    private static final String TAG = "InterstitialAdWrapper";

    //获取插屏广告
    public static void getInterstitialAd(Activity activity, String adCode,String adId,int adType,@Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter){
        DebugLogUtil.debug(TAG, "getInterstitialAd adId:" + adId);

        //检测广告位Id的有效性、页面状态及配置
        if (TextUtils.isEmpty(adId) || ActivityStateUtil.isActivityInvalid(activity)
                || AppConfigHelper.isPaymentRequired()) {
            if (adapter != null) {
                adapter.onError();
            }
            return ;
        }
        // The callee runs the same three checks again before it picks a loader by adType.
        MoreInterstitialAdWrapper.getInterstitialAd2(activity,adCode,adType,adId,adapter);
    }
}
