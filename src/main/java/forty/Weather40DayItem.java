package forty;

import com.smart.app.jijia.weather.bean.Weather40DayBean;

/**
 * One day of the 40-day forecast as the day view shows it: weather code (for the icon), text and
 * temperature for day and night. The 40-day data has one temperature per day, shown for both.
 */
public class Weather40DayItem {

    public String date;
    public String dayWeather;
    public String dayText;
    public String dayTemp;
    public String nightWeather;
    public String nightText;
    public String nightTemp;

    public Weather40DayItem() {
    }

    public Weather40DayItem(Weather40DayBean bean) {
        date = bean.getDate();
        dayWeather = bean.getDayWeatherCode() != null ? bean.getDayWeatherCode() : bean.getDayWeather();
        dayText = bean.getDayWeather();
        dayTemp = bean.getTemperature();
        nightWeather = bean.getNightWeatherCode() != null ? bean.getNightWeatherCode() : bean.getNightWeather();
        nightText = bean.getNightWeather();
        nightTemp = bean.getTemperature();
    }
}
