/*
 * Requests a Sigmob rewarded video for the advertisement manager and manages a custom view that is
 * shown on the main thread. showRewardAd stores the activity, slot, config and listener in fields
 * and resets the per-show flags. fetchRewardAd then checks the network, any request in flight and
 * the activity state, reports state 3 and loads a WindRewardedVideoAd. removeCustomView reads the
 * stored context, which stays null until showRewardAd has run. onDestroy releases the ad, drops
 * the listener and removes the custom view along with any queued show message.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.smart.system.advertisement.BaseAd;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.HashMap;

import customview.CustomViewManager;
import log.Log2;
import network.NetworkUtils;
import report.AdReporter;

public class RewardAd extends BaseAd {
    private static final String TAG = "d";
    private WindRewardedVideoAd rewardAd;
    private AdConfigData config;
    private String slotId;
    private JJAdManager.LoadRewardListener rewardListener;
    private boolean isRewarded = false;
    private boolean isClosed = false;
    private Context context;
    private boolean isRequesting = false;
    private boolean isError = false;
    private boolean isShowing = false;
    private boolean isDestroyed = false;
    // 消息1000：在主线程显示自渲染view
    private Handler customViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1000:
                    Log2.e(TAG, "MSG_SHOW_CUSTOM_VIEW ->");
                    CustomViewManager.getInstance().showCustomView(context);
                    break;
            }
        }
    };


    public RewardAd(Context context) {
    }

    /**
     * 激励视频广告请求广告
     */
    private void fetchRewardAd(Activity activity, AdConfigData config, boolean mute) {
        Log2.e(TAG, "fetchRewardAd ->");
        // The network check comes first, so an offline call fails with code 0 even while a request
        // is in flight.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Log2.e(TAG, "fetchRewardAd -> net disconnect");
            if (rewardListener != null) {
                rewardListener.onLoadFail(0, "network disconnect!",config);
            }
            return;
        }
        // While a request is in flight, the call returns without notifying the listener.
        if (isRequesting) {
            Log2.e(TAG, "ad is requesting.");
            return;
        }
        if (JJAdManager.isDestroy(activity)) {
            if (rewardListener != null) {
                rewardListener.onLoadFail(0, "isDestory",config);
            }
            return;
        }
        // isRequesting is set only after all three checks pass.
        isRequesting = true;

        markLoadStart();

        HashMap map = new HashMap<>();

        // State 3 is reported before the request object is built.
        AdReporter.reportRewardState(activity, config, slotId, 3);

        WindRewardAdRequest rewardAdRequest = new WindRewardAdRequest(config.partnerPosId,null,map);
        rewardAd = new WindRewardedVideoAd(activity,rewardAdRequest);

        rewardAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
        });
        if (rewardAd != null){
            rewardAd.loadAd();
        }
        Log2.e(TAG, " load ->" );
    }

    /**
     * 删除激励视频自渲染view
     */
    private void removeCustomView() {
        Log2.e(TAG, "removeCustomViewIfNeed ->");
        // The queued show message is dropped before the view is removed, so a pending message
        // cannot add the view back afterwards.
        customViewHandler.removeMessages(1000);
        CustomViewManager.getInstance().removeCustomView(context);
    }

    public void showRewardAd(Activity activity, String slotId, AdConfigData config, JJAdManager.LoadRewardListener rListener, boolean mute) {
        Log2.e(TAG, "showRewardAd ->");
        this.context = activity;
        this.slotId = slotId;
        this.config = config;
        this.rewardListener = rListener;
        // The reward and close flags are reset on every show, so values from an earlier ad do not
        // carry over.
        isRewarded = false;
        isClosed = false;
        isDestroyed = false;

        fetchRewardAd(activity, config, mute);
    }

    @Override
    public void onDestroy() {
        Log2.e(TAG, "onDestroy ->");
        isDestroyed = true;
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        // Clearing the listener stops later ad callbacks from reaching the caller after destroy.
        rewardListener = null;
        removeCustomView();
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
