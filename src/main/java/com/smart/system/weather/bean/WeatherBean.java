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

    @Nullable
    public CurrentBean getCurrent() {
        return current;
    }

    @Nullable
    public TodayBean getToday() {
        return today;
    }

    @Nullable
    public AqiInfoBean getAqiInfo() {
        return aqiInfo;
    }

    @Nullable
    public List<AlarmBean> getAlarmList() {
        return alarmList;
    }

    @Nullable
    public List<HourBean> getHour24List() {
        return hour24List;
    }

    @Nullable
    public List<DayBean> getDay15List() {
        return day15List;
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

        public String getCity() {
            return city;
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

        public String getHumidity() {
            return humidity;
        }

        /** Feels-like temperature. */
        public String getHeatIndex() {
            return heatIndex;
        }

        public String getWeather() {
            return weather;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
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

        public String getNightTemperature() {
            return nightTemperature;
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

        public String getQuality() {
            return quality;
        }

        /** Health advice. */
        public String getJkDesc() {
            return jkDesc;
        }

        /** Advice on going out. */
        public String getCsDesc() {
            return csDesc;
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

        public String getSignalLevel() {
            return signalLevel;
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

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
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

        public String getDayWeather() {
            return dayWeather;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }
    }
}
