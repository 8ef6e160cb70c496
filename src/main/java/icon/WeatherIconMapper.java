package icon;

import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Maps weather codes (the two-digit phenomenon codes "00" 晴 .. "53" 霾) or condition texts to
 * icons and backgrounds, and AQI values to their level colour and icon.
 */
public final class WeatherIconMapper {

    private static final int SUNNY = 0;
    private static final int CLOUDY = 1;
    private static final int OVERCAST = 2;
    private static final int RAIN = 3;
    private static final int HAIL = 4;
    private static final int SNOW = 5;
    private static final int FOG = 6;
    private static final int DUST = 7;

    private WeatherIconMapper() {
    }

    /** Condition group of a code or a condition text; unknown values count as sunny. */
    static int category(String weather) {
        if (weather == null) {
            return SUNNY;
        }
        String value = weather.trim();
        if (value.isEmpty()) {
            return SUNNY;
        }
        if (value.matches("\\d+")) {
            return categoryOfCode(Integer.parseInt(value));
        }
        if (value.contains("冰雹")) {
            return HAIL;
        }
        if (value.contains("雪")) {
            return SNOW;
        }
        if (value.contains("雨")) {
            return RAIN;
        }
        if (value.contains("沙") || value.contains("尘")) {
            return DUST;
        }
        if (value.contains("雾") || value.contains("霾")) {
            return FOG;
        }
        if (value.contains("阴")) {
            return OVERCAST;
        }
        if (value.contains("云")) {
            return CLOUDY;
        }
        return SUNNY;
    }

    static int categoryOfCode(int code) {
        switch (code) {
            case 0:
                return SUNNY;
            case 1:
                return CLOUDY;
            case 2:
                return OVERCAST;
            case 5:
                return HAIL;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return SNOW;
            case 18:
            case 32:
            case 49:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return FOG;
            case 20:
            case 29:
            case 30:
            case 31:
                return DUST;
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 301:
                return RAIN;
            case 302:
                return SNOW;
            default:
                return SUNNY;
        }
    }

    private static int icon(int category) {
        switch (category) {
            case CLOUDY:
                return R.drawable.i_01_d;
            case OVERCAST:
                return R.drawable.i_02_d;
            case RAIN:
                return R.drawable.i_08_d;
            case HAIL:
                return R.drawable.i_05_d;
            case SNOW:
                return R.drawable.i_15_d;
            case FOG:
                return R.drawable.i_18_d;
            case DUST:
                return R.drawable.i_20_d;
            case SUNNY:
            default:
                return R.drawable.i_00_d;
        }
    }

    // ---- icons ----

    public static int getWeatherIcon(String weatherCode) {
        return icon(category(weatherCode));
    }

    public static int getIconRes(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    public static int getIconResId(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    public static int getIconResource(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    public static int getDayIcon(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    public static int getDayIconRes(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    /** Night icons use the same art as the day icons; only the background differs by night. */
    public static int getNightIcon(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    public static int getNightIconRes(String weatherCode) {
        return getWeatherIcon(weatherCode);
    }

    // ---- backgrounds ----

    private static int background(int category) {
        switch (category) {
            case CLOUDY:
                return R.drawable.d_weather_bg_cloudy;
            case OVERCAST:
                return R.drawable.d_weather_bg_overcast;
            case RAIN:
            case HAIL:
                return R.drawable.d_weather_bg_rain;
            case SNOW:
                return R.drawable.d_weather_bg_snow;
            case FOG:
                return R.drawable.d_weather_bg_fog;
            case DUST:
                return R.drawable.d_weather_bg_dust;
            case SUNNY:
            default:
                return R.drawable.d_weather_bg_sunny;
        }
    }

    public static int getDayBackground(String weather) {
        return background(category(weather));
    }

    /** At night clear and cloudy skies share the night background; other conditions keep theirs. */
    public static int getNightBackground(String weather) {
        int category = category(weather);
        if (category == SUNNY || category == CLOUDY) {
            return R.drawable.d_weather_bg_night;
        }
        return background(category);
    }

    public static int getBackground(String weather) {
        return getDayBackground(weather);
    }

    public static int getBackgroundRes(String weather) {
        return getDayBackground(weather);
    }

    public static int getBackgroundResId(String weather) {
        return getDayBackground(weather);
    }

    public static int getWeatherBackground(String weather) {
        return getDayBackground(weather);
    }

    // ---- AQI ----

    /** AQI level 1..6 by the national breakpoints 50/100/150/200/300. */
    public static int aqiLevel(int aqi) {
        if (aqi <= 50) {
            return 1;
        } else if (aqi <= 100) {
            return 2;
        } else if (aqi <= 150) {
            return 3;
        } else if (aqi <= 200) {
            return 4;
        } else if (aqi <= 300) {
            return 5;
        }
        return 6;
    }

    private static int parseAqi(String aqi) {
        try {
            return (int) Double.parseDouble(aqi.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getAqiColor(int aqi) {
        switch (aqiLevel(aqi)) {
            case 1:
                return R.color.aqi_level_1;
            case 2:
                return R.color.d_aqi_level_2;
            case 3:
                return R.color.d_aqi_level_3;
            case 4:
                return R.color.d_aqi_level_4;
            case 5:
                return R.color.d_aqi_level_5;
            default:
                return R.color.d_aqi_level_6;
        }
    }

    public static int getAqiColor(String aqi) {
        return getAqiColor(parseAqi(aqi));
    }

    public static int getAqiColorRes(String aqi) {
        return getAqiColor(aqi);
    }

    public static int getAqiIcon(int aqi) {
        switch (aqiLevel(aqi)) {
            case 1:
                return R.drawable.air_bg_level1;
            case 2:
                return R.drawable.air_bg_level2;
            case 3:
                return R.drawable.air_bg_level3;
            case 4:
                return R.drawable.air_bg_level4;
            case 5:
                return R.drawable.air_bg_level5;
            default:
                return R.drawable.air_bg_level6;
        }
    }

    public static int getAqiIcon(String aqi) {
        return getAqiIcon(parseAqi(aqi));
    }

    public static int getAqiIconRes(String aqi) {
        return getAqiIcon(aqi);
    }
}
