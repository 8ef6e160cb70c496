/*
 * Loads and shows a Sigmob splash ad in a container and decides when to open the app's main
 * screen. loadSplashAd stores the activity, container, listener and config, and builds a request
 * with the global fetch delay. Because autoShow starts true, it then calls loadAdAndShow.
 * tryGoMain treats readyToGo as a two-step latch: the first call only sets it, and a later call
 * opens the intent supplied by the listener. onPause clears the latch, and onResume calls
 * tryGoMain only when the latch is already set, then sets it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.smart.system.advertisement.BaseAd;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import config.AdGlobalConfig;
import log.Log2;

public class SplashAd extends BaseAd {

    private static final String TAG = "a";
    private ViewGroup container;
    private WindSplashAD splashAd;
    private Activity activity;
    private boolean forceGoMain = false;//强制切入主页
    private boolean unresponsive = false;//app未响应（不在页面中）
    private AdConfigData config;
    private String slotId;
    private JJAdManager.LoadSplashListener splashListener;
    private boolean finishAfterGo = true;
    private boolean autoShow = true; // SDK内自行拉取开屏并展示
    public boolean readyToGo = false;

    public SplashAd(Context context) {
    }

    public void loadSplashAd(final Activity activity, final String slotId, final AdConfigData config, final ViewGroup container, JJAdManager.LoadSplashListener splashListener, final boolean finishAfterGo) {
        Log2.e(TAG, "loadSplashAd ->" + AdGlobalConfig.splashFetchDelay);

        this.finishAfterGo = finishAfterGo;

        this.activity = activity;
        this.container = container;
        this.splashListener = splashListener;
        this.slotId = slotId;
        this.config = config;

        markLoadStart();
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(config.partnerPosId, null,null);

        // finishAfterGo maps directly onto the disable-auto-hide flag: true disables auto-hide,
        // and false leaves it enabled.
        if(finishAfterGo){
            splashAdRequest.setDisableAutoHideAd(true);
        }else{
            splashAdRequest.setDisableAutoHideAd(false);
        }
        splashAdRequest.setFetchDelay(AdGlobalConfig.splashFetchDelay);
        splashAd = new WindSplashAD(activity,splashAdRequest, new WindSplashADListener() {
        });
        if(autoShow){
            splashAd.loadAdAndShow(null);
        }
    }

    /**
     * Only the intent returned by the listener is started. A null listener, activity or intent
     * opens nothing.
     */
    private void startMainActivity(Activity activity, JJAdManager.LoadSplashListener splashListener) {
        Log2.e(TAG, "startMainActivity");
        if (splashListener != null && activity != null) {
            Intent intent = splashListener.getSplashCloseIntent();
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Example: starting from false, the first call only sets readyToGo and the second call opens
     * main. When finishAfterGo is true, the activity is finished on both calls.
     */
    private void tryGoMain() {
        if (readyToGo) {
            startMainActivity(activity, splashListener);
        } else {
            readyToGo = true;
        }
        if (activity != null && finishAfterGo) {
            activity.finish();
        }
    }

 /*******************************************************生命周期接口************************************************************/

    @Override
    public void onDestroy() {
        Log2.e(TAG, "onDestroy -->");
        // Dropping the listener here means a later tryGoMain reaches startMainActivity with null
        // and opens nothing.
        unresponsive = false;
        if (splashListener!= null) {
            splashListener = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    public void onPause() {
        Log2.e(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        forceGoMain = true;
        unresponsive = true;
        // After a pause, readyToGo is false. The next onResume therefore only sets the latch, and
        // a further tryGoMain is needed to open main.
        readyToGo = false;
        Log2.e(TAG, String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", true, unresponsive = true));
    }

    @Override
    public void onResume() {
        Log2.e(TAG, String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        if (readyToGo) {
            tryGoMain();
        }
        readyToGo = true;
    }
}
