// Stand-in for the maker's ad layer (com.smart.system.advertisement): the entry point through which
// the app asks for ads and hands on page lifecycle. This stand-in loads no ad: every request is
// answered on the main thread with its listener's failure callback, so each ad flow takes its
// no-ad path and nothing is shown.
package com.smart.system.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JJAdManager {
    private static volatile JJAdManager instance;
    private static AppStatAgent appStatAgent;
    /** Code a listener gets when no ad came. */
    public static final String NO_AD = "-1";
    private static final List<String> REQUESTS = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String smartLibsChannel;
    private int totalExposureCount;

    private JJAdManager() {
    }

    public static JJAdManager getInstance() {
        if (instance == null) {
            synchronized (JJAdManager.class) {
                if (instance == null) {
                    instance = new JJAdManager();
                }
            }
        }
        return instance;
    }

    /** True when the activity can no longer show an ad. */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The app's analytics bridge for the ad layer's own events; none is set in this stand-in. */
    public static AppStatAgent getAppStatAgent() {
        return appStatAgent;
    }

    /** The channel the ad layer was set up with; this stand-in is never set up, so it is null. */
    public String getSmartLibsChannel() {
        return smartLibsChannel;
    }

    /** Ads exposed since the count was last cleared; no ad is ever shown here. */
    public int getTotalExposureCount() {
        return totalExposureCount;
    }

    public void clearTotalExposureCount() {
        totalExposureCount = 0;
    }

    /** Asks for the interstitial of adId; answered with listener.onError(), as no ad loads. */
    public void getInterstitialAd(Activity activity, String scene, String adId, AdEventListener listener) {
        requested("interstitial", adId);
        if (listener != null) {
            mainHandler.post(listener::onError);
        }
    }

    /** Asks for the splash ad of adId in container; answered with listener.onLoadFail(), as no ad loads. */
    public void loadSplashAd(Activity activity, String adId, ViewGroup container, LoadSplashListener listener) {
        requested("splash", adId);
        if (listener != null) {
            mainHandler.post(() -> listener.onLoadFail(NO_AD, "no ad"));
        }
    }

    /** Asks for feed ads of adId for a scene; answered with listener.onLoadFail(), as no ad loads. */
    public void loadFeedAd(Context context, String scene, String adId, FeedAdListener listener) {
        requested("feed", adId);
        if (listener != null) {
            mainHandler.post(() -> listener.onLoadFail(null, NO_AD, "no ad"));
        }
    }

    /** The ad requests asked of this ad layer, each as "kind:adId", oldest first. */
    public static List<String> getRequests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static void requested(String kind, String adId) {
        synchronized (REQUESTS) {
            REQUESTS.add(kind + ":" + adId);
        }
    }

    // Page lifecycle for the ads of the given ad ids. No ad is ever live here, so there is
    // nothing to pause, resume or destroy.

    public void onPause(List<String> adIds, Context context) {
    }

    public void onResume(List<String> adIds, Context context) {
    }

    public void onDestroy(List<String> adIds, Context context) {
    }

    public void onDestroy(List<String> adIds) {
    }

    /** Takes the ad layer's own analytics events into the app's analytics. */
    public interface AppStatAgent {
        void onEvent(Context context, String eventId);

        void onEvent(Context context, String eventId, String label);

        void onEvent(Context context, String eventId, Map<String, String> params);
    }

    /** Events of an ad shown by the ad layer itself (interstitial). */
    public interface AdEventListener {
        void onADDismissed();

        void onADExposure(String appId);

        void onAdClick();

        void onAdClose();

        void onAdLoaded(AdBaseView adView);

        void onError();
    }

    // Listeners of the per-network loaders. A loader that has no ad answers with onLoadFail.

    public interface AdViewListener {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface FeedAdListener {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface NativeAdListener {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface RewardAdListener {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface CachedAdCallback {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface ExpressAdCallback {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface LoadInterstitialListener {
        void onLoadFail(AdConfigData config, String code, String msg);
    }

    public interface LoadRewardListener {
        void onLoadFail(int code, String msg, AdConfigData config);
    }

    public interface LoadSplashListener {
        void onLoadFail(String code, String msg);

        /** Where to go when the splash screen closes; null stays on the page. */
        Intent getSplashCloseIntent();
    }

    /** Extra values a caller passes along with a native ad it binds. */
    public static class AdParams {
    }
}
