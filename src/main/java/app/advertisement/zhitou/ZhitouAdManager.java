/*
 * Adapts the Zhitou ad SDK to the BaseAdManager contract. It serves only splash ads and reports
 * failure for interstitial, native and reward requests. A single shared manager checks once
 * whether the SDK classes are on the classpath and forwards SDK statistic events to JJAdManager's
 * stat agent. It also initializes the SDK lazily on the first splash load. Splash ad objects are
 * kept per partner position id, so a later load for the same position can reuse the same
 * ZhitouSplashAd. destroyAds, pauseAds and resumeAds look up a sprite's configs in AdGlobalConfig
 * and apply the lifecycle call to each cached ad they find.
 */
package app.advertisement.zhitou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.smart.sdk.zhitouadvertise.JJZhitouAdConfig;
import com.smart.sdk.zhitouadvertise.JJZhitouAdSDK;
import com.smart.system.advertisement.AdInstance;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import adbase.BaseAdManager;
import config.AdGlobalConfig;
import log.Log2;
import splashad.ZhitouSplashAd;

public class ZhitouAdManager extends BaseAdManager {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile ZhitouAdManager instance = null;

    public static ZhitouAdManager getInstance() {
        // The unsynchronized read skips the lock once the manager exists; the second check inside
        // the lock stops two racing threads from each constructing one.
        if (null == instance) {
            synchronized (ZhitouAdManager.class) {
                if (null == instance) {
                    instance = new ZhitouAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the manager only if getInstance has already created it, otherwise null; this method
     * never constructs one.
     */
    public static ZhitouAdManager peekInstance() {
        return instance;
    }

    /**
     * Evaluated once when the singleton is built, so every init and load path checks this flag
     * instead of probing the classpath again.
     */
    private boolean zhitouSdkSupported = isZhitouSdkAvailable();

    /**
     * Set after the first initAdSDK call so that later initSdk calls skip setup; nothing here
     * resets it.
     */
    private boolean sdkInitialized;

    // key: partnerPosId
    private Map<String, AdInstance> adCache = new WeakHashMap<>();

    /**
     * Only when the SDK is present, installs a stat agent whose three overloads forward to
     * JJAdManager's agent. That agent is fetched anew on each event, so one set after construction
     * is still used. While no agent is set, events are dropped.
     */
    private ZhitouAdManager() {
        Log2.e("JJZhitouAdManager", "mIsSupportTTSdk = " + zhitouSdkSupported);
        if (zhitouSdkSupported) {
            JJZhitouAdSDK.setAppStatAgent(new JJZhitouAdSDK.AppStatAgent() {
                @Override
                public void onEvent(Context context, String eventId) {
                    JJAdManager.AppStatAgent statAgent = JJAdManager.getAppStatAgent();
                    if (statAgent != null) {
                        statAgent.onEvent(context, eventId);
                    }
                }

                @Override
                public void onEvent(Context context, String eventId, String label) {
                    JJAdManager.AppStatAgent statAgent = JJAdManager.getAppStatAgent();
                    if (statAgent != null) {
                        statAgent.onEvent(context, eventId, label);
                    }
                }

                @Override
                public void onEvent(Context context, String eventId, Map<String, String> params) {
                    JJAdManager.AppStatAgent statAgent = JJAdManager.getAppStatAgent();
                    if (statAgent != null) {
                        statAgent.onEvent(context, eventId, params);
                    }
                }
            });
        }
    }

    @Override
    public void initSdk(Context appContext, AdConfigData config) {
        // Builds the SDK config from JJAdManager's channel and from the AdGlobalConfig app list,
        // the same list loadSplashAd requires to be non-empty.
        if (zhitouSdkSupported && !sdkInitialized) {
            JJZhitouAdConfig.Builder builder = new JJZhitouAdConfig.Builder()
                    .setChannel(JJAdManager.getInstance().getSmartLibsChannel())
                    .setZhitouAdNeedAppList(AdGlobalConfig.getZhitouAdNeedAppList());
            JJZhitouAdSDK.initAdSDK(builder.build());

            sdkInitialized = true;
        }
    }

    /**
     * Probes for the SDK entry class by name; a missing class prints its stack trace and yields
     * false instead of throwing.
     */
    public static boolean isZhitouSdkAvailable() {
        try {
            Class.forName("com.smart.sdk.zhitouadvertise.JJZhitouAdSDK");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void loadSplashAd(Activity context, String spriteName, ViewGroup viewGroup, AdConfigData config, JJAdManager.LoadSplashListener splashListener, boolean isPreload, AdPosition adPosition) {
        // An invalid config, a null or empty app list, or a missing SDK each end in
        // notifySplashAdFailed with an empty message.
        if (!isConfigValid(config)) {
            notifySplashAdFailed(context, splashListener, "");
            return;
        }
        if (AdGlobalConfig.getZhitouAdNeedAppList() == null || AdGlobalConfig.getZhitouAdNeedAppList().size() <= 0) {
            notifySplashAdFailed(context, splashListener, "");
            return;
        }
        if (zhitouSdkSupported) {
            // Initialization happens here, so the first splash load also performs SDK setup.
            initSdk(context, config);
            // The WeakHashMap can drop an entry once its key string is no longer strongly
            // referenced elsewhere, and an entry of another AdInstance type is overwritten. In
            // either case a fresh ZhitouSplashAd is created and stored under config.partnerPosId.
            AdInstance cachedAd = adCache.get(config.partnerPosId);
            ZhitouSplashAd ad;
            if (cachedAd instanceof ZhitouSplashAd) {
                ad = (ZhitouSplashAd) cachedAd;
            } else {
                ad = new ZhitouSplashAd(context);
                adCache.put(config.partnerPosId, ad);
            }
            ad.loadSplashAd(context, spriteName, config, viewGroup, splashListener, isPreload, adPosition);
        } else {
            notifySplashAdFailed(context, splashListener, "");
        }
    }

    @Override
    public void loadInterstitialAd(final Context context, final String spriteName, final AdConfigData config, final JJAdManager.CachedAdCallback cachedAdCallback, AdPosition adPosition) {
        // Interstitial ads are not served by this manager; the callback gets an immediate failure.
        notifyCachedAdFailed(cachedAdCallback, "", config);
    }

    @Override
    public void loadNativeAd(final Context context, final String spriteName, final AdConfigData config, int width, boolean bigImage, final JJAdManager.NativeAdListener adListener, AdPosition adPosition) {
        // Native ads are not served here; the listener is told of failure at once.
        notifyNativeAdFailed(adListener, "", config);
    }

    /**
     * Express ads are not handled: this method invokes neither success nor failure on the
     * callback.
     */
    @Override
    public void loadExpressAd(Context context, String spriteName, AdConfigData config, String fixedParams, String extraParams, JJAdManager.ExpressAdCallback callback, boolean preload) {
    }

    @Override
    public void loadRewardAd(Context context, String spriteName, AdConfigData config, final JJAdManager.CachedAdCallback cachedAdCallback, AdPosition adPosition) {
        // Reward ads are not served here; the callback gets an immediate failure.
        notifyRewardAdFailed(cachedAdCallback, "", config);
    }

    @Override
    public void destroyAds(String spriteName, Context context) {
        Log2.e("JJZhitouAdManager", "" + spriteName);
        // Each of the sprite's configs keys a cached ad by partnerPosId. A found ad is destroyed
        // and then removed, so the next splash load for that position creates a new one.
        List<AdConfigData> adConfigDataList = AdGlobalConfig.getAdConfigMap().get(spriteName);
        for (AdConfigData config : adConfigDataList) {
            String key = config.partnerPosId;
            AdInstance ad = adCache.get(key);
            if (ad != null) {
                ad.destroy();
                adCache.remove(key);
            }
        }
    }

    @Override
    public void pauseAds(String spriteName, Context context) {
        Log2.e("JJZhitouAdManager", "" + spriteName);
        // Unlike destroyAds, pausing leaves cached ads in place so resumeAds can find them again
        // under the same partnerPosId keys.
        List<AdConfigData> adConfigDataList = AdGlobalConfig.getAdConfigMap().get(spriteName);
        for (AdConfigData config : adConfigDataList) {
            String key = config.partnerPosId;
            AdInstance ad = adCache.get(key);
            if (ad != null) {
                ad.pause();
            }
        }
    }

    @Override
    public void resumeAds(String spriteName, Context context) {
        Log2.e("JJZhitouAdManager", "" + spriteName);
        // Resumes each cached ad for the sprite's configs; configs with no cached ad are skipped.
        List<AdConfigData> adConfigDataList = AdGlobalConfig.getAdConfigMap().get(spriteName);
        for (AdConfigData config : adConfigDataList) {
            String key = config.partnerPosId;
            AdInstance ad = adCache.get(key);
            if (ad != null) {
                ad.resume();
            }
        }
    }
}
