package internal;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SDK's one background thread; work posted to its handler runs in the order it was posted.
 */
public final class WorkerThread {
    private static Handler handler;

    private WorkerThread() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("sdk-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
