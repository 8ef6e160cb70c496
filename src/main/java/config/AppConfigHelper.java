/*
 * Answers app-level questions from the shared config held by ConfigManager and from stored
 * preferences, falling back to fixed defaults when the config or a field is missing. Most readers
 * catch any exception and return false, 0 or null instead. shouldShowSplash combines the payment
 * and no-pay answers with the switch config, and shouldOpenAppOnRefresh forwards to the inactivity
 * check, which compares the stored last-activity time against a window of at least one day.
 */
package config;

import app.auth.AppPrefs;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.CommonConfigBean;

import java.util.ArrayList;

import app.config.ConfigManager;

public class AppConfigHelper {



    /**
     * Any exception, including from getInstance or getConfig, ends in the catch, and the answer
     * then stays false, as it does for a null config.
     */
    public static boolean isInNoPayModeSafe() {
        boolean result = false;
        try {
            CommonConfigBean config = ConfigManager.getInstance().getConfig();
            if (config != null) {
                DebugLogUtil.debug("cfgDebug", "config.inNoPayMode():" + config.isNoPay());
                result = config.isNoPay();
            }
        } catch (Exception ignore) {
        }
        return result;
    }



    public static ArrayList<Object> getCachedObjects() {
        try {
            // A null config makes the field access throw, which the catch turns into null, so
            // callers must handle null. The list returned is the config's own field, so changes
            // made through it reach the config.
            return ConfigManager.getInstance().getConfig().homepageFeed;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getRetryCount() {
        try {
            // A null config or a null sbNativeAd throws here, and the catch turns that into 0
            // retries.
            return ConfigManager.getInstance().getConfig().sbNativeAd.retryCount;
        } catch (Exception e) {
            return 0;
        }
    }






    /**
     * Nothing here is caught, so an exception from getInstance or getConfig reaches the caller; a
     * null config gives false.
     */
    public static boolean isInNoPayMode() {
        boolean result = false;
        CommonConfigBean config = ConfigManager.getInstance().getConfig();
        if (config == null) {
            result = false;
        } else {
            DebugLogUtil.debug("cfgDebug", "config.inNoPayMode():" + config.isDebug());
            result = config.isDebug();
        }

        return result;
    }

    /**
     * With no config loaded yet the answer is true, which makes shouldShowSplash return false.
     */
    public static boolean isPaymentRequired() {
        CommonConfigBean config = ConfigManager.getInstance().getConfig();
        DebugLogUtil.debug("cfgDebug", "config:" + config);
        if (config == null) {
            return true;
        }
        return config.isAmamEnabled();
    }

    public static boolean isInactiveForDay() {
        // Zero is the default when the key was never written; it means no activity was recorded,
        // and the user is then not treated as inactive.
        long lastActivityTime = AppPrefs.getLong3("KEY_LAST_ACTIVITY_TIME", 0L);
        DebugLogUtil.debug("assfasf", "lastActivityTime.....:" + lastActivityTime);
        if (lastActivityTime == 0L) {
            return false;
        }
        try {
            var config = ConfigManager.getInstance().getConfig();
            var launcherExpirationTime = config.launcherExpirationTime;
            long time;
            // The window is launcherExpirationTime but never less than one day: a configured
            // 3600000 ms becomes 86400000, while 172800000 stays as it is.
            if (launcherExpirationTime < 86400000L) {
                time = 86400000L;
            } else {
                time = launcherExpirationTime;
            }

            // Math.abs makes a stored time in the future count by its distance, the same as one
            // that far in the past.
            if (Math.abs(System.currentTimeMillis() - lastActivityTime) > time) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Whether a refresh tapped on a widget also opens the app: when the user has been away longer
     * than the launcher window (see isInactiveForDay).
     */
    public static boolean shouldOpenAppOnRefresh() {
        return isInactiveForDay();
    }

    public static boolean shouldShowSplash() {
        // Splash shows only when payment is not required, no-pay mode is off or unreadable, and
        // the switch config is enabled. A missing config blocks splash through the first check.
        return !isPaymentRequired() && !isInNoPayModeSafe() && ConfigManager.getSwitchConfig().isEnabled();
    }
}
