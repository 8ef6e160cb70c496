/*
 * Receives the ad SDK's callbacks for one native interstitial shown by NativeInterstitialAd. It
 * also holds the owner, activity, listener and dialog that a later reload reads. A click arms a
 * reload for when the window's visibility changes, and a close dismisses the dialog and passes the
 * close on to the listener.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.app.Activity;
import android.app.Dialog;

import app.auth.ActivityLifecycleManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.AdBaseData;

class AdInteractionHandler extends AdBaseData.AdInteractionListener {
    final NativeInterstitialAd owner;
    final Activity activity;
    final MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter;
    final Dialog dialog;

    @Override
    public void onAdExposure() {
        DebugLogUtil.debug("NativeInterstitialAd1", "onAdExposure......");
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onAdClick() {
        DebugLogUtil.debug("NativeInterstitialAd1", "onAdClick......");
        // The next window-visibility change starts a ReloadTask, which reads owner, activity and
        // adapter from this handler to request a fresh ad.
        ActivityLifecycleManager.getInstance().setWindowVisibilityListener(new AdReturnListener(this));
    }

    @Override
    public void onAdClosed() {
        DebugLogUtil.debug("NativeInterstitialAd1", "onAdClosed......");
        if (dialog != null) {
            dialog.dismiss();
        }
        if (adapter != null) {
            adapter.onAdClose();
        }
    }

    AdInteractionHandler(NativeInterstitialAd owner, Activity activity, MoreInterstitialAdWrapper.InterstitialAdListenerAdapter adapter, Dialog dialog) {
        this.owner = owner;
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
