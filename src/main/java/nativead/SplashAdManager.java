package nativead;

import android.app.Activity;
import android.view.ViewGroup;

import log.Log2;

/**
 * Shows the splash ad of a position in a page's root view and tells the listener when the splash
 * is over. The ad layer offers no splash ad to load, so the splash is over at once, with the
 * reason "no ad".
 */
public class SplashAdManager {
    private static final String TAG = "SplashAdManager";

    public interface SplashAdListener {
        void onSplashFinished(String message);
    }

    public void show(Activity activity, ViewGroup rootView, String from, String adPosition, SplashAdListener listener) {
        Log2.e(TAG, "show from:" + from + ", position:" + adPosition);
        if (listener != null) {
            listener.onSplashFinished("no ad");
        }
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
