package model;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

/**
 * The all-day index card of the today page: the day's forecast it is built from.
 */
public class AllDayIndexInfo {

    /** View type of the card in the today list. */
    public int type = 2;
    public Weather15DayBean day;

    public AllDayIndexInfo() {
    }

    public AllDayIndexInfo(Weather15DayBean day) {
        this.day = day;
    }

    public Weather15DayBean getDay() {
        return day;
    }
}
