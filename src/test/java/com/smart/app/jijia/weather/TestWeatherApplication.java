package com.smart.app.jijia.weather;

import server.WeatherServiceStandIn;

/**
 * Robolectric uses this in place of WeatherApplication in every test: it starts the weather
 * service stand-in and points the app's setting at it before the app starts.
 */
public class TestWeatherApplication extends WeatherApplication {

    @Override
    public void onCreate() {
        System.setProperty("weather.server.url", WeatherServiceStandIn.start());
        // Android creates the manifest's content providers (androidx.startup's, which starts
        // WorkManager) before the application; Robolectric only on first use.
        getContentResolver().acquireContentProviderClient(getPackageName() + ".androidx-startup").close();
        super.onCreate();
    }
}
