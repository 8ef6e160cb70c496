/*
 * Turns a window-visibility change after an ad click into a reload. Each callback, whatever the
 * visibility value, starts a new thread running ReloadTask with this listener's handler.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.auth.ActivityLifecycleManager;

class AdReturnListener implements ActivityLifecycleManager.WindowVisibilityListener {
    final AdInteractionHandler handler;

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        DebugLogUtil.debug("NativeInterstitialAd1", " onWindowVisibilityChanged visibility：" + visibility);
        new Thread(new ReloadTask(this)).start();
    }

    AdReturnListener(AdInteractionHandler handler) {
        this.handler = handler;
    }
}
