package aqi;

import com.smart.app.jijia.weather.bean.NowWeather;

/**
 * The air quality of a region as the air quality page receives it: the region's id and its AQI
 * info, null when none was found.
 */
public class AirQualityResult {
    private final String regionId;
    private final NowWeather.AQIInfo aqiInfo;

    public AirQualityResult(String regionId, NowWeather.AQIInfo aqiInfo) {
        this.regionId = regionId;
        this.aqiInfo = aqiInfo;
    }
}
