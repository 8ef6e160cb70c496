package customview;

import android.content.Context;

import app.floatwindow.FloatWindow;

/**
 * Shows and removes the app's own view over a playing rewarded video: the float window.
 */
public class CustomViewManager {
    private static final CustomViewManager INSTANCE = new CustomViewManager();

    public static CustomViewManager getInstance() {
        return INSTANCE;
    }

    public void showCustomView(Context context) {
        FloatWindow.createFloatWindow(context);
    }

    public void removeCustomView(Context context) {
        FloatWindow.removeFloatWindow();
    }
}
