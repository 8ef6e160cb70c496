package com.smart.app.jijia.weather.utils;

/**
 * Tells rain and snow apart from a weather description such as "小雨" or "雨夹雪"; sleet counts
 * as both.
 */
public class RainSnowUtil {

    public static boolean isRain(String weather) {
        return weather != null && weather.contains("雨");
    }

    public static boolean isSnow(String weather) {
        return weather != null && weather.contains("雪");
    }
}
