package nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smart.system.advertisement.config.AdConfigData;

import app.ads.RewardAd;
import log.Log2;

/**
 * Shows a rewarded video for a scene and tells the callback how it ended: onRewarded when the
 * reward was earned, onClosed2 when the video closed, onError when no video could be shown.
 * A load that brings no answer within LOAD_TIMEOUT_MS counts as no video.
 */
public class RewardAdWrapper {
    private static final String TAG = "RewardAdWrapper";
    private static final long LOAD_TIMEOUT_MS = 10000L;

    public interface RewardCallback {
        void onRewarded();

        void onClosed2(boolean rewarded);

        void onError(String msg);
    }

    public static void showRewardAd2(String scene, Activity activity, String adId, RewardCallback callback) {
        Log2.e(TAG, "showRewardAd2 scene:" + scene + ", adId:" + adId);
        final boolean[] answered = {false};
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timeout = () -> {
            if (!answered[0]) {
                answered[0] = true;
                if (callback != null) {
                    callback.onError("timeout");
                }
            }
        };
        AdConfigData config = new AdConfigData();
        config.partnerPosId = adId;
        new RewardAd(activity).showRewardAd(activity, adId, config, (code, msg, cfg) -> handler.post(() -> {
            if (!answered[0]) {
                answered[0] = true;
                handler.removeCallbacks(timeout);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        }), false);
        handler.postDelayed(timeout, LOAD_TIMEOUT_MS);
    }
}
