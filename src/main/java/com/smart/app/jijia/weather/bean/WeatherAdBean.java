package com.smart.app.jijia.weather.bean;

/**
 * One entry of the city weather ads the server lists (/api/weather/forecast/city_weather.do).
 * The app keeps the list on the region (AddedRegion.setWeatherAds) and reads no field of it.
 */
public class WeatherAdBean {
}
