package customview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.floatwindow.FloatWindow;
import app.floatwindow.HomeWatcherReceiver;

/**
 * Shows and removes the app's own view over a playing rewarded video: the float window. While it
 * shows, HomeWatcherReceiver listens for the Home and recent-apps keys, which remove it.
 */
public class CustomViewManager {
    private static final CustomViewManager INSTANCE = new CustomViewManager();

    private HomeWatcherReceiver homeWatcher;
    private Context watcherContext;

    public static CustomViewManager getInstance() {
        return INSTANCE;
    }

    public void showCustomView(Context context) {
        FloatWindow.createFloatWindow(context);
        if (homeWatcher == null) {
            watcherContext = context.getApplicationContext();
            homeWatcher = new HomeWatcherReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                watcherContext.registerReceiver(homeWatcher, filter, Context.RECEIVER_EXPORTED);
            } else {
                watcherContext.registerReceiver(homeWatcher, filter);
            }
        }
    }

    public void removeCustomView(Context context) {
        FloatWindow.removeFloatWindow();
        if (homeWatcher != null) {
            watcherContext.unregisterReceiver(homeWatcher);
            homeWatcher = null;
            watcherContext = null;
        }
    }
}
