// Stand-in for the Sigmob ad SDK (com.sigmob.windad.interstitial): interstitial ad events.
package com.sigmob.windad.interstitial;

public interface WindInterstitialAdListener {
    default void onInterstitialAdLoadError(int errorCode, String message, String placementId) {
    }
}
