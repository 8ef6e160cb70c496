package com.smart.app.jijia.weather.bean;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.DebugLogUtil;

import config.AppConfigHelper;
import ad.AdFrequencyManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Models current weather data and its nested groups.
@Keep
public class NowWeather implements Serializable {
    @Expose
    private Current current;// 当前天气实况
    @Expose
    @SerializedName("aqiInfo")
    private AQIInfo aqiInfo;
    @Expose
    @SerializedName("health")
    private Health health;
    @Expose
    private AreaInfo areaInfo;
    @Expose
    private List<AlarmList> alarmList;
    @Expose
    @SerializedName("compare")
    private Compare compare;
    @Expose
    @SerializedName("lifeIndex")
    private LifeCondition lifeIndex;
    @Expose
    @SerializedName("today")
    private TodayWeather today;
    @Expose
    @SerializedName("tomorrow")
    private TomorrowWeather tomorrow;
    @Expose
    private List<Hour24List> hour24List = new ArrayList<>();
    @Expose
    private List<Weather15DayBean> day15List = new ArrayList<>();

    public List<AlarmList> getAlarmList() {
        return alarmList;
    }

    public AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public Compare getCompare() {
        return compare;
    }

    public Current getCurrent() {
        return current;
    }

    public List<Weather15DayBean> getDay15List() {
        return day15List;
    }

    public Health getHealth() {
        return health;
    }

    public List<Hour24List> getHour24List() {
        return hour24List;
    }

    public LifeCondition getLifeIndex() {
        return lifeIndex;
    }

    public TodayWeather getToday() {
        return today;
    }

    public TomorrowWeather getTomorrow() {
        return tomorrow;
    }

    public void setAlarmList(List<AlarmList> alarmList) {
        this.alarmList = alarmList;
    }

    public void setAqiInfo(AQIInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setCompare(Compare compare) {
        this.compare = compare;
    }

    public void setCurrent(Current current) {
        this.current = current;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public void setHour24List(List<Hour24List> hour24List) {
        this.hour24List = hour24List;
    }

    public void setLifeIndex(LifeCondition lifeIndex) {
        this.lifeIndex = lifeIndex;
    }

    public void setToday(TodayWeather today) {
        this.today = today;
    }

    public void setTomorrow(TomorrowWeather tomorrow) {
        this.tomorrow = tomorrow;
    }

    @Override
    public String toString() {
        return "NowWeather{" + "current=" + current + ", aqiInfo=" + aqiInfo + ", today=" + today + ", health=" + health + ", tomorrow=" + tomorrow + ", alarmList=" + alarmList + ", lifeIndex=" + lifeIndex + ", hour24List=" + hour24List + ", day15List=" + day15List + ", areaInfo=" + areaInfo + '}';
    }

    @Keep
    public static class TodayWeather implements Serializable {
        @Expose
        private String dayTemperature = "";
        @Expose
        private String dayWeather = "";
        @Expose
        private String dayWeatherCode = "";
        @Expose
        private String nightTemperature = "";
        @Expose
        private String nightWeather = "";
        @Expose
        private String nightWeatherCode = "";
        @Expose
        private String sunup = "";// 今日日出
        @Expose
        private String sunset = "";// 今日日落
        /**
         * The default is "-", not empty, so isRainProbEmpty is false until a value is set.
         * TomorrowWeather defaults to "" instead.
         */
        @Expose
        private String rainProb = "-"; // 降水概率
	    @Expose
	    private String airPress = "-";// 气压
	    @Expose
	    private String dayWindDirection = "";
	    @Expose
	    private String dayWindPower = "";

        /**
         * A literal "0%" is shown as "5%". Every other value, including "" and "-", is returned
         * unchanged.
         */
        public String getRainProb() {
	        if("0%".equals(rainProb)){
		        return "5%";
	        }

            return rainProb;
        }

        /**
         * True when either half of the day names rain (雨) or snow (雪), so sleet or snow showers
         * also count. A null description throws inside the try and yields false.
         */
        public boolean isWeatherRain() {
            try {
                return dayWeather.contains("雨") || dayWeather.contains("雪") || nightWeather.contains("雨") ||
		                       nightWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Needs a rain or snow description in either half and a non-empty rainProb. With the "-"
         * default, only the description decides.
         */
        public boolean showRainProb() {
            try {
                // 判断当前天气有雨并且有降水概率，有降水概率就可展示
                return isWeatherRain() && !isRainProbEmpty();
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Same test as showRainProb, but looks only at the daytime description.
         */
        public boolean showDayRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                return dayWeather.contains("雨") || dayWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Same test as showRainProb, but looks only at the night description.
         */
        public boolean showNightRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                return nightWeather.contains("雨") || nightWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        public String getAirPress() {
            return airPress;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

	    public String getDayWindDirection(){
	    	return dayWindDirection;
	    }

	    public String getDayWindPower(){
	    	return dayWindPower;
	    }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public String getSunset() {
            return sunset;
        }

        public String getSunup() {
            return sunup;
        }

        /**
         * Both null and "" count as empty. Placeholders such as "-" do not.
         */
        public boolean isRainProbEmpty() {
            try {
                return TextUtils.isEmpty(rainProb);
            } catch (Exception e) {
            }
            return false;
        }

        public void setAirPress(String airPress) {
            this.airPress = airPress;
        }

        public void setDayTemperature(String dayTemperature) {
            this.dayTemperature = dayTemperature;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public void setDayWeatherCode(String dayWeatherCode) {
            this.dayWeatherCode = dayWeatherCode;
        }

	    public void setDayWindDirection(String windDirection){
		    dayWindDirection = windDirection;
	    }

	    public void setDayWindPower(String windPower){
			dayWindPower = windPower;
	    }

        public void setNightTemperature(String nightTemperature) {
            this.nightTemperature = nightTemperature;
        }

        public void setNightWeather(String nightWeather) {
            this.nightWeather = nightWeather;
        }

        public void setNightWeatherCode(String nightWeatherCode) {
            this.nightWeatherCode = nightWeatherCode;
        }

        public void setRainProb(String rainProb) {
            this.rainProb = rainProb;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setSunup(String sunup) {
            this.sunup = sunup;
        }

        @Override
        public String toString() {
            return "TodayWeather{" + "dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + ", sunup='" + sunup + '\'' + ", sunset='" + sunset + '\'' + ", rainProb='" + rainProb + '\'' + ", airPress='" + airPress + '\'' + ", windPower='" + dayWindPower + '\'' + ", windDirection='" + dayWindDirection + '\'' + '}';
        }
    }

    @Keep
    public static class TomorrowWeather implements Serializable {
        @Expose
        private String dayTemperature = "";
        @Expose
        private String dayWeather = "";
        @Expose
        private String dayWeatherCode = "";
        @Expose
        private String nightTemperature = "";
        @Expose
        private String nightWeather = "";
        @Expose
        private String nightWeatherCode = "";
        @Expose
        private String sunup = "";// 日出
        @Expose
        private String sunset = "";// 日落
        @Expose
        private String rainProb = ""; // 降水概率
	    @Expose
	    private String dayWindDirection = "";
	    @Expose
	    private String dayWindPower = "";

        /**
         * A literal "0%" is shown as "5%". Every other value, including "", is returned unchanged.
         */
        public String getRainProb() {
	        if("0%".equals(rainProb)){
		        return "5%";
	        }

            return rainProb;
        }

        /**
         * A null description is caught and treated as no rain.
         */
        public boolean isWeatherRain() {
            try {
                return dayWeather.contains("雨") || dayWeather.contains("雪") || nightWeather.contains("雨") ||
		                       nightWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Needs a rain or snow description and a non-empty rainProb.
         */
        public boolean showRainProb() {
            try {
                // 判断明日天气有雨并且有降水概率，有降水概率就可展示
                return isWeatherRain() && !isRainProbEmpty();
            } catch (Exception e) {
            }
            return false;
        }

        public boolean showDayRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                return dayWeather.contains("雨") || dayWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        public boolean showNightRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                return nightWeather.contains("雨") || nightWeather.contains("雪");
            } catch (Exception e) {
            }
            return false;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

	    public String getDayWindDirection(){
	    	return dayWindDirection;
	    }

	    public String getDayWindPower(){
	    	return dayWindPower;
	    }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public String getSunset() {
            return sunset;
        }

        public String getSunup() {
            return sunup;
        }

        /**
         * Both null and "" count as empty.
         */
        public boolean isRainProbEmpty() {
            try {
                return TextUtils.isEmpty(rainProb);
            } catch (Exception e) {
            }
            return false;
        }

        public void setDayTemperature(String dayTemperature) {
            this.dayTemperature = dayTemperature;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public void setDayWeatherCode(String dayWeatherCode) {
            this.dayWeatherCode = dayWeatherCode;
        }

	    public void setDayWindDirection(String windDirection){
		    dayWindDirection = windDirection;
	    }

	    public void setDayWindPower(String windPower){
			dayWindPower = windPower;
	    }

        public void setNightTemperature(String nightTemperature) {
            this.nightTemperature = nightTemperature;
        }

        public void setNightWeather(String nightWeather) {
            this.nightWeather = nightWeather;
        }

        public void setNightWeatherCode(String nightWeatherCode) {
            this.nightWeatherCode = nightWeatherCode;
        }

        public void setRainProb(String rainProb) {
            this.rainProb = rainProb;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setSunup(String sunup) {
            this.sunup = sunup;
        }

        @Override
        public String toString() {
            return "TomorrowWeather{" + "dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + ", sunup='" + sunup + '\'' + ", sunset='" + sunset + '\'' + ", rainProb='" + rainProb + '\'' + ", windPower='" + dayWindPower + '\'' + ", windDirection='" + dayWindDirection + '\'' + '}';
        }
    }

    @Keep
    public static class Health implements Serializable {
        @Expose
        private List<Tip> tips = new ArrayList<>();
        @Expose
        private List<Categorie> categories = new ArrayList<>();

	    /**
	     * Builds a new list on each call, dropping type 7 and any entry whose levelPart is 0 or
	     * less. Changes to the result never reach the stored list. A null entry throws
	     * NullPointerException.
	     */
	    public List<Categorie> getCategories() {
		    List<Categorie> categories = new ArrayList<>();
			for(Categorie category : this.categories){
				if(category.getType() != 7 && category.getLevelPart() > 0){
					categories.add(category);
				}
			}

		    return categories;
	    }

	    /**
	     * Searches only the filtered list, so type 7 or a levelPart of 0 or less always gives
	     * null. With duplicate types, the first match wins.
	     */
	    public Categorie getCategorie(int type) {
            for (Categorie categorie : getCategories()) {
                if (categorie.getType() == type) {
                    return categorie;
                }
            }
            return null;
        }


	    /**
	     * In the restricted branch this returns a new list without type-0 tips. Otherwise it
	     * returns the stored list itself, so caller edits change this object. Every call also logs
	     * each tip's type.
	     */
	    public List<Tip> getTips(){
		    if(AppConfigHelper.isPaymentRequired() || AdFrequencyManager.getInstance().isRestricted()){
			    // Leave out tips of type 0
			    List<Tip> result = new ArrayList<>();
			    for(Tip tip: tips){
				    DebugLogUtil.debug("debugtag000000", "tip:" + tip.getType());
				    if(tip.getType() != 0){
					    DebugLogUtil.debug("debugtag000000", "tip:" + tip.toString());
					    result.add(tip);
				    }
			    }

			    return result;
		    }
		    else{
			    // This branch only logs the type-0 tips. It filters nothing.
			    for(Tip tip: tips){
				    DebugLogUtil.debug("debugtag000000", "tip:" + tip.getType());
				    if(tip.getType() == 0){
					    DebugLogUtil.debug("debugtag000000", "tip:" + tip.toString());
				    }
			    }
		    }

		    return tips;
	    }

        @Override
        public String toString() {
            return new StringBuffer("Health{")
                           .append("Tips=").append(tips)
                           .append(", Categories=").append(categories)
                           .append('}')
                           .toString();
        }

	    public void setCategories(List<Categorie> categories) {
	    }

        /**
         * Maps a disease name to a category type: respiratory 2, joint 3, cold 4, allergy 5,
         * heatstroke 6. Any other text maps to 1. None of these is 7, the type that getCategories
         * drops. A null argument throws NullPointerException, because a switch on a String
         * dereferences it.
         */
        public static int getType(String txt) {
            switch (txt) {
                case "呼吸道疾病":
                    return 2;
                case "中暑":
                    return 6;
                case "感冒":
                    return 4;
                case "过敏":
                    return 5;
                case "关节疾病":
                    return 3;
                default:
                    return 1;
            }
        }


	    public void setTips(List<Tip> tips) {
		    this.tips = tips;
	    }

    }

    @Keep
    public static class Compare implements Serializable {
        /**
         * Either side may be absent in the response, so callers must null-check both.
         */
        @Expose
        @SerializedName("lastYear")
        private DayWeatherData lastYear;
        @Expose
        @SerializedName("thisYear")
        private DayWeatherData thisYear;

        public DayWeatherData getLastYear() {
            return lastYear;
        }

        public DayWeatherData getThisYear() {
            return thisYear;
        }

        public void setLastYear(DayWeatherData lastYear) {
            this.lastYear = lastYear;
        }

        public void setThisYear(DayWeatherData thisYear) {
            this.thisYear = thisYear;
        }

        @Override
        public String toString() {
            return "Compare{" + "lastYear=" + lastYear + ", thisYear=" + thisYear + '}';
        }
    }

    @Keep
    public static class Current implements Serializable {
        @Expose
        private String temperature = ""; // 当前气温
        @Expose
        private String humidity = ""; // 相对湿度
        @Expose
        private String heatIndex = ""; // 体感温度
        @Expose
        private String weather = ""; // 天气现象
        @Expose
        private String windDirection = ""; // 风向
        @Expose
        private String vis = ""; // 能见度
        @Expose
        private String weatherCode = ""; // 天气代码
        @Expose
        private String windPower = ""; // 风力等级
        private AQIInfo aqiInfo;

        public AQIInfo getAqiInfo() {
            return aqiInfo;
        }

        public String getHeatIndex() {
            return heatIndex;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getVis() {
            return vis;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setAqiInfo(AQIInfo aqiInfo) {
            this.aqiInfo = aqiInfo;
        }

        public void setHeatIndex(String heatIndex) {
            this.heatIndex = heatIndex;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setVis(String vis) {
            this.vis = vis;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        @Override
        public String toString() {
            return "Current{" + "temperature='" + temperature + '\'' + ", humidity='" + humidity + '\'' + ", heatIndex='" + heatIndex + '\'' + ", weather='" + weather + '\'' + ", windDirection='" + windDirection + '\'' + ", weatherCode='" + weatherCode + '\'' + ", windPower='" + windPower + '\'' + ", aqiInfo=" + aqiInfo + '}';
        }
    }

    @Keep
    public static class AQIInfo implements Serializable {
        @Expose
        private String aqi = "";// 空气质量指数
        @Expose
        private String quality = "";// 空气质量等级
        @Expose
        private String pm2p5 = "";// PM2.5
        @Expose
        private String pm10 = "";// PM10
        @Expose
        private String so2 = "";// SO2
        @Expose
        private String no2 = "";// NO2
        @Expose
        private String co = "";// CO
        @Expose
        private String o3 = "";// O3
        @Expose
        private String desc = "";// 描述
        @Expose
        private String jkDesc = "";// 健康影响提示
        @Expose
        private String csDesc = "";// 出行建议
        @Expose
        private String kcDesc = "";// 开窗建议

        public String getAqi() {
            return aqi;
        }

        public String getCo() {
            return co;
        }

        public String getCsDesc() {
            return csDesc;
        }

        public String getDesc() {
            return desc;
        }

        public String getJkDesc() {
            return jkDesc;
        }

        public String getKcDesc() {
            return kcDesc;
        }

        public String getNo2() {
            return no2;
        }

        public String getO3() {
            return o3;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public String getQuality() {
            return quality;
        }

        public String getSo2() {
            return so2;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public void setCsDesc(String csDesc) {
            this.csDesc = csDesc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setJkDesc(String jkDesc) {
            this.jkDesc = jkDesc;
        }

        public void setKcDesc(String kcDesc) {
            this.kcDesc = kcDesc;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm2p5(String pm2p5) {
            this.pm2p5 = pm2p5;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        @Override
        public String toString() {
            return "AQIInfo{" + "aqi='" + aqi + '\'' + ", quality='" + quality + '\'' + ", pm2p5='" + pm2p5 + '\'' + ", pm10='" + pm10 + '\'' + ", so2='" + so2 + '\'' + ", no2='" + no2 + '\'' + ", co='" + co + '\'' + ", o3='" + o3 + '\'' + ", desc='" + desc + '\'' + ", jkDesc='" + jkDesc + '\'' + ", csDesc='" + csDesc + '\'' + ", kcDesc='" + kcDesc + '\'' + '}';
        }
    }

    @Keep
    public static class AreaInfo implements Serializable {
        @Expose
        private String province = "";
        @Expose
        private String city = "";
        @Expose
        private String district = "";
        @Expose
        private String longitude = "";
        @Expose
        private String latitude = "";
        @Expose
        private String altitude = "";

        public String getAltitude() {
            return altitude;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public String toString() {
            return "AreaInfo{" + "province='" + province + '\'' + ", city='" + city + '\'' + ", district='" + district + '\'' + ", longitude='" + longitude + '\'' + ", latitude='" + latitude + '\'' + ", altitude='" + altitude + '\'' + '}';
        }
    }

    @Keep
    public static class DayWeatherData implements Serializable {
        @Expose
        private String date;// 日期
        @Expose
        private String dayTemperature;// 白天气温 /℃
        @Expose
        private String dayWeather;// 白天天气文字描述
        @Expose
        private String dayWeatherCode;// 白天天气代码
        @Expose
        private String nightTemperature;// 夜间气温 /℃
        @Expose
        private String nightWeather;// 夜间天气文字描述
        @Expose
        private String nightWeatherCode;// 夜间天气代码

        public String getDate() {
            return date;
        }

        public String getDayTemperature() {
            return dayTemperature;
        }

        public String getDayWeather() {
            return dayWeather;
        }

        public String getDayWeatherCode() {
            return dayWeatherCode;
        }

        public String getNightTemperature() {
            return nightTemperature;
        }

        public String getNightWeather() {
            return nightWeather;
        }

        public String getNightWeatherCode() {
            return nightWeatherCode;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDayTemperature(String dayTemperature) {
            this.dayTemperature = dayTemperature;
        }

        public void setDayWeather(String dayWeather) {
            this.dayWeather = dayWeather;
        }

        public void setDayWeatherCode(String dayWeatherCode) {
            this.dayWeatherCode = dayWeatherCode;
        }

        public void setNightTemperature(String nightTemperature) {
            this.nightTemperature = nightTemperature;
        }

        public void setNightWeather(String nightWeather) {
            this.nightWeather = nightWeather;
        }

        public void setNightWeatherCode(String nightWeatherCode) {
            this.nightWeatherCode = nightWeatherCode;
        }

        @Override
        public String toString() {
            return "ThisYear{" + "date='" + date + '\'' + ", dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + '}';
        }
    }
}
