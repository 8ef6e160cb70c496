/*
 * Mutable holder for one weather screen's state: the daily forecast list, the chosen day, the
 * solar-term day items with a selected index, the page type, the last refresh time and a scroll
 * position. The setters store references exactly as given, with no copying or range checks. The
 * forty-day fragment is a public field that callers read and write directly.
 */
package weather;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;

import calendar.SolarTermItemModel;

import java.util.List;

public class WeatherState {

    /**
     * Starts at 1 until setPageType changes it.
     */
    private int pageType = 1;

    private NowWeather nowWeather;  //当前天气
    private List<Weather40DayBean> forecastList;  //逐天预报

    private Weather40DayBean currentDay;  //当前天

    private long lastUpdateTime = 0;  //上次刷新时间

    private List<SolarTermItemModel> dayItems;
    /**
     * Index into dayItems; it starts at 0 and is not checked against the list's size.
     */
    private int selectedIndex = 0;

    public FortyDaysForecastFragment fortyDaysFragment;

    private int scrollPosition = 0;  //滚动位置


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<SolarTermItemModel> getDayItems() {
        return dayItems;
    }

    public Weather40DayBean getCurrentDay() {
        return currentDay;
    }

    public int getPageType() {
        return pageType;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public List<Weather40DayBean> getForecastList() {
        return forecastList;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setDayItems(List<SolarTermItemModel> dayItems) {
        this.dayItems = dayItems;
    }

    public void setCurrentDay(Weather40DayBean currentDay) {
        this.currentDay = currentDay;
    }


    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getForecastList.
     */
    public void setForecastList(List<Weather40DayBean> forecastList) {
        this.forecastList = forecastList;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }
}
