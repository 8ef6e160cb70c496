/*
 * Reloads an interstitial on a background thread after an 818 ms pause, reusing the code, type and
 * tag the owner stored in its last loadAd call. Any exception is swallowed and the reload is
 * skipped.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

class ReloadTask implements Runnable {
    final AdReturnListener listener;

    @Override
    public void run() {
        try {
            Thread.sleep(818L);
            AdInteractionHandler handler = listener.handler;
            NativeInterstitialAd owner = handler.owner;
            owner.loadAd(handler.activity, owner.adCode, owner.adType, owner.adTag, handler.adapter);
        } catch (Exception e) {
        }
    }

    ReloadTask(AdReturnListener listener) {
        this.listener = listener;
    }
}
