/*
 * Holds one day's forecast as strings copied from a Weather15DayBean, and answers rain-or-snow
 * questions for the day and night halves. The wet-and-valid checks need a rain or snow character
 * in that half's weather text, a non-empty precipitation string, and a date that DateUtil does not
 * treat as past. Each check returns false instead of throwing when a field is null or a helper
 * throws.
 */
package app.weather.model;

import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.DateUtil;

public class WeatherDayInfo {
    public int type = 1;
    public String date;
    public String dayWeather;
    public String nightWeather;
    public String dayTemperature;
    public String nightTemperature;
    public String dayWind;
    public String nightWind;
    public String precipitation;

    public WeatherDayInfo() {
    }

    public String getPrecipitation() {
        // Only the exact string "0%" is changed; any other value, null included, is returned as
        // stored.
        if ("0%".equals(precipitation)) {
            return "5%";
        }
        return precipitation;
    }

    public WeatherDayInfo(Weather15DayBean weather15DayBean) {
        this.dayWeather = weather15DayBean.getDayWeather();
        this.nightWeather = weather15DayBean.getNightWeather();
        this.dayTemperature = weather15DayBean.getDayTemperature();
        this.nightTemperature = weather15DayBean.getNightTemperature();
        this.dayWind = weather15DayBean.getDayWind();
        this.nightWind = weather15DayBean.getNightWind();
        this.precipitation = weather15DayBean.getPrecipitation();
        this.date = weather15DayBean.getDate();
        DebugLogUtil.debug("tester000999", "currentDate：" + date);
    }

    /**
     * 白天是否下雨下雪
     */
    public boolean isDayRainOrSnow() {
        try {
            // A null dayWeather throws NullPointerException here, which the catch turns into
            // false.
            if (dayWeather.contains("雨") || dayWeather.contains("雪")) {
                return true;
            }
        } catch (Exception exception) {
            return false;
        }
        return false;
    }

    /**
     * 晚上是否下雨下雪
     */
    public boolean isNightRainOrSnow() {
        try {
            if (nightWeather.contains("雨") || nightWeather.contains("雪")) {
                return true;
            }
        } catch (Exception exception) {
            return false;
        }
        return false;
    }

    public boolean isPrecipitationEmpty() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so both count as empty.
            return TextUtils.isEmpty(precipitation);
        } catch (Exception exception) {
            return false;
        }
    }

    public boolean isDayWetAndValid() {
        try {
            if (isDayRainOrSnow() && !isPrecipitationEmpty()) {
                // The day and night checks share one precipitation value and one date. A date
                // DateUtil cannot handle ends in the catch and gives false.
                return !DateUtil.isPastDate(date);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public boolean isNightWetAndValid() {
        try {
            if (isNightRainOrSnow() && !isPrecipitationEmpty()) {
                return !DateUtil.isPastDate(date);
            }
        } catch (Exception exception) {
            return false;
        }
        return false;
    }
}
