package nativead;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.smart.system.advertisement.JJAdManager;

import log.Log2;

/**
 * Shows the splash ad of a position in a page's root view and tells the listener when the splash
 * is over: when the ad layer has no ad to show, with the reason it gives.
 */
public class SplashAdManager {
    private static final String TAG = "SplashAdManager";

    public interface SplashAdListener {
        void onSplashFinished(String message);
    }

    public void show(Activity activity, ViewGroup rootView, String from, String adPosition, SplashAdListener listener) {
        Log2.e(TAG, "show from:" + from + ", position:" + adPosition);
        JJAdManager.getInstance().loadSplashAd(activity, adPosition, rootView, new JJAdManager.LoadSplashListener() {
            @Override
            public void onLoadFail(String code, String msg) {
                Log2.e(TAG, "no splash ad: " + code + " " + msg);
                if (listener != null) {
                    listener.onSplashFinished(msg);
                }
            }

            @Override
            public Intent getSplashCloseIntent() {
                return null;
            }
        });
    }

    // No splash ad is ever on screen here, so the page's lifecycle has nothing to pause, resume
    // or free.

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
