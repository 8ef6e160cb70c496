/*
 * Shows an interstitial ad in one of two ways and funnels the outcome into a single AdCallback.
 * showInterstitialAd picks the path: style 1 loads a feed ad and presents it in a dialog built
 * here, and any other style asks JJAdManager for a ready-made interstitial. Both paths turn SDK or
 * dialog events into reportResult and reportDismiss, whose once-only guards let several events
 * fire without duplicating callbacks. A feed ad with native data goes through showNativeAd and
 * NativeInterstitialAdView. A feed ad that arrives only as a view is wrapped in an inflated layout
 * with its own close button.
 */
package com.smart.system.weather.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.download.common.data.DataCache;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherInterstitialFeedAdBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.uikit.dialog.CustomViewDialog;

import java.util.List;

public class InterstitialAdWrapper {

    /**
     * Each report is delivered at most once per instance, and later calls are ignored. This lets
     * several SDK events map onto one onResult and one onDismiss.
     */
    public static class AdCallback {
        /**
         * Result and dismiss have separate flags, so the first result wins whether or not
         * dismissal has happened; for example, an onError arriving after onAdLoaded has already
         * reported true is dropped.
         */
        private boolean mResultCalled = false;
        public final void reportResult(boolean success) {
            if (!mResultCalled) {
                onResult(success);
                mResultCalled = true;
            }
        }
        public void onResult(boolean success) {

        }

        private boolean mDismissCalled = false;
        public final void reportDismiss() {
            if (!mDismissCalled) {
                onDismiss();
                mDismissCalled = true;
            }
        }
        public void onDismiss() {

        }
    }

    public static void showInterstitialAd(Activity activity, String scenes, int adStyle, String adPageKey, String adText, boolean isSupportAdSlideAction, @Nullable AdCallback callback) {
        // Only the value 1 selects the feed path; every other value, including 0 or negatives,
        // goes to the SDK interstitial.
        if (adStyle == 1) {
            loadInterstitialFromFeed(activity, scenes, adPageKey, adText, isSupportAdSlideAction, callback);
        } else {
            loadInterstitialAd(activity, scenes, adPageKey, callback);
        }
    }

    private static void loadInterstitialAd(Activity activity, String scenes, String adPageKey, @Nullable AdCallback callback) {
        // The tag joins class name, scene and page key with hyphens, so log lines from different
        // scenes or pages can be told apart.
        String logTag = String.format("%s-%s-%s", InterstitialAdWrapper.class.getSimpleName(), scenes, adPageKey);
        JJAdManager.getInstance().getInterstitialAd(activity, scenes, adPageKey, new JJAdManager.AdEventListener() {

            @Override
            public void onADDismissed() {
                DebugLogUtil.d(logTag, "getInterstitialAd onADDismissed");
                if (callback != null) {
                    callback.reportDismiss();
                }
            }

            @Override
            public void onADExposure(String appId) {
                DebugLogUtil.d(logTag, "getInterstitialAd onADExposure");
                if (callback != null) {
                    callback.reportResult(true);
                }
            }

            @Override
            public void onAdClose() {
                DebugLogUtil.d(logTag, "getInterstitialAd onAdClose");
                if (callback != null) {
                    callback.reportDismiss();
                }
            }

            @Override
            public void onAdLoaded(AdBaseView adBaseView) {
                DebugLogUtil.d(logTag, "getInterstitialAd onAdLoaded");
                if (callback != null) {
                    callback.reportResult(true);
                }
            }

            @Override
            public void onError() {
                DebugLogUtil.d(logTag, "getInterstitialAd onError");
                if (callback != null) {
                    callback.reportResult(false);
                }
            }

            @Override
            public void onAdClick() {
                DebugLogUtil.d(logTag, "getInterstitialAd onAdClick");
            }
        });
    }

    public static void loadInterstitialFromFeed(Activity activity, String scenes, String adPageKey, String adText, boolean isSupportAdSlideAction, @Nullable AdCallback callback) {
        // Dialog width is the screen width minus 30 dp on each side: if 30 dp converts to 90 px on
        // a 1080 px screen, width is 1080 - 180 = 900 px. The same pixel width sizes the view
        // dialog below, while the load request receives it converted back to dp.
        int width = DataCache.getScreenWidth(activity) - ViewUtils2.dp2px(activity, 30) * 2;
        String logTag = String.format("%s-%s-%s", InterstitialAdWrapper.class.getSimpleName(), scenes, adPageKey);
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(logTag, "getInterstitialAdFromFeed <start> width:%d", width);
        }
        FeedAdWrapper.loadFeedAd(activity, scenes, ViewUtils2.px2dp(activity, width), 0, adPageKey, new FeedAdWrapper.FeedLoadListener() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d(logTag, "getInterstitialAdFromFeed <end> %s, %s", adViews, adDataList);
                }

                // The load finishes asynchronously, so the activity may be gone by now; failure is
                // reported instead of attaching a dialog to a dead window.
                if (!CallbackUtils.isActivityAlive(activity)) {
                    if (callback != null) {
                        callback.reportResult(false);
                    }
                    return;
                }

                // Only the first entry of each list is used; getOrNull yields null for a missing
                // entry, and when both are null the failure branch runs.
                AdBaseView adBaseView = CallbackUtils.getOrNull(adViews, 0);
                AdBaseData adBaseData = CallbackUtils.getOrNull(adDataList, 0);

                // Native data takes priority over a ready-made view when both arrive.
                if (adBaseData != null) {
                    InterstitialAdWrapper.showNativeAd(activity, adBaseData, adText, isSupportAdSlideAction, callback);
                    // Success is reported right after the dialog is shown, without waiting for any
                    // exposure event from the ad itself.
                    if (callback != null) {
                        callback.reportResult(true);
                    }
                } else if (adBaseView != null) {
                    SmartInfoWeatherInterstitialFeedAdBinding binding = SmartInfoWeatherInterstitialFeedAdBinding.inflate(LayoutInflater.from(activity), null, false);
                    binding.adContainer.addView(adBaseView);

                    // Not cancelable, so back presses and outside taps do nothing and the close
                    // button is the only way this dialog reports dismissal.
                    CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                            .setContentView(binding.getRoot())
                            .setCancelable(false)
                            .setWidth(width)
                            .build();
                    dialog.show();

                    binding.btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.reportDismiss();
                            }
                        }
                    });

                    if (callback != null) {
                        callback.reportResult(true);
                    }
                } else {
                    if (callback != null) {
                        callback.reportResult(false);
                    }
                }
            }
        });
    }

    /**
     * Wraps the SDK data, builds the interstitial view and shows it in a dialog 30 dp narrower
     * than the screen; dismissal from any source runs the listener that stops the view's animation
     * and reports dismiss to the callback.
     */
    private static void showNativeAd(Activity activity, AdBaseData adSdkNativeData, String adText, boolean isSupportAdSlideAction, @Nullable AdCallback callback) {
        AdSdkNativeAd nativeAd = new AdSdkNativeAd(adSdkNativeData);
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(InterstitialAdWrapper.class.getSimpleName(), "showNativeAd %s", nativeAd);
        }

        NativeInterstitialAdView adView = new NativeInterstitialAdView(activity);
        adView.setAdText(adText);
        adView.setSupportAdSlideAction(isSupportAdSlideAction);
        adView.fillAdData(nativeAd);
        // setAdText and setSupportAdSlideAction come before fillAdData because the view reads both
        // while it inflates and lays out.
        Dialog dialog = new CustomViewDialog.Builder(activity)
                .setWidth(com.smart.system.infostream.common.data.DataCache.getScreenWidth(activity) - ViewUtils2.dp2px(activity, 30))
                .setContentView(adView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        adView.destroy();
                        if (callback != null) {
                            callback.reportDismiss();
                        }
                    }
                })
                .build();
        dialog.show();
        // The listener can be attached after show, because the dislike button set up in fillAdData
        // only reaches it through a later click.
        adView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onClickRemoved() {
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d(InterstitialAdWrapper.class.getSimpleName(), "showNativeAd %s 点击关闭广告", nativeAd);
                }
                // Dismissing runs the dismiss listener above, so the callback hears about removal
                // through that one path.
                dialog.dismiss();
                adView.destroy();
            }
        });
    }
}
