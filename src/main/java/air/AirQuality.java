package air;

import com.smart.app.jijia.weather.bean.NowWeather;

/**
 * Air quality shown on the air cards and pages: the AQI value and its description, with the full
 * AQI record they were taken from.
 */
public class AirQuality {

    /** View type of the card in the today list. */
    public int type = 3;
    public NowWeather.AQIInfo aqiInfo;
    private String aqi;
    private String desc;

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public NowWeather.AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    /** The quality word (优, 良, ...) of the record, or null without one. */
    public String getQuality() {
        return aqiInfo != null ? aqiInfo.getQuality() : null;
    }
}
