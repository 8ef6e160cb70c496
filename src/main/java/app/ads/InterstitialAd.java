/*
 * Wraps a Sigmob interstitial ad for the advertisement manager. loadInterstitialAd checks for a
 * request already in flight and for a destroyed activity, and reports the failure in the second
 * case. It then builds a WindInterstitialAd from config.partnerPosId and starts loading it.
 * onDestroy sets the destroyed flag and releases the ad object.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAd;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.HashMap;

import log.Log2;
import report.AdReporter;

public class InterstitialAd extends BaseAd {
    private static final String TAG = "c";
    private WindInterstitialAd interstitialAd;

    boolean isLoaded = false;  //是否加载完成
    boolean isShown = false;

    private boolean canRequest = true;
    // 是否正在请求广告
    private boolean isRequesting = false;
    // 标记是否为destroy状态
    private boolean isDestroyed;

    public InterstitialAd(Context context) {
        Log2.e(TAG, "TTExpressInterAd");
        isDestroyed = false;
    }

    @Override
    public void onDestroy() {
        Log2.e(TAG, "onDestroy ->");
        isDestroyed = true;

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void loadInterstitialAd(final Activity activity, final String slotId, final AdConfigData config, final JJAdManager.LoadInterstitialListener interListener, AdPosition position) {
        Log2.e(TAG, "loadExpressInterAd ->");

        // While isRequesting is true, a repeat call returns silently, with no report and no
        // listener callback.
        if (isRequesting) {
            Log2.e(TAG, "ad is requesting.");
            return;
        }
        // The destroyed-activity failure is reported with code 0 and reason "isDestory" and also
        // passed to the listener. isRequesting is still false at this point.
        if (JJAdManager.isDestroy(activity)) {
            AdReporter.reportLoadResult(activity, config, slotId, false, 0, "isDestory", getReportInfo());
            if (interListener != null) {
                interListener.onLoadFail(config,"0","isDestory");
            }
            return;
        }

        // isRequesting is set before the ad is built, so overlapping calls stop at the guard
        // above.
        isRequesting = true;

        markLoadStart();
        HashMap map = new HashMap<>();
        // Each load creates a new ad object from the partner position id in config and stores it
        // in the field that onDestroy releases.
        interstitialAd = new WindInterstitialAd(activity,new WindInterstitialAdRequest(config.partnerPosId,null,map));
        interstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
        });

        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }


    @Override
    public void onPause() {
        Log2.e(TAG, "onPause ->");
    }

    @Override
    public void onResume() {
        Log2.e(TAG, "onResume ->");
    }
}
