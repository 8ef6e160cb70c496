// Stand-in for the Sigmob ad SDK (com.sigmob.windad.rewardedVideo): a rewarded video ad. It loads
// no ad and tells its listener so on the main thread; nothing is shown and no reward is given.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAds;

public class WindRewardedVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final WindRewardedVideoAdListener l = listener;
        if (l != null) {
            WindAds.postToMain(() -> l.onRewardAdLoadError(WindAds.ERROR_NO_AD, WindAds.MESSAGE_NO_AD,
                    request != null ? request.getPlacementId() : null));
        }
    }

    public void destroy() {
        listener = null;
    }
}
