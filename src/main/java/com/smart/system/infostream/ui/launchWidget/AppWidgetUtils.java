package com.smart.system.infostream.ui.launchWidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.Consumer;
import com.smart.system.infostream.common.debug.DebugLogUtil;

/**
 * Adding the module's widgets to the home screen.
 */
public class AppWidgetUtils {

    private static final String TAG = "AppWidgetUtils";

    /**
     * Asks the launcher to pin a widget of providerClass (Android 8+, when the launcher supports
     * it). Otherwise the user is told how to add it by hand. callback, when given, gets whether the
     * request was handed to the launcher.
     */
    public static boolean setWidget(Activity activity, @Nullable Consumer<Boolean> callback, String from, Class<?> providerClass) {
        boolean requested = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    requested = appWidgetManager.requestPinAppWidget(new ComponentName(activity, providerClass), null, null);
                }
            }
        } catch (Exception e) {
            DebugLogUtil.d(TAG, "setWidget %s failed: %s", providerClass, e);
        }
        DebugLogUtil.d(TAG, "setWidget from:%s provider:%s requested:%s", from, providerClass, requested);
        if (!requested) {
            Toast.makeText(activity, "请长按桌面空白处，在“小组件”中添加", Toast.LENGTH_LONG).show();
        }
        Consumer.call(callback, requested);
        return requested;
    }
}
