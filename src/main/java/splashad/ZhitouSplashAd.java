package splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.smart.system.advertisement.AdInstance;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import log.Log2;

/**
 * One splash slot of the Zhitou network. The network's SDK offers no splash here, so every load
 * tells the listener that no ad came and the app goes on to its next page.
 */
public class ZhitouSplashAd extends AdInstance {
    private static final String TAG = "ZhitouSplashAd";

    private final Activity activity;
    private ViewGroup container;

    public ZhitouSplashAd(Activity activity) {
        this.activity = activity;
    }

    public void loadSplashAd(Activity context, String spriteName, AdConfigData config, ViewGroup container,
                             JJAdManager.LoadSplashListener listener, boolean isPreload, AdPosition adPosition) {
        this.container = container;
        Log2.e(TAG, "loadSplashAd " + spriteName + " preload=" + isPreload);
        if (listener != null) {
            listener.onLoadFail("-1", "no splash ad from zhitou");
        }
    }

    @Override
    public void onDestroy() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
