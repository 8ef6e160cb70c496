package com.smart.system.weather.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import locationdata.LocationBean;

/**
 * The weather of one place as the weather service answers it: the current reading, today's range,
 * air quality, warnings, 24 hours and 15 days. The place asked for, the time the answer was made
 * and whether it came from the cache are kept with it but never sent.
 */
@Keep
public class WeatherBean implements Serializable {

    private AreaInfoBean areaInfo;
    private CurrentBean current;
    private TodayBean today;
    private AqiInfoBean aqiInfo;
    private List<AlarmBean> alarmList;
    private List<HourBean> hour24List;
    private List<DayBean> day15List;

    private transient LocationBean locationBean;
    private transient long createTime;
    private transient boolean fromCache;

    /**
     * Never null: a bean without area info answers an empty one.
     */
    public AreaInfoBean getAreaInfo() {
        if (areaInfo == null) {
            areaInfo = new AreaInfoBean();
        }
        return areaInfo;
    }

    public void setAreaInfo(AreaInfoBean areaInfo) {
        this.areaInfo = areaInfo;
    }

    @Nullable
    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    @Nullable
    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    @Nullable
    public AqiInfoBean getAqiInfo() {
        return aqiInfo;
    }

    public void setAqiInfo(AqiInfoBean aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    @Nullable
    public List<AlarmBean> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<AlarmBean> alarmList) {
        this.alarmList = alarmList;
    }

    @Nullable
    public List<HourBean> getHour24List() {
        return hour24List;
    }

    public void setHour24List(List<HourBean> hour24List) {
        this.hour24List = hour24List;
    }

    @Nullable
    public List<DayBean> getDay15List() {
        return day15List;
    }

    public void setDay15List(List<DayBean> day15List) {
        this.day15List = day15List;
    }

    /**
     * Never null: a bean made without a place answers an empty, unlocated one.
     */
    public LocationBean getLocationBean() {
        if (locationBean == null) {
            locationBean = new LocationBean();
        }
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    /** When the answer was made, in milliseconds. */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** True when the request failed and this is the last answer kept from before. */
    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        return "WeatherBean{" + getAreaInfo().getCity() + ", current=" + current + ", createTime=" + createTime
                + ", fromCache=" + fromCache + "}";
    }

    @Keep
    public static class AreaInfoBean implements Serializable {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }

    @Keep
    public static class CurrentBean implements Serializable {
        private String temperature;
        private String humidity;
        private String heatIndex;
        private String weather;
        private String weatherCode;
        private String windDirection;
        private String windPower;

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        /** Feels-like temperature. */
        public String getHeatIndex() {
            return heatIndex;
        }

        public void setHeatIndex(String heatIndex) {
            this.heatIndex = heatIndex;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        @Override
        public String toString() {
            return weather + " " + temperature;
        }
    }

    @Keep
    public static class TodayBean implements Serializable {
        private String dayTemperature;
        private String nightTemperature;
        private String dayWeather;
        private String nightWeather;
        private String dayWeatherCode;
        private String nightWeatherCode;

        public String getDayTemperature() {
            return dayTemperature;
        }

        public void setDayTemperature(String dayTemperature) {
            this.dayTemperature = dayTemperature;
        }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public void setNightTemperature(String nightTemperature) {
            this.nightTemperature = nightTemperature;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public void setNightWeather(String nightWeather) {
            this.nightWeather = nightWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

        public void setDayWeatherCode(String dayWeatherCode) {
            this.dayWeatherCode = dayWeatherCode;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public void setNightWeatherCode(String nightWeatherCode) {
            this.nightWeatherCode = nightWeatherCode;
        }
    }

    @Keep
    public static class AqiInfoBean implements Serializable {
        private String aqi;
        private String quality;
        private String jkDesc;
        private String csDesc;

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        /** Health advice. */
        public String getJkDesc() {
            return jkDesc;
        }

        public void setJkDesc(String jkDesc) {
            this.jkDesc = jkDesc;
        }

        /** Advice on going out. */
        public String getCsDesc() {
            return csDesc;
        }

        public void setCsDesc(String csDesc) {
            this.csDesc = csDesc;
        }
    }

    /** One weather warning in force. */
    @Keep
    public static class AlarmBean implements Serializable {
        private String signalType;
        private String signalLevel;
        private String issueContent;
        private String issueTime;

        public String getSignalType() {
            return signalType;
        }

        public void setSignalType(String signalType) {
            this.signalType = signalType;
        }

        public String getSignalLevel() {
            return signalLevel;
        }

        public void setSignalLevel(String signalLevel) {
            this.signalLevel = signalLevel;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }
    }

    /** One hour of the 24-hour forecast; time as the server sends it ("HH:mm" or "yyyyMMddHHmm..."). */
    @Keep
    public static class HourBean implements Serializable {
        private String time;
        private String temperature;
        private String weather;
        private String weatherCode;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }
    }

    /** One day of the 15-day forecast; date as yyyyMMdd. */
    @Keep
    public static class DayBean implements Serializable {
        private String date;
        private String dayWeather;
        private String nightWeather;
        private String dayWeatherCode;
        private String nightWeatherCode;
        private String dayTemperature;
        private String nightTemperature;
        private String windDirection;
        private String windPower;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public void setNightWeather(String nightWeather) {
            this.nightWeather = nightWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

        public void setDayWeatherCode(String dayWeatherCode) {
            this.dayWeatherCode = dayWeatherCode;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public void setNightWeatherCode(String nightWeatherCode) {
            this.nightWeatherCode = nightWeatherCode;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public void setDayTemperature(String dayTemperature) {
            this.dayTemperature = dayTemperature;
        }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public void setNightTemperature(String nightTemperature) {
            this.nightTemperature = nightTemperature;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }
    }
}
