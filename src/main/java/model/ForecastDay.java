package model;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.List;

/**
 * Summary of a multi-day forecast for the voice page: highest and lowest temperature with the
 * day each falls on, and how many days bring rain or snow.
 */
public class ForecastDay {

    private int maxTemp;
    private int minTemp;
    private String maxTempDesc = "";
    private String minTempDesc = "";
    private int rainSnowDays;

    public ForecastDay() {
    }

    public ForecastDay(List<Weather15DayBean> days) {
        boolean first = true;
        boolean firstLow = true;
        if (days == null) {
            return;
        }
        for (Weather15DayBean day : days) {
            Integer high = parse(day.getDayTemperature());
            Integer low = parse(day.getNightTemperature());
            if (high != null && (first || high > maxTemp)) {
                maxTemp = high;
                maxTempDesc = describe(day.getDate());
            }
            if (low != null && (firstLow || low < minTemp)) {
                firstLow = false;
                minTemp = low;
                minTempDesc = describe(day.getDate());
            }
            if (high != null) {
                first = false;
            }
            if (isRainOrSnow(day.getDayWeather()) || isRainOrSnow(day.getNightWeather())) {
                rainSnowDays++;
            }
        }
    }

    private static Integer parse(String temperature) {
        if (TextUtils.isEmpty(temperature)) {
            return null;
        }
        try {
            return (int) Math.round(Double.parseDouble(temperature.replace("°", "").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isRainOrSnow(String weather) {
        return weather != null && (weather.contains("雨") || weather.contains("雪"));
    }

    private static String describe(String date) {
        return TextUtils.isEmpty(date) ? "" : "出现在" + date;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public String getMaxTempDesc() {
        return maxTempDesc;
    }

    public String getMinTempDesc() {
        return minTempDesc;
    }

    public int getRainSnowDays() {
        return rainSnowDays;
    }
}
