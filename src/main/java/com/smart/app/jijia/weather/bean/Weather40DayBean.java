package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One day of the 40-day trend forecast: the date (yyyyMMdd), the day and night weather with their
 * codes, the temperature, and the sun's rise and set (HH:mm).
 */
@Keep
public class Weather40DayBean implements Serializable {
    @Expose
    private String date;
    @Expose
    private String dayWeather;
    @Expose
    private String nightWeather;
    @Expose
    private String dayWeatherCode;
    @Expose
    private String nightWeatherCode;
    @Expose
    private String temperature;
    @Expose
    private String sunrise;
    @Expose
    private String sunset;

    public String getDate() {
        return date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getDayWeatherCode() {
        return dayWeatherCode;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    @Override
    public String toString() {
        return "Weather40DayBean{date=" + date + ", " + dayWeather + "/" + nightWeather + " " + temperature + "}";
    }
}
