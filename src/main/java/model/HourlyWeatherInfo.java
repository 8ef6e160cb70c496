package model;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The 24-hour card of the today page: the hourly list and the day it belongs to.
 */
public class HourlyWeatherInfo {

    /** View type of the card in the today list. */
    public int type = 4;
    /** Where the card was built, e.g. "nowWeather". */
    public String tag;
    public List<NowWeather.Hour24List> hours = new ArrayList<>();
    public Weather15DayBean day;

    public HourlyWeatherInfo() {
    }

    public HourlyWeatherInfo(List<NowWeather.Hour24List> hours, Weather15DayBean day) {
        if (hours != null) {
            this.hours = hours;
        }
        this.day = day;
    }

    public List<NowWeather.Hour24List> getHours() {
        return hours;
    }
}
