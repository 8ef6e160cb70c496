// Stand-in for the Sigmob ad SDK (com.sigmob.windad.Splash): splash ad events.
package com.sigmob.windad.Splash;

public interface WindSplashADListener {
    default void onSplashAdLoadFail(int errorCode, String message, String placementId) {
    }
}
