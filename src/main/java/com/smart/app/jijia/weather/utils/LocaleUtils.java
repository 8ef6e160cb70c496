package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.Locale;

/**
 * Keeps the app's pages in Simplified Chinese whatever the system language is.
 */
public class LocaleUtils {

    public static Locale getLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    /** A context whose configuration uses the given locale. */
    public static Context wrapContext(String caller, Context base, Locale locale) {
        DebugLogUtil.debug("LocaleUtils", caller + " locale:" + locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** Switches the resources to the given locale in place (older systems). */
    @SuppressWarnings("deprecation")
    public static void updateResourcesLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(configuration.locale)) {
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
