package nativead;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the banner ad views that were attached to pages, so they can all be taken off their
 * pages at once (detachAll) when the main page goes away.
 */
public class BannerAdContainer {
    private static final List<WeakReference<View>> VIEWS = new ArrayList<>();

    public static synchronized void add(View bannerView) {
        VIEWS.add(new WeakReference<>(bannerView));
    }

    public static synchronized void detachAll() {
        for (WeakReference<View> ref : VIEWS) {
            View view = ref.get();
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        VIEWS.clear();
    }
}
