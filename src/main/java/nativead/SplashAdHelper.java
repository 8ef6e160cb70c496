package nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.bean.CommonConfigBean;

/**
 * The splash ad shown when a page comes back after a long stay in the background (30 s): on
 * resume it is shown in the page's root view, at most once per return.
 */
public class SplashAdHelper {
    private static final long BACKGROUND_TIMEOUT_MS = 30000L;
    private final SplashAdManager manager = new SplashAdManager();
    private boolean paused;

    public void onPause() {
        paused = true;
    }

    public void onResume(Activity activity, ViewGroup rootView) {
        if (paused && LoadMoreUiHandler.isBackgroundTimeOut(BACKGROUND_TIMEOUT_MS)) {
            manager.show(activity, rootView, "onResume", CommonConfigBean.getSplashAdId(), null);
        }
        paused = false;
    }

    /** The launch splash is over: the page's current stay counts as a fresh start. */
    public void onSplashEnd(Activity activity, ViewGroup rootView) {
        paused = false;
    }
}
