package voiceitem;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.List;

import voicecard.ForecastSummary;

/**
 * The 15-day forecast card content of the broadcast fragment; the description is the summary's
 * subtitle.
 */
public class Forecast15Data extends ForecastSummary {

    public Forecast15Data(List<Weather15DayBean> days) {
        super(days);
    }

    public String getDescription() {
        return getSubtitle();
    }
}
