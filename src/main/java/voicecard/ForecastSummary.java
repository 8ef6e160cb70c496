package voicecard;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.ArrayList;
import java.util.List;

import model.ForecastDay;

/**
 * The 15-day forecast told in two lines: the title gives the span and the range of temperatures,
 * the subtitle the days with rain or snow. As a ForecastDay it also carries the highest and lowest
 * temperatures and the rainy days the 15-day card shows.
 */
public class ForecastSummary extends ForecastDay {
    private final List<Weather15DayBean> days;

    public ForecastSummary(List<Weather15DayBean> days) {
        super(days);
        this.days = days == null ? new ArrayList<>() : new ArrayList<>(days);
    }

    /** For example 未来15天气温12到28度. */
    public String getTitle() {
        Integer low = null;
        Integer high = null;
        for (Weather15DayBean day : days) {
            Integer l = parse(day.getNightTemperature());
            Integer h = parse(day.getDayTemperature());
            if (l != null && (low == null || l < low)) {
                low = l;
            }
            if (h != null && (high == null || h > high)) {
                high = h;
            }
        }
        String title = "未来" + days.size() + "天";
        if (low != null && high != null) {
            title += "气温" + low + "到" + high + "度";
        }
        return title;
    }

    /** The dates with rain or snow, or that none are expected. */
    public String getSubtitle() {
        List<String> wet = new ArrayList<>();
        for (Weather15DayBean day : days) {
            String weather = (day.getDayWeather() == null ? "" : day.getDayWeather())
                    + (day.getNightWeather() == null ? "" : day.getNightWeather());
            if (weather.contains("雨") || weather.contains("雪")) {
                wet.add(day.getDate());
            }
        }
        if (wet.isEmpty()) {
            return "预计没有雨雪天气。";
        }
        return TextUtils.join("、", wet) + "有雨雪，出行请注意。";
    }

    private static Integer parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.replace("°", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
