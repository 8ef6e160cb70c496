package com.smart.system.weather;

import androidx.annotation.Keep;

/**
 * What the host app tells the weather module at init: the app name read out in broadcasts.
 */
@Keep
public class WeatherSdkConfig {

    private String appName;

    public WeatherSdkConfig() {
    }

    public WeatherSdkConfig(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
