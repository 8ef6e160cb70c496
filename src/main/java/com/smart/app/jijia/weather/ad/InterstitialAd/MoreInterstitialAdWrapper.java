/*
 * Loads an interstitial ad in one of three ways chosen by adType and reports the outcome through
 * an optional InterstitialAdListenerAdapter. Type 0 goes through JJAdManager's own interstitial,
 * and each SDK event is relayed to the adapter. Type 1 loads a feed ad, puts its first view in a
 * rounded CustomViewDialog and reports exposure, close or error itself. Type 2 hands off to
 * NativeInterstitialAd. Every path first rejects an empty adId, an invalid Activity, or
 * AppConfigHelper.isPaymentRequired() returning true, and the adapter is null-checked before each
 * callback.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import app.auth.MainThreadTask;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.ActivityStateUtil;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;
import config.AppConfigHelper;

import java.util.List;

/**
 * 插屏广告获取
 */
public class MoreInterstitialAdWrapper {
   private static final String TAG = "SDKInterstitialAdWrapper";

    /**
     *  获取插屏广告
     * @param activity 当前activity
     * @param adCode
     * @param adType  广告类型 0、1、2
     * @param adId
     * @param adapter
     */
    public static void getInterstitialAd2(Activity activity, String adCode,int adType,String adId, @Nullable InterstitialAdListenerAdapter adapter){
        DebugLogUtil.debug(TAG, "getInterstitialAd adId:" + adId+"adType="+adType);

        //检测广告位Id的有效性、页面状态及配置
        if (TextUtils.isEmpty(adId) || ActivityStateUtil.isActivityInvalid(activity)
                || AppConfigHelper.isPaymentRequired()) {
            if (adapter != null) {
                adapter.onError();
            }
            return;
        }

        // Only 0, 1 and 2 are handled; any other adType returns without loading anything and
        // without calling the adapter.
        if (adType==0){
            loadJJInterstitialAd(activity,adCode,adId,adapter);
        }else if (adType==1){//使用信息流广告弹窗展示
            loadFeedInterstitialAd(activity,adCode,adId,adapter);
        }else if (adType==2){
            // The width is the screen width less twice DisplayUtil.dip2px(activity, 30); if that
            // call gave 90 on a 1080-pixel-wide screen, the width would be 1080 - 180 = 900. Type
            // 1 computes the same width.
            new NativeInterstitialAd().loadAd(activity,adCode,ScreenUtils.getScreenWidth(activity)-DisplayUtil.dip2px(activity,30)*2,adId,adapter);

        }
    }
    //加载信息流广告并在弹窗中展示
    private static void loadFeedInterstitialAd(Activity activity,String adCode,String adId,@Nullable InterstitialAdListenerAdapter adapter){
        // Two steps: loadFeedAd runs first, and its MainThreadTask callback then calls getFeedAds
        // to fetch the views; the Boolean it receives is not read, so getFeedAds runs whatever the
        // load reported.
        FeedAdWrapper.loadFeedAd(activity,adCode,ScreenUtils.getScreenWidth(activity)-DisplayUtil.dip2px(activity,30)*2,adId,new MainThreadTask<Boolean>(){
            @Override
            public void call(@Nullable Boolean data) {


                FeedAdWrapper.getFeedAds(activity, adCode, ScreenUtils.getScreenWidth(activity)-DisplayUtil.dip2px(activity,30)*2, 0, adId, new FeedAdWrapper.FeedAdListener() {
                    @Override
                    public void onAdLoaded(List<AdBaseView> adList,List<AdBaseData> dataList) {
                        super.onAdLoaded(adList, dataList);
                        // Only the first view in the list is shown. An empty or null list and a
                        // destroyed Activity both take the else branch and report onError.
                        if (adList != null && adList.size() > 0 && !activity.isDestroyed()) {
                                View customView = activity.getLayoutInflater().inflate(R.layout.intertital_ad_use_feed_dialog, null);
                                ViewGroup container = customView.findViewById(com.ssui.appupgrade.sdk.R.id.ad_container);
                                AdBaseView view = adList.get(0);
                                container.addView(view);

                                Dialog dialog = new CustomViewDialog.Builder(activity)
                                        .setRadius(30)
                                        .setContentView(customView)
                                        .build();

                                // The ad view removing itself and the close button are two
                                // separate close paths; both dismiss the dialog if it is showing
                                // and then send adapter.onAdClose.
                                view.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
                                    @Override
                                    public void onRemoveView() {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        if (adapter != null) {
                                            adapter.onAdClose();
                                        }
                                    }
                                });
                                customView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        if (adapter != null) {
                                            adapter.onAdClose();
                                        }
                                    }
                                });

                                // Exposure is reported right after show() with an empty string,
                                // because this path has no SDK appid to pass on.
                                dialog.show();
                               if (adapter!=null){
                                   adapter.onADExposure("");
                               }

                        }else{
                                //处理加载失败的处理
                            if (adapter!=null){
                                adapter.onError();
                            }
                        }
                    }

                    @Override
                    public void onFeedViewReady(AdBaseView adView) {
                        super.onFeedViewReady(adView);
                    }
                });
            }

        });
    }

    /**
     * Wraps the adapter in a listener that logs each JJAdManager event with adId and forwards it
     * one-to-one, except that onADDismissed and onAdClose both end in adapter.onAdClose.
     */
    private static void loadJJInterstitialAd(Activity activity,String adCode,String adId,@Nullable InterstitialAdListenerAdapter adapter){
        JJAdManager.getInstance().getInterstitialAd(activity, adCode, adId, new JJAdManager.AdEventListener() {
            @Override
            public void onADDismissed() {
                DebugLogUtil.debug(TAG, "getInterstitialAd onADDismissed:" + adId);
                if (adapter != null) {
                    adapter.onAdClose();
                }
            }

            @Override
            public void onADExposure(String appid) {
                DebugLogUtil.debug(TAG, "getInterstitialAd onADExposure:" + adId);
                if (adapter != null) {
                    adapter.onADExposure(appid);
                }
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.debug(TAG, "getInterstitialAd onAdClick:" + adId);
                if (adapter != null) {
                    adapter.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.debug(TAG, "getInterstitialAd onAdClose:" + adId);
                if (adapter != null) {
                    adapter.onAdClose();
                }
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {
                DebugLogUtil.debug(TAG, "getInterstitialAd onAdLoaded:" + adId);
                if (adapter != null) {
                    adapter.onAdLoaded(adView);
                }
            }

            @Override
            public void onError() {
                DebugLogUtil.debug(TAG, "getInterstitialAd onError:" + adId);
                if (adapter != null) {
                    adapter.onError();
                }
            }

        });

    }


    /**
     * Implements every JJAdManager.AdEventListener method as a no-op, so callers override only the
     * events they need; the type-0 path can therefore forward to it directly.
     */
    public static class InterstitialAdListenerAdapter implements JJAdManager.AdEventListener {

        @Override
        public void onADDismissed() {

        }

        @Override
        public void onADExposure(String appid) {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onAdLoaded(AdBaseView adView) {

        }

        @Override
        public void onError() {

        }

        public void onAdShow() {

        }
    }
}
