package adbase;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import log.Log2;

/**
 * Base of one partner network's ad manager. Every kind of ad a network does not serve answers its
 * listener at once that no ad came, so a subclass overrides only what its network offers.
 */
public abstract class BaseAdManager {
    protected static final String TAG = "BaseAdManager";
    /** Code given to a listener when no ad came. */
    public static final String NO_AD = "-1";

    public void init(Context context, AdConfigData config) {
    }

    public void initSdk(Context appContext, AdConfigData config) {
        init(appContext, config);
    }

    public void loadSplashAd(Activity context, String posId, ViewGroup container, AdConfigData config,
                             JJAdManager.LoadSplashListener listener, boolean useCache, AdPosition adPosition) {
        notifySplashAdFailed(context, listener, "");
    }

    public void loadBannerAdView(Context context, String posId, AdConfigData config, JJAdManager.AdViewListener adListener, AdPosition adPosition) {
        notifyLoadError(adListener, "", config);
    }

    public void loadInterstitialAdView(Context context, String posId, AdConfigData config, JJAdManager.AdViewListener adListener, AdPosition adPosition) {
        notifyLoadError(adListener, "", config);
    }

    public void loadInterstitialAd(Context context, String spriteName, AdConfigData config, JJAdManager.CachedAdCallback callback, AdPosition adPosition) {
        notifyCachedAdFailed(callback, "", config);
    }

    public void loadFeedAdView(Context context, String posId, AdConfigData config, int count, boolean autoPlayMuted,
                               JJAdManager.FeedAdListener adListener, AdPosition adPosition) {
        notifyLoadError(adListener, "", config);
    }

    public void loadNativeAdView(Context context, String posId, AdConfigData config, int count, JJAdManager.NativeAdListener adListener, AdPosition adPosition) {
        notifyLoadError(adListener, "", config);
    }

    public void loadNativeAd(Context context, String spriteName, AdConfigData config, int width, boolean bigImage,
                             JJAdManager.NativeAdListener adListener, AdPosition adPosition) {
        notifyNativeAdFailed(adListener, "", config);
    }

    public void loadExpressAd(Context context, String spriteName, AdConfigData config, String fixedParams, String extraParams,
                              JJAdManager.ExpressAdCallback callback, boolean preload) {
        if (callback != null) {
            callback.onLoadFail(config, NO_AD, "");
        }
    }

    public void loadRewardAd(Context context, String spriteName, AdConfigData config, JJAdManager.CachedAdCallback callback, AdPosition adPosition) {
        notifyRewardAdFailed(callback, "", config);
    }

    public void showRewardAd(Context context, String posId, AdConfigData config, String api, String sign,
                             JJAdManager.RewardAdListener adListener, boolean autoShow) {
        notifyLoadError(adListener, "", config);
    }

    public void destroyAds(String spriteName, Context context) {
    }

    public void pauseAds(String spriteName, Context context) {
    }

    public void resumeAds(String spriteName, Context context) {
    }

    public void release(String tag, Context context) {
    }

    public void logEvent(String id, Context context) {
        Log2.e(TAG, "" + id);
    }

    public void logMessage(String message, Context context) {
        Log2.e(TAG, "" + message);
    }

    protected boolean isConfigValid(AdConfigData config) {
        return config != null && !TextUtils.isEmpty(config.partnerPosId);
    }

    protected void notifySplashAdFailed(Context context, JJAdManager.LoadSplashListener listener, String msg) {
        if (listener != null) {
            listener.onLoadFail(NO_AD, msg);
        }
    }

    protected void notifyLoadError(Activity context, JJAdManager.LoadSplashListener listener, String msg) {
        notifySplashAdFailed(context, listener, msg);
    }

    protected void notifyCachedAdFailed(JJAdManager.CachedAdCallback callback, String msg, AdConfigData config) {
        if (callback != null) {
            callback.onLoadFail(config, NO_AD, msg);
        }
    }

    protected void notifyRewardAdFailed(JJAdManager.CachedAdCallback callback, String msg, AdConfigData config) {
        notifyCachedAdFailed(callback, msg, config);
    }

    protected void notifyNativeAdFailed(JJAdManager.NativeAdListener listener, String msg, AdConfigData config) {
        if (listener != null) {
            listener.onLoadFail(config, NO_AD, msg);
        }
    }

    protected void notifyLoadError(JJAdManager.NativeAdListener listener, String msg, AdConfigData config) {
        notifyNativeAdFailed(listener, msg, config);
    }

    protected void notifyLoadError(JJAdManager.AdViewListener listener, String msg, AdConfigData config) {
        if (listener != null) {
            listener.onLoadFail(config, NO_AD, msg);
        }
    }

    protected void notifyLoadError(JJAdManager.FeedAdListener listener, String msg, AdConfigData config) {
        if (listener != null) {
            listener.onLoadFail(config, NO_AD, msg);
        }
    }

    protected void notifyLoadError(JJAdManager.RewardAdListener listener, String msg, AdConfigData config) {
        if (listener != null) {
            listener.onLoadFail(config, NO_AD, msg);
        }
    }
}
