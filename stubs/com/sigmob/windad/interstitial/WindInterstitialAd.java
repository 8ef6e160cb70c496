// Stand-in for the Sigmob ad SDK (com.sigmob.windad.interstitial): an interstitial ad. It loads no
// ad and tells its listener so on the main thread; nothing is shown.
package com.sigmob.windad.interstitial;

import android.app.Activity;

import com.sigmob.windad.WindAds;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(Activity activity, WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final WindInterstitialAdListener l = listener;
        if (l != null) {
            WindAds.postToMain(() -> l.onInterstitialAdLoadError(WindAds.ERROR_NO_AD, WindAds.MESSAGE_NO_AD,
                    request != null ? request.getPlacementId() : null));
        }
    }

    public void destroy() {
        listener = null;
    }
}
