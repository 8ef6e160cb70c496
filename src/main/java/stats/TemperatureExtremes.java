package stats;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.List;

/**
 * Finds the highest day temperature and the lowest night temperature of a forecast, with the date
 * each falls on. The texts are empty when the list holds no readable temperature.
 */
public class TemperatureExtremes {

    private String maxTemperatureText = "";
    private String maxTemperatureDate = "";
    private String minTemperatureText = "";
    private String minTemperatureDate = "";

    public TemperatureExtremes(List<Weather15DayBean> days) {
        if (days == null) {
            return;
        }
        Integer max = null;
        Integer min = null;
        for (Weather15DayBean day : days) {
            if (day == null) {
                continue;
            }
            Integer high = parse(String.valueOf(day.getDayTemperature()));
            Integer low = parse(String.valueOf(day.getNightTemperature()));
            if (high != null && (max == null || high > max)) {
                max = high;
                maxTemperatureDate = String.valueOf(day.getDate());
            }
            if (low != null && (min == null || low < min)) {
                min = low;
                minTemperatureDate = String.valueOf(day.getDate());
            }
        }
        if (max != null) {
            maxTemperatureText = "最高" + max + "°";
        }
        if (min != null) {
            minTemperatureText = "最低" + min + "°";
        }
    }

    private static Integer parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Math.round(Float.parseFloat(text.replace("°", "").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getMaxTemperatureText() {
        return maxTemperatureText;
    }

    public String getMaxTemperatureDate() {
        return maxTemperatureDate;
    }

    public String getMinTemperatureText() {
        return minTemperatureText;
    }

    public String getMinTemperatureDate() {
        return minTemperatureDate;
    }
}
