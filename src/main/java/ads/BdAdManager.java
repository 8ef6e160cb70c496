/*
 * Wires a Baidu ad SDK into BaseAdManager as a lazily created singleton, but it serves no ads.
 * Every load and show method hands its listener to the inherited notifyLoadError with an empty
 * message and makes no ad request. The only real work is SDK setup: init passes to initSdk, which
 * starts BDADSDK once per process. It does so only when isSdkSupported, set by a class lookup when
 * the instance is built, is true. The event and message hooks only log, and release does nothing.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.video.adsdk.BDADSDK;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.CachedAd;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.Map;
import java.util.WeakHashMap;

import adbase.BaseAdManager;
import log.Log2;

public class BdAdManager extends BaseAdManager {

    /**
     * Field initializers run before the constructor body, so this lookup has finished by the time
     * the constructor logs it. With the singleton, the lookup runs once per process.
     */
    private boolean isSdkSupported = isBdSdkAvailable();
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built object.
     */
    private static volatile BdAdManager instance = null;
    private Map<String, CachedAd> viewCache = new WeakHashMap<>();
    private boolean initialized;

    private BdAdManager() {
        Log2.e("BdAdManager", "mIsSupportBdSdk = " + isSdkSupported);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static BdAdManager getInstance() {
        if (instance == null) {
            synchronized (BdAdManager.class) {
                if (instance == null) {
                    instance = new BdAdManager();
                }
            }
        }
        return instance;
    }


    /**
     * synchronized together with the initialized flag makes BDADSDK.init run at most once, even
     * when init is called from several threads; later calls only log the flag. The application
     * context is cast to Application, so a context whose getApplicationContext returns anything
     * else throws ClassCastException.
     */
    private synchronized void initSdk(Context context) {
        if (isSdkSupported) {
            if (!initialized) {
                BDADSDK.init((Application) context.getApplicationContext());
                initialized = true;
                Log2.e("BdAdManager", "init bd sdk, verson= ");
            }
            Log2.e("BdAdManager", "" + initialized);
        } else {
            Log2.e("BdAdManager", "bd init unsupported.");
        }

    }

    @Override
    public void init(Context context, AdConfigData config) {
        // The config argument is not used; setup depends only on the context.
        initSdk(context);
    }

    @Override
    public void loadBannerAdView(final Context context, String posId, AdConfigData config, JJAdManager.AdViewListener adListener, AdPosition adPosition) {
        Log2.e("BdAdManager", "getBannerAdView -> BD");
        notifyLoadError(adListener, "", config);
    }

    @Override
    public void loadInterstitialAdView(Context context, String posId, AdConfigData config, JJAdManager.AdViewListener adListener, AdPosition adPosition) {
        Log2.e("BdAdManager", "getInterstitialAdView -> BD");
        notifyLoadError(adListener, "", config);
    }


    @Override
    public void loadFeedAdView(Context context, String posId, AdConfigData config, int count, boolean autoPlayMuted, final JJAdManager.FeedAdListener adListener, AdPosition adPosition) {
        Log2.e("BdAdManager", "getFeedAdView -> BD");
        notifyLoadError(adListener, "", config);
    }

    @Override
    public void logEvent(String id, Context context) {
        Log2.e("BdAdManager", "" + id);
    }

    @Override
    public void release(String tag, Context context) {

    }

    /**
     * Reports whether Class.forName resolves the given class name. A ClassNotFoundException is
     * printed and leaves the result false; other errors from the lookup are not caught here.
     */
    private boolean isBdSdkAvailable() {
        boolean aviable = false;
        try {
            Class.forName("");
            aviable = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return aviable;
    }


    @Override
    public void loadNativeAdView(final Context context, String posId, AdConfigData config, int count, final JJAdManager.NativeAdListener adListener, AdPosition adPosition) {
        notifyLoadError(adListener, "", config);
    }

    @Override
    public void loadSplashAd(Activity context, String posId, ViewGroup container, AdConfigData config, JJAdManager.LoadSplashListener listener, boolean useCacheVideo, AdPosition adPosition) {
        // Splash failures go through a different notifyLoadError overload, which takes the
        // activity first and no config.
        notifyLoadError(context, listener, "");
    }

    @Override
    public void showRewardAd(Context context, String posId, AdConfigData config, String api, String sign, JJAdManager.RewardAdListener adListener, boolean autoShow) {
        Log2.e("BdAdManager", "showRewardAd -> BD");
        notifyLoadError(adListener, "", config);
    }

    @Override
    public void logMessage(String message, Context context) {
        Log2.e("BdAdManager","" + message);
    }

    /**
     * Unlike getInstance, this never creates the manager: it returns null until some caller has
     * called getInstance.
     */
    public static BdAdManager peekInstance() {
        return instance;
    }
}
