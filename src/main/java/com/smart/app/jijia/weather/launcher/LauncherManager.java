package com.smart.app.jijia.weather.launcher;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.auth.AppPrefs;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.DeviceUtils2;

/**
 * Runs the desktop float reminders (weather warnings and the rain or snow reminder) that show over
 * the launcher while the app is in the background. The float can only be drawn with the overlay
 * permission, so {@link #enabled} follows that permission and is re-read whenever the app comes
 * back, since the user may have granted it in the system settings meanwhile.
 */
public class LauncherManager {

    private static final String TAG = "LauncherManager";

    private static final LauncherManager INSTANCE = new LauncherManager();

    /**
     * Whether the float reminders can be shown at all on this device.
     */
    public boolean enabled;

    private LauncherManager() {
        updateEnabled();
    }

    public static LauncherManager getInstance() {
        return INSTANCE;
    }

    private static Context getContext() {
        return WeatherApplication.getInstance().getApplicationContext();
    }

    private void updateEnabled() {
        enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getContext());
    }

    /**
     * An activity of the app resumed.
     */
    public void onResume() {
        updateEnabled();
    }

    /**
     * The app came to the front: the desktop float is not wanted above the app itself.
     */
    public void onForeground() {
        updateEnabled();
        DebugLogUtil.debug(TAG, "onForeground enabled:" + enabled);
        LoadMoreUiHandler.getGlobalInstance(getContext()).clear();
    }

    /**
     * The app went to the background: load the reminders of the first region and show those that
     * are due on the launcher.
     */
    public void onBackground() {
        DebugLogUtil.debug(TAG, "onBackground enabled:" + enabled);
        WeatherNotifyManager.getInstance().requestWeatherUpdate(getContext());
    }

    /**
     * The region of the reminders changed, or it has nothing to remind of: the shown float
     * belongs to the old data and is taken down.
     */
    public void refresh() {
        DebugLogUtil.debug(TAG, "refresh");
        LoadMoreUiHandler.getGlobalInstance(getContext()).clear();
    }

    /**
     * The user dismissed the rain or snow reminder: it counts as shown for today, so it does not
     * come back before tomorrow, and the float is taken down.
     */
    public void cancelRainSnowBall() {
        WeatherNotifyManager manager = WeatherNotifyManager.getInstance();
        for (WeatherNotifyManager.WeatherType type : new WeatherNotifyManager.WeatherType[]{
                WeatherNotifyManager.WeatherType.RAIN, WeatherNotifyManager.WeatherType.SNOW}) {
            for (WeatherNotifyManager.NotifyItem item : manager.getItemsByType(type.name())) {
                AppPrefs.putString2("launcher_float_" + type, item.getCode() + DeviceUtils2.getKeySuffix());
            }
        }
        DebugLogUtil.debug(TAG, "cancelRainSnowBall");
        LoadMoreUiHandler.getGlobalInstance(getContext()).clear();
    }
}
