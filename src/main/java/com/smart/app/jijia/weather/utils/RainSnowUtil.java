package com.smart.app.jijia.weather.utils;

/**
 * Tells rain and snow apart from a weather description such as "小雨" or "雨夹雪", or from its
 * weather code ("07", "06"); sleet counts as both.
 */
public class RainSnowUtil {

    /** The codes whose descriptions name rain, and those that name snow. */
    private static final String RAIN_CODES = ",03,04,05,06,07,08,09,10,11,12,19,21,22,23,24,25,301,";
    private static final String SNOW_CODES = ",06,13,14,15,16,17,26,27,28,302,";

    public static boolean isRain(String weather) {
        return weather != null && (weather.contains("雨") || RAIN_CODES.contains("," + weather + ","));
    }

    public static boolean isSnow(String weather) {
        return weather != null && (weather.contains("雪") || SNOW_CODES.contains("," + weather + ","));
    }
}
