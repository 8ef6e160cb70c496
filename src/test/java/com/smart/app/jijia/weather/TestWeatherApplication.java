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
        super.onCreate();
    }
}
