package app.ad.manager;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draw (full-screen video) ads of one page: one manager per context, dropped by release when the
 * page's ad view goes away.
 */
public final class DrawAdManager {
    private static final Map<Context, DrawAdManager> INSTANCES = new WeakHashMap<>();

    private final Context context;

    private DrawAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DrawAdManager getInstance(Context context) {
        synchronized (INSTANCES) {
            DrawAdManager manager = INSTANCES.get(context);
            if (manager == null) {
                manager = new DrawAdManager(context);
                INSTANCES.put(context, manager);
            }
            return manager;
        }
    }

    public void release() {
        synchronized (INSTANCES) {
            INSTANCES.values().remove(this);
        }
    }
}
