package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One day of the 15-day forecast as the weather service sends it. The day temperature is the
 * day's high and the night temperature its low.
 */
@Keep
public class Weather15DayBean implements Serializable {
    @Expose
    private String date;// 日期 yyyyMMdd
    @Expose
    private String dayWeather;
    @Expose
    private String nightWeather;
    @Expose
    private String dayWeatherCode;
    @Expose
    private String nightWeatherCode;
    @Expose
    private String dayTemperature;// 白天(最高)温度
    @Expose
    private String nightTemperature;// 夜间(最低)温度
    @Expose
    private String dayWind;
    @Expose
    private String nightWind;
    @Expose
    private String windDirection;
    @Expose
    private String windPower;
    @Expose
    private String precipitation;
    @Expose
    private String rainProb;
    @Expose
    private String sunup;
    @Expose
    private String sunset;
    @Expose
    private String ultraviolet;// 紫外线强度

    public String getDate() {
        return date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public String getDayWeatherCode() {
        return dayWeatherCode;
    }

    public void setDayWeatherCode(String dayWeatherCode) {
        this.dayWeatherCode = dayWeatherCode;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public void setNightWeatherCode(String nightWeatherCode) {
        this.nightWeatherCode = nightWeatherCode;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public void setDayTemperature(String dayTemperature) {
        this.dayTemperature = dayTemperature;
    }

    public String getNightTemperature() {
        return nightTemperature;
    }

    public void setNightTemperature(String nightTemperature) {
        this.nightTemperature = nightTemperature;
    }

    public String getDayWind() {
        return dayWind;
    }

    public String getNightWind() {
        return nightWind;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getRainProb() {
        return rainProb;
    }

    public void setRainProb(String rainProb) {
        this.rainProb = rainProb;
    }

    public String getSunup() {
        return sunup;
    }

    public void setSunup(String sunup) {
        this.sunup = sunup;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    public void setUltraviolet(String ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    /** The day's weather code, the day half standing for the whole day. */
    public String getWeatherCode() {
        return dayWeatherCode;
    }

    /** The day's high, as a whole number string. */
    public String getTemperature() {
        return dayTemperature;
    }

    public String getHighTemperature() {
        return dayTemperature;
    }

    public String getLowTemperature() {
        return nightTemperature;
    }

    public String getTempHigh() {
        return dayTemperature;
    }

    public String getTempLow() {
        return nightTemperature;
    }

    public void setUltravioletTitle(String ultravioletTitle) {
        this.ultraviolet = ultravioletTitle;
    }

    /** A half of the day the service left without weather takes the other half's. */
    public void refreshIcon() {
        if (isEmpty(dayWeatherCode)) {
            dayWeatherCode = nightWeatherCode;
        }
        if (isEmpty(nightWeatherCode)) {
            nightWeatherCode = dayWeatherCode;
        }
        if (isEmpty(dayWeather)) {
            dayWeather = nightWeather;
        }
        if (isEmpty(nightWeather)) {
            nightWeather = dayWeather;
        }
    }

    /** The day temperature is the high and the night one the low: a reversed pair is swapped. */
    public void refreshTemperature() {
        try {
            if (!isEmpty(dayTemperature) && !isEmpty(nightTemperature)
                    && Double.parseDouble(dayTemperature) < Double.parseDouble(nightTemperature)) {
                String high = nightTemperature;
                nightTemperature = dayTemperature;
                dayTemperature = high;
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /** A half of the day without its own wind is given the day's direction and power. */
    public void refreshWind() {
        String wind = (windDirection == null ? "" : windDirection) + (windPower == null ? "" : windPower);
        if (isEmpty(dayWind) && !wind.isEmpty()) {
            dayWind = wind;
        }
        if (isEmpty(nightWind) && !wind.isEmpty()) {
            nightWind = wind;
        }
    }

    /** A day without a rain probability or precipitation has none. */
    public void refreshRain() {
        if (isEmpty(rainProb)) {
            rainProb = "0";
        }
        if (isEmpty(precipitation)) {
            precipitation = "0";
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    public String toString() {
        return "Weather15DayBean{date=" + date + ", day=" + dayWeather + " " + dayTemperature + ", night=" + nightWeather + " " + nightTemperature + "}";
    }
}
