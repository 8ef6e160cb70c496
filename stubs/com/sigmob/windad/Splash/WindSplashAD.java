// Stand-in for the Sigmob ad SDK (com.sigmob.windad.Splash): a splash ad. It loads no ad and tells
// its listener so on the main thread; nothing is shown.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        if (listener != null) {
            WindAds.postToMain(() -> listener.onSplashAdLoadFail(WindAds.ERROR_NO_AD, WindAds.MESSAGE_NO_AD,
                    request != null ? request.getPlacementId() : null));
        }
    }
}
