/*
 * Holds one location's weather snapshot as beans that Gson fills from JSON: current conditions,
 * air quality, health tips and index categories, area, alarms, a two-year comparison, today and
 * tomorrow summaries, and hourly and fifteen-day lists. The outer class only stores these groups
 * and prints them, and the nested classes make the display decisions. TodayWeather and
 * TomorrowWeather decide whether to show a rain probability by searching their weather text for
 * the rain and snow characters and checking rainProb for emptiness. Health filters categories
 * always and tips only under some conditions. Tip turns its type and factor ints into labels,
 * pictures, symptom lists and bold-numbered description text.
 */
package com.smart.app.jijia.weather.bean;
import app.weather.model.ThemeConfig;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import config.AppConfigHelper;
import frequency.AdFrequencyManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
    /**
     * Has no initializer, so getAlarmList returns null when the JSON has no alarmList key. Unlike
     * hour24List and day15List, callers must check for null before iterating.
     */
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
    /**
     * Starts as an empty list, so a payload without hourly data still gives getHour24List a
     * non-null result. setHour24List accepts null, so that guarantee only lasts until a setter
     * call or a JSON value replaces the list.
     */
    @Expose
    private List<Hour24List> hour24List = new ArrayList<>();
    /**
     * Has no setter; it changes only through deserialization or through the live list that
     * getDay15List hands out.
     */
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

    /**
     * Returns null when the payload had no current block, as does every object-typed group here
     * except the two lists.
     */
    public Current getCurrent() {
        return current;
    }

    public List<Weather15DayBean> getDay15List() {
        return day15List;
    }

    public Health getHealth() {
        return health;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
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
        // Builds the text by calling toString on every nested group, so the output grows with the
        // hourly and fifteen-day lists; compare is not part of it.
        return "NowWeather{" + "current=" + current + ", aqiInfo=" + aqiInfo + ", today=" + today + ", health=" + health + ", tomorrow=" + tomorrow + ", alarmList=" + alarmList + ", lifeIndex=" + lifeIndex + ", hour24List=" + hour24List + ", day15List=" + day15List + ", areaInfo=" + areaInfo + '}';
    }

    /**
     * Today's day and night summary. Every string starts non-null, so the text searches below work
     * on a fresh object; values that Gson writes in replace those defaults.
     */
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
         * Defaults to "-" rather than empty. Before a real value arrives, isRainProbEmpty is
         * therefore false, and showRainProb can already return true for a rainy day and show the
         * placeholder.
         */
        @Expose
        private String rainProb = "-"; // 降水概率
	    /**
	     * Only TodayWeather has a pressure field. It also starts as "-", so a display has
	     * something to print when the payload leaves it out.
	     */
	    @Expose
	    private String airPress = "-";// 气压
	    @Expose
	    private String dayWindDirection = "";
	    @Expose
	    private String dayWindPower = "";

        /**
         * Only the exact string "0%" is rewritten: "0%" comes back as "5%", while "30%", "0" or "
         * 0%" come back unchanged. The stored field keeps the raw value, so toString and
         * isRainProbEmpty see "0%", not "5%".
         */
        public String getRainProb() {
	        if("0%".equals(rainProb)){
		        return "5%";
	        }

            return rainProb;
        }

        /**
         * Checks by substring whether the day or night description contains the rain character 雨
         * or the snow character 雪. For example, a day value "小雨转阴" or a night value "阵雪" gives
         * true, and "晴" for both gives false. If dayWeather is null, the first contains call
         * throws, the catch swallows it, and false is returned without nightWeather being checked.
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
         * True only when either half of the day has rain or snow text and rainProb is non-empty.
         * Example: day "多云", night "小雨" and rainProb "40%" give true; the same weather with
         * rainProb "" gives false.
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
         * Returns false first when rainProb is empty, then looks only at dayWeather. A dry day
         * with a snowy night therefore gives false here, while showNightRainProb gives true.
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
         * Mirrors showDayRainProb for the night half. There is only one rainProb field, so the day
         * and night displays gate on the same value.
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
         * Uses TextUtils.isEmpty on the raw field, which is true only for null or a zero-length
         * string; the "-" default and "0%" both count as present.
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
            // Prints the raw rainProb, so a stored "0%" appears as "0%" here even though
            // getRainProb reports "5%".
            return "TodayWeather{" + "dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + ", sunup='" + sunup + '\'' + ", sunset='" + sunset + '\'' + ", rainProb='" + rainProb + '\'' + ", airPress='" + airPress + '\'' + ", windPower='" + dayWindPower + '\'' + ", windDirection='" + dayWindDirection + '\'' + '}';
        }
    }

    /**
     * Same shape and rules as TodayWeather but without airPress. Its rainProb starts empty, so
     * tomorrow's rain probability stays hidden until the payload supplies one.
     */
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
        /**
         * Empty default: isRainProbEmpty is true, and every show method returns false until a
         * non-empty value is set.
         */
        @Expose
        private String rainProb = ""; // 降水概率
	    @Expose
	    private String dayWindDirection = "";
	    @Expose
	    private String dayWindPower = "";

        /**
         * Same mapping as TodayWeather.getRainProb: exactly "0%" becomes "5%", and anything else,
         * including null, is returned as stored.
         */
        public String getRainProb() {
	        if("0%".equals(rainProb)){
		        return "5%";
	        }

            return rainProb;
        }

        /**
         * Substring check for 雨 or 雪 in either half; a null dayWeather ends in the catch and
         * yields false.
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
         * Needs rain or snow text in either half plus a non-empty rainProb; with the empty default
         * this stays false.
         */
        public boolean showRainProb() {
            try {
                // 判断明日天气有雨并且有降水概率，有降水概率就可展示
                return isWeatherRain() && !isRainProbEmpty();
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Checks the day half only, after the emptiness gate on rainProb.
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
         * Checks the night half only, after the same emptiness gate.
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
         * True only for null or ""; a whitespace string such as " " counts as present.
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
            // Like TodayWeather.toString, it prints the unmapped rainProb.
            return "TomorrowWeather{" + "dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + ", sunup='" + sunup + '\'' + ", sunset='" + sunset + '\'' + ", rainProb='" + rainProb + '\'' + ", windPower='" + dayWindPower + '\'' + ", windDirection='" + dayWindDirection + '\'' + '}';
        }
    }

    /**
     * Health advice for the location, held in two lists: tips and categories. Both start empty,
     * and the getters filter them rather than handing the payload back as received.
     */
    @Keep
    public static class Health implements Serializable {
        @Expose
        private List<Tip> tips = new ArrayList<>();
        @Expose
        private List<Categorie> categories = new ArrayList<>();

	    /**
	     * Builds a new list on each call, dropping any category whose type is 7 and any whose
	     * levelPart is zero or negative. Example: entries (type 2, levelPart 3), (type 7,
	     * levelPart 2) and (type 4, levelPart 0) give a one-element list holding the type 2 entry.
	     * Changes to the returned list do not reach the stored one. If the stored list were null,
	     * the for-each would throw NullPointerException.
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
	     * Searches the filtered list from getCategories. Asking for type 7, or for a type whose
	     * levelPart is not positive, therefore returns null even when the payload holds that
	     * category. With duplicate types, the first in payload order wins.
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
	     * Two paths share one stored list. When either the payment check or the frequency
	     * restriction returns true, a new list without type-0 tips is returned. Otherwise the
	     * stored list itself is returned, type-0 entries included, and the loop below only logs.
	     * Callers may get a copy or the live list depending on those two checks, so edits to the
	     * result may or may not reach this object.
	     */
	    public List<Tip> getTips(){
		    if(AppConfigHelper.isPaymentRequired() || AdFrequencyManager.getInstance().isRestricted()){
			    // Leave out tips of type 0
			    List<Tip> result = new ArrayList<>();
			    // Logs each tip's type before the check. Only non-zero types are copied, and they
			    // keep their original order.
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
			    // This loop neither adds nor removes anything; it only writes type-0 tips to the
			    // debug log before the live list is returned below.
			    for(Tip tip: tips){
				    DebugLogUtil.debug("debugtag000000", "tip:" + tip.getType());
				    if(tip.getType() == 0){
					    DebugLogUtil.debug("debugtag000000", "tip:" + tip.toString());
				    }
			    }
		    }

		    // Reached only on the unrestricted path, and hands out the stored list rather than a
		    // copy.
		    return tips;
	    }

        @Override
        public String toString() {
            // Prints the stored categories without the getCategories filter, so type-7 and
            // zero-level entries show up here but not in the getter.
            return new StringBuffer("Health{")
                           .append("Tips=").append(tips)
                           .append(", Categories=").append(categories)
                           .append('}')
                           .toString();
        }

	    public void setCategories(List<Categorie> categories) {
	    }

        /**
         * Turns a label back into a category type, the reverse of getTitleString for types 2 to 6.
         * Any other text, including the labels of types 1 and 7, falls to the default 1: "感冒"
         * gives 4 and "晨练" gives 1. A null argument throws NullPointerException, because a switch
         * on a String calls its hashCode.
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

    /**
     * Pairs one day's weather from last year with this year's; it holds data only and computes no
     * difference between them.
     */
    @Keep
    public static class Compare implements Serializable {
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
            // Each side prints through DayWeatherData.toString, whose label reads "ThisYear" for
            // both entries.
            return "Compare{" + "lastYear=" + lastYear + ", thisYear=" + thisYear + '}';
        }
    }

    /**
     * Current conditions. All values are strings, so any numeric use, such as comparing
     * temperatures, needs parsing by the caller. The empty defaults keep the getters non-null on a
     * fresh object.
     */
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
            // Includes aqiInfo but leaves out vis.
            return "Current{" + "temperature='" + temperature + '\'' + ", humidity='" + humidity + '\'' + ", heatIndex='" + heatIndex + '\'' + ", weather='" + weather + '\'' + ", windDirection='" + windDirection + '\'' + ", weatherCode='" + weatherCode + '\'' + ", windPower='" + windPower + '\'' + ", aqiInfo=" + aqiInfo + '}';
        }
    }

    /**
     * Air-quality readings and advice texts, all kept as strings exactly as received. The empty
     * defaults mean a missing pollutant prints as an empty value rather than null.
     */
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

    /**
     * Location of the report. Coordinates and altitude are strings, so no range or unit is
     * enforced here.
     */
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

    /**
     * One day's summary for the comparison. Unlike the other beans, its fields have no
     * initializers, so any key missing from the JSON leaves that getter returning null.
     */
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
            // The label is "ThisYear" whichever side of Compare the object sits on.
            return "ThisYear{" + "date='" + date + '\'' + ", dayTemperature='" + dayTemperature + '\'' + ", dayWeather='" + dayWeather + '\'' + ", dayWeatherCode='" + dayWeatherCode + '\'' + ", nightTemperature='" + nightTemperature + '\'' + ", nightWeather='" + nightWeather + '\'' + ", nightWeatherCode='" + nightWeatherCode + '\'' + '}';
        }
    }

    /**
     * One health index reading. levelPart and levelTotal are plain ints with no check between
     * them; Health.getCategories uses only levelPart and requires it to be above zero.
     */
    @Keep
    public static class Categorie implements Serializable {

        @Expose
        private int type = 0;

        /**
         * Defaults to 0, which is exactly the value Health.getCategories rejects. A category
         * survives that filter only when the payload gives it a positive levelPart.
         */
        @Expose
        private int levelPart = 0;

        @Expose
        private int levelTotal = 0;

        @Expose
        private String levelColor = "";

        @Expose
        private String levelTitle = "";

        @Expose
        private String levelDesc = "";

        @Override
        public String toString() {
            // Quotes the int fields as if they were strings, e.g. type='3'.
            return new StringBuffer("Categorie{")
                    .append("type='").append(type).append('\'')
                    .append(", levelPart='").append(levelPart).append('\'')
                    .append(", levelTotal='").append(levelTotal).append('\'')
                    .append(", levelcolor='").append(levelColor).append('\'')
                    .append(", levelTitle='").append(levelTitle).append('\'')
                    .append(", levelDesc='").append(levelDesc).append('\'')
                    .append('}')
                    .toString();
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public int getLevelPart() {
            return levelPart;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public int getLevelTotal() {
            return levelTotal;
        }

        public String getLevelcolor() {
            return levelColor;
        }

        public int getType() {
            return type;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelPart(int levelPart) {
            this.levelPart = levelPart;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public void setLevelTotal(int levelTotal) {
            this.levelTotal = levelTotal;
        }

        public void setLevelcolor(String color) {
            this.levelColor = color;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Uses the same type-to-label table as Tip.getTitleString, including type 7, although
         * Health.getCategories never returns a type-7 category. Unknown types give "".
         */
        public String getTitleString() {
            switch (type) {
                case 1:
                    return "心脑血管疾病";
                case 2:
                    return "呼吸道疾病";
                case 3:
                    return "关节疾病";
                case 4:
                    return "感冒";
                case 5:
                    return "过敏";
                case 6:
                    return "中暑";
                case 7:
                    return "晨练";
                default:
                    break;
            }
            return "";
        }
    }

    /**
     * One health tip. type selects the group named by getTitleString, and factor selects the
     * condition named by getFactorString. Together they drive the label, picture, symptom lists
     * and description formatting below. Every list builder creates fresh ThemeConfig objects on
     * each call.
     */
    @Keep
    public static class Tip implements Serializable {
        /**
         * 类型
         * 1-心脑血管疾病2-呼吸道疾病3-关节疾病4-感冒5-过敏6-中暑7-晨练
         */
        @Expose
        private int type = 0; // 类型
        /**
         * Only the values listed in getFactorString have a label. Factors 0, 3 and 6, and anything
         * above 13, give an empty string there.
         */
        @Expose
        private int factor = 0; // 诱因
        @Expose
        private String title = "";
        @Expose
        private String desc = "";
        public int getType() {
            return type;
        }

        /**
         * Delegates to the static table, so the instance and static lookups cannot drift apart.
         */
        public String getTitleString() {
            return getTitleString(type);
        }

        public String getTitle() {
            return title;
        }
        /**
         * Types 1 to 7 each have a label; any other value, 0 included, falls through to "".
         */
        public static String getTitleString(int type) {
            switch (type) {
                case 1:
                    return "心脑血管疾病";
                case 2:
                    return "呼吸道疾病";
                case 3:
                    return "关节疾病";
                case 4:
                    return "感冒";
                case 5:
                    return "过敏";
                case 6:
                    return "中暑";
                case 7:
                    return "晨练";
            }
            return "";
        }

        /**
         * Cuts the description first and formats it afterwards. A cut line that still begins with
         * digits and a dot stays bold, with the ellipsis inside the bold span. desc must not be
         * null here, because a null reaches split and throws.
         */
        public Spannable getBoldeDesc(int maxLength) {
            return boldLinesStartingWithNumberDot(getDesc(maxLength));
        }
        public int getFactor() {
            return factor;
        }

        /**
         * The factor values 3 and 6 are absent from this table, so a tip with either factor gets
         * an empty prefix even though its type has a label.
         */
        public String getFactorString() {
            switch (factor) {
                case 1:
                    return "低温下的";
                case 2:
                    return "高温下的";
                case 4:
                    return "高湿下的";
                case 5:
                    return "低气压下的";
                case 7:
                    return "特殊天气下的";
                case 8:
                    return "空气污染下的";
                case 9:
                    return "风寒下的";
                case 10:
                    return "感冒的";
                case 11:
                    return "过敏的";
                case 12:
                    return "中暑的";
                case 13:
                    return "晨练的";
            }
            return "";
        }

        /**
         * True for the low-temperature, high-temperature and heatstroke factors 1, 2 and 12, as
         * labelled in getFactorString. Every other factor, including 0, gives false.
         */
        public boolean isTemp() {
            return factor == 1 || factor == 2 || factor == 12;
        }

        /**
         * A tip counts as a placeholder only when factor is 0 and both title and desc are null or
         * empty. type is ignored, so a type-4 tip with no factor and no text still counts as
         * default.
         */
        public boolean isDefault() {
            return factor == 0 && TextUtils.isEmpty(title) && TextUtils.isEmpty(desc);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the raw text with no cut and no formatting; it is null if desc was set to null.
         */
        public String getDesc() {
            return desc;
        }

        /** The description cut to at most maxLength characters, "…" marking a cut. */
        public String getDesc(int maxLength) {
            // Returns desc unchanged when it is null, when maxLength is zero or negative, or when
            // it already fits. Otherwise it keeps the first maxLength chars plus the ellipsis, so
            // the result is maxLength plus one long: "abcdefgh" with maxLength 5 gives "abcde…".
            // Length is counted in UTF-16 units, so the cut can split a character outside the
            // Basic Multilingual Plane.
            if (desc == null || maxLength <= 0 || desc.length() <= maxLength) {
                return desc;
            }
            return desc.substring(0, maxLength) + "…";
        }

        /**
         * Maps types 1 to 6 to drawable ids. Type 7 and any unknown type give null, so callers
         * must check the result before unboxing it into an int.
         */
        public Integer getPeoplePic() {
            switch (type) {
                case 1:
                    return R.drawable.img_people_xin;
                case 2:
                    return R.drawable.img_people_huxidao;
                case 3:
                    return R.drawable.img_people_guanjie;
                case 4:
                    return R.drawable.img_people_ganmao;
                case 5:
                    return R.drawable.img_people_guomin;
                case 6:
                    return R.drawable.img_people_zhongshu;
                default:
                    return null;
            }
        }

        /**
         * Rebuilds the text line by line and appends a newline after each line, so the result ends
         * with "\n" even when the input did not. Lines that start with digits and a dot get bold
         * and a 5% size increase; other lines are copied plain.
         */
        private Spannable boldLinesStartingWithNumberDot(String text) {
            // String.split drops trailing empty strings, so blank lines at the end of the text
            // disappear, while blank lines in the middle survive as empty lines. An empty input
            // gives one empty line and a result of just "\n".
            String[] lines = text.split("\n");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (startsWithNumberDot(line)) {
                    // start and end bracket the line without its newline. For input
                    // "1.Rest\nDrink", the first pass appends "1.Rest\n" at 0, so end is 6 and the
                    // spans cover "1.Rest"; "Drink\n" is then appended plain.
                    int start = spannableStringBuilder.length();
                    spannableStringBuilder.append(line).append("\n");
                    int end = spannableStringBuilder.length() - 1;
                    // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is later inserted
                    // at its edges, so the following plain line does not inherit bold.
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(1.05f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(line).append("\n");
                }
            }

            return spannableStringBuilder;
        }

        private boolean startsWithNumberDot(String line) {
            // String.matches must match the whole line: "12. Drink water" and "3.x" match, while
            // "1 Drink", "a1.x" and ".5" do not. Because "." does not match line terminators, a
            // line that still carries a trailing "\r" from CRLF text fails the match.
            return line.matches("^\\d+\\..*");
        }

        /**
         * Returns generic symptom titles for a type, with no factor involved. Types 1 and 2 get
         * six titles, type 3 two, and types 4 to 6 four each; type 7 and unknown types give an
         * empty list.
         */
        public static List<ThemeConfig> getDayIndexsDefault(int type) {
            List<ThemeConfig> dayIndexsDefault = new ArrayList<>();
            ThemeConfig item1 = new ThemeConfig();
            ThemeConfig item2 = new ThemeConfig();
            ThemeConfig item3 = new ThemeConfig();
            ThemeConfig item4 = new ThemeConfig();
            ThemeConfig item5 = new ThemeConfig();
            ThemeConfig item6 = new ThemeConfig();
            // Six ThemeConfig objects are created whatever the type; only the ones this switch
            // gives a title end up in the result.
            switch (type) {
                case 1:
                    item1.title = "胸痛";
                    item2.title = "心悸";
                    item3.title = "呼吸困难";
                    item4.title = "乏力";
                    item5.title = "头晕";
                    item6.title = "肢体麻木无力";
                    break;
                case 2:
                    item1.title = "鼻塞";
                    item2.title = "流涕";
                    item3.title = "鼻痒";
                    item4.title = "咽痛";
                    item5.title = "咽干";
                    item6.title = "咳嗽";
                    break;
                case 3:
                    item1.title = "疼痛";
                    item2.title = "肿胀";
                    break;
                case 4:
                    item1.title = "鼻塞/流涕";
                    item2.title = "咽干/咽痛";
                    item3.title = "发热";
                    item4.title = "乏力";
                    break;
                case 5:
                    item1.title = "皮肤症状";
                    item2.title = "呼吸道症状";
                    item3.title = "消化道症状";
                    item4.title = "眼部症状";
                    break;
                case 6:
                    item1.title = "神经系统症状";
                    item2.title = "皮肤症状";
                    item3.title = "消化系统症状";
                    item4.title = "循环系统症状";
                    break;
                default:
                    break;
            }
            // The checks run in item order, so the output keeps the order of assignment above. An
            // item joins only when its title is non-null and non-empty.
            if (!TextUtils.isEmpty(item1.title)) {
                dayIndexsDefault.add(item1);
            }
            if (!TextUtils.isEmpty(item2.title)) {
                dayIndexsDefault.add(item2);
            }
            if (!TextUtils.isEmpty(item3.title)) {
                dayIndexsDefault.add(item3);
            }
            if (!TextUtils.isEmpty(item4.title)) {
                dayIndexsDefault.add(item4);
            }
            if (!TextUtils.isEmpty(item5.title)) {
                dayIndexsDefault.add(item5);
            }
            if (!TextUtils.isEmpty(item6.title)) {
                dayIndexsDefault.add(item6);
            }
            return dayIndexsDefault;
        }

        /**
         * Returns factor-specific symptom titles for this tip. Only these pairs produce entries:
         * type 1 with factor 1, 2, 4 or 5; type 2 with 7 or 8; type 3 with 1, 4 or 9; type 4 with
         * 10; type 5 with 11; type 6 with 12. Any other pair, such as type 2 with factor 1, yields
         * an empty list, which a caller can detect and replace with getDayIndexsDefault.
         */
        public List<ThemeConfig> getDayIndexs() {
            List<ThemeConfig> dayIndexsDefault = new ArrayList<>();
            ThemeConfig item1 = new ThemeConfig();
            ThemeConfig item2 = new ThemeConfig();
            ThemeConfig item3 = new ThemeConfig();
            ThemeConfig item4 = new ThemeConfig();
            ThemeConfig item5 = new ThemeConfig();
            ThemeConfig item6 = new ThemeConfig();
            ThemeConfig item7 = new ThemeConfig();
            ThemeConfig item8 = new ThemeConfig();
            ThemeConfig item9 = new ThemeConfig();
            ThemeConfig item10 = new ThemeConfig();
            ThemeConfig item11 = new ThemeConfig();
            // Eleven slots are prepared because the largest cases, types 5 and 6, fill all eleven;
            // smaller cases leave the remaining slots without a title.
            switch (type) {
                case 1:
                    // The nested switches have no default, so an unlisted factor leaves every
                    // title unset.
                    switch (factor) {
                        case 1:
                            item1.title = "胸痛/胸闷";
                            item2.title = "心悸/气短";
                            item3.title = "血压异常";
                            item4.title = "头晕/头痛";
                            item5.title = "肢体麻木/无力";
                            item6.title = "言语障碍";
                            item7.title = "冷汗/意识模糊";
                            item8.title = "视力异常";
                            break;
                        case 2:
                            item1.title = "头晕/乏力";
                            item2.title = "心悸/胸闷";
                            item3.title = "血压波动";
                            item4.title = "头痛/眩晕";
                            item5.title = "意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "脱水";
                            item8.title = "中暑";
                            break;
                        case 4:
                            item1.title = "心悸/胸闷";
                            item2.title = "血压波动";
                            item3.title = "心律失常";
                            item4.title = "头晕/头痛";
                            item5.title = "意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "脱水";
                            item8.title = "中暑";
                            item9.title = "呼吸困难";
                            break;
                        case 5:
                            item1.title = "胸闷/胸痛";
                            item2.title = "心悸/心跳加速";
                            item3.title = "血压波动";
                            item4.title = "头晕/头痛";
                            item5.title = "乏力/意识模糊";
                            item6.title = "肢体麻木/言语障碍";
                            item7.title = "呼吸困难";
                            item8.title = "恶心/呕吐";
                            item9.title = "出汗异常";
                            break;
                    }
                    break;
                case 2:
                    switch (factor) {
                        case 7:
                            item1.title = "鼻痒/鼻塞";
                            item2.title = "流涕/打喷嚏";
                            item3.title = "咽干/咽痛";
                            item4.title = "咳嗽/咳痰";
                            item5.title = "喘息/气促";
                            item6.title = "胸闷";
                            item7.title = "发热";
                            item8.title = "呼吸困难";
                            break;
                        case 8:
                            item1.title = "鼻痒/鼻塞";
                            item2.title = "流涕/打喷嚏";
                            item3.title = "咽干/咽痛";
                            item4.title = "咳嗽/咳痰";
                            item5.title = "喘息/呼吸困难";
                            item6.title = "胸闷";
                            item7.title = "肺部啰音";
                            item8.title = "发热";
                            break;
                    }
                    break;
                case 3://关节疾病
                    switch (factor) {
                        case 1:
                            item1.title = "疼痛";
                            item2.title = "放射性疼痛";
                            item3.title = "僵硬";
                            item4.title = "关节红肿";
                            item5.title = "肌肉痉挛";
                            item6.title = "肌肉无力";
                            item7.title = "功能障碍";
                            item8.title = "疲劳感";
                            break;
                        case 4:
                            item1.title = "酸痛感明显";
                            item2.title = "疼痛范围扩大";
                            item3.title = "活动阻力增加";
                            item4.title = "晨僵时间延长";
                            item5.title = "软组织肿胀";
                            item6.title = "炎症指标上升";
                            item7.title = "肌肉酸痛无力";
                            item8.title = "肌肉痉挛风险增加";
                            item9.title = "疲劳感加重";
                            break;
                        case 9:
                            item1.title = "关节疼痛";
                            item2.title = "关节僵硬感";
                            item3.title = "肿胀/炎症反应";
                            item4.title = "肌肉痉挛";
                            item5.title = "活动能力下降";
                            break;
                    }
                    break;
                case 4://感冒
                    switch (factor) {
                        case 10:
                            item1.title = "鼻部症状";
                            item2.title = "咽部症状";
                            item3.title = "咳嗽";
                            item4.title = "全身症状";
                            item5.title = "发热";
                            item6.title = "头痛/肌肉酸痛";
                            item7.title = "乏力";
                            item8.title = "呼吸道症状";

                            break;
                    }
                    break;
                case 5: //过敏
                    switch (factor) {
                        case 11:
                            item1.title = "皮疹";
                            item2.title = "瘙痒";
                            item3.title = "干燥/脱屑";
                            item4.title = "鼻痒/打喷嚏";
                            item5.title = "流涕/鼻塞";
                            item6.title = "咳嗽/喘息";
                            item7.title = "口腔骚扰";
                            item8.title = "恶心/呕吐";
                            item9.title = "腹痛/腹泻";
                            item10.title = "眼痒";
                            item11.title = "流泪/红肿";
                            break;
                    }
                    break;
                case 6://中暑
                    switch (factor) {
                        case 12:
                            item1.title = "体温升高";
                            item2.title = "面色潮红";
                            item3.title = "皮肤灼热";
                            item4.title = "恶心";
                            item5.title = "呕吐";
                            item6.title = "肌肉痉挛";
                            item7.title = "面色苍白";
                            item8.title = "脉搏细速";
                            item9.title = "血压下降";
                            item10.title = "高热";
                            item11.title = "意识障碍";
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Uses the same order-preserving filter as getDayIndexsDefault; for type 3 with factor
            // 9, only the first five items are added.
            if (!TextUtils.isEmpty(item1.title)) {
                dayIndexsDefault.add(item1);
            }
            if (!TextUtils.isEmpty(item2.title)) {
                dayIndexsDefault.add(item2);
            }
            if (!TextUtils.isEmpty(item3.title)) {
                dayIndexsDefault.add(item3);
            }
            if (!TextUtils.isEmpty(item4.title)) {
                dayIndexsDefault.add(item4);
            }
            if (!TextUtils.isEmpty(item5.title)) {
                dayIndexsDefault.add(item5);
            }
            if (!TextUtils.isEmpty(item6.title)) {
                dayIndexsDefault.add(item6);
            }
            if (!TextUtils.isEmpty(item7.title)) {
                dayIndexsDefault.add(item7);
            }
            if (!TextUtils.isEmpty(item8.title)) {
                dayIndexsDefault.add(item8);
            }
            if (!TextUtils.isEmpty(item9.title)) {
                dayIndexsDefault.add(item9);
            }
            if (!TextUtils.isEmpty(item10.title)) {
                dayIndexsDefault.add(item10);
            }
            if (!TextUtils.isEmpty(item11.title)) {
                dayIndexsDefault.add(item11);
            }
            return dayIndexsDefault;
        }


        // Builds the symptom entries for this tip's type and factor; entries without a title are skipped.
        public List<ThemeConfig> getTitleDescs() {
            // The titles for each type and factor pair match getDayIndexs exactly, and here a
            // subtitle adds the explanation. Changing a title in one method but not the other
            // makes the two lists disagree entry by entry.
            List<ThemeConfig> descs = new ArrayList<>();
            ThemeConfig desc1 = new ThemeConfig();
            ThemeConfig desc2 = new ThemeConfig();
            ThemeConfig desc3 = new ThemeConfig();
            ThemeConfig desc4 = new ThemeConfig();
            ThemeConfig desc5 = new ThemeConfig();
            ThemeConfig desc6 = new ThemeConfig();
            ThemeConfig desc7 = new ThemeConfig();
            ThemeConfig desc8 = new ThemeConfig();
            ThemeConfig desc9 = new ThemeConfig();
            ThemeConfig desc10 = new ThemeConfig();
            ThemeConfig desc11 = new ThemeConfig();

            // Uses the same pairs as getDayIndexs; any pair outside them leaves all eleven objects
            // untitled and the result empty. The braced case blocks only scope each branch's
            // statements, and the break statements stop fall-through.
            switch (type) {
                case 1: {
                    switch (factor) {
                        case 1: {
                            desc1.title = "胸痛/胸闷";
                            desc2.title = "心悸/气短";
                            desc3.title = "血压异常";
                            desc4.title = "头晕/头痛";
                            desc5.title = "肢体麻木/无力";
                            desc6.title = "言语障碍";
                            desc7.title = "冷汗/意识模糊";
                            desc8.title = "视力异常";

                            // These subtitles embed "\n" between their parts, so each one is
                            // multi-line text rather than a single line.
                            desc1.subtitle = "表现：胸骨后压榨性疼痛，可能放射至左臂、下颌或背部。\n可能对应：心绞痛、心肌梗死（需立即就医）。";
                            desc2.subtitle = "表现：心跳加快、呼吸困难，活动后加重。\n可能对应：心功能不全、心律失常。";
                            desc3.subtitle = "表现：血压突然升高（＞180/110 mmHg）或波动剧烈。";
                            desc4.subtitle = "表现：持续性眩晕或头部胀痛，可能伴随恶心。\n可能对应：脑供血不足、高血压脑病。";
                            desc5.subtitle = "表现：单侧肢体麻木、无力，甚至无法持物或行走。\n可能对应：脑卒中（中风）前兆。";
                            desc6.subtitle = "表现：说话含糊不清、口角歪斜，或无法理解他人语言。";
                            desc7.subtitle = "表现：皮肤湿冷、意识恍惚，可能伴随血压骤降。\n可能对应：心源性休克、低血糖昏迷（糖尿病患者需警惕）。";
                            desc8.subtitle = "表现：突然视力模糊、眼前发黑，可能与视网膜血管痉挛相关。";
                            break;
                        }
                        case 2: {
                            desc1.title = "头晕/乏力";
                            desc2.title = "心悸/胸闷";
                            desc3.title = "血压波动";
                            desc4.title = "头痛/眩晕";
                            desc5.title = "意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "脱水";
                            desc8.title = "中暑";

                            desc1.subtitle = "表现：站立时眼前发黑、肢体无力，可能与脱水导致的低血压相关。";
                            desc2.subtitle = "表现：心跳加快、胸部压迫感，可能由心肌缺血或电解质紊乱引发。";
                            desc3.subtitle = "表现：初期血压可能下降（因血管扩张），随后因脱水血液浓缩导致血压反弹性升高。";
                            desc4.subtitle = "表现：持续性头部胀痛或天旋地转感，可能与脑供血不足或血压波动有关。";
                            desc5.subtitle = "表现：反应迟钝、定向力下降，严重时可能昏迷（需警惕脑卒中或中暑）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "口干舌燥、尿量减少、皮肤弹性下降，严重时可诱发血栓形成。";
                            desc8.subtitle = "体温升高（＞38℃）、皮肤灼热、恶心呕吐，甚至抽搐（需立即降温并就医）。\n";
                            break;
                        }
                        case 4: {
                            desc1.title = "心悸/胸闷";
                            desc2.title = "血压波动";
                            desc3.title = "心律失常";
                            desc4.title = "头晕/头痛";
                            desc5.title = "意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "脱水";
                            desc8.title = "中暑";
                            desc9.title = "呼吸困难";

                            desc1.subtitle = "表现：自觉心跳加快、胸部压迫感，可能与心脏负荷加重或心肌缺血有关。";
                            desc2.subtitle = "表现：初期因血管扩张血压下降，随后因脱水血液浓缩导致血压反弹性升高。";
                            desc3.subtitle = "表现：如早搏、房颤等，可能由电解质紊乱（如低钾）诱发。";
                            desc4.subtitle = "表现：持续性头部昏沉或胀痛，可能因脑供血不足或血压波动引起。";
                            desc5.subtitle = "表现：反应迟钝、定向力下降，严重时可能昏迷（需警惕脑卒中或中暑）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "口干舌燥、尿量减少、皮肤弹性下降，可能诱发血栓形成。";
                            desc8.subtitle = "体温升高（＞38℃）、皮肤灼热、恶心呕吐，甚至抽搐（需立即降温并就医）。";
                            desc9.subtitle = "表现：气促、喘息，可能与心力衰竭或肺部淤血加重有关。";

                            break;
                        }

                        case 5: {
                            desc1.title = "胸闷/胸痛";
                            desc2.title = "心悸/心跳加速";
                            desc3.title = "血压波动";
                            desc4.title = "头晕/头痛";
                            desc5.title = "乏力/意识模糊";
                            desc6.title = "肢体麻木/言语障碍";
                            desc7.title = "呼吸困难";
                            desc8.title = "恶心/呕吐";
                            desc9.title = "出汗异常";

                            desc1.subtitle = "表现：胸部压迫感或刺痛，可能与心肌缺血有关（需警惕心绞痛）。";
                            desc2.subtitle = "表现：自觉心跳不规律或过快，可能由缺氧或电解质紊乱诱发。";
                            desc3.subtitle = "表现：血压可能升高（血管收缩）或降低（血容量不足），导致头晕或晕厥。";
                            desc4.subtitle = "表现：持续性头部昏沉或胀痛，可能因脑供血不足或血管舒缩异常引起。";
                            desc5.subtitle = "表现：全身无力、反应迟钝，严重时可能短暂晕厥（需排查脑卒中）。";
                            desc6.subtitle = "表现：单侧肢体麻木、口角歪斜或说话不清，可能为脑卒中前兆。";
                            desc7.subtitle = "表现：气促、喘息，可能与心肺功能下降或肺水肿有关。";
                            desc8.subtitle = "表现：伴随头晕或胸痛出现，可能为心脏缺血或颅内压升高的信号。";
                            desc9.subtitle = "表现：冷汗或夜间盗汗，可能与自主神经功能紊乱相关。";

                            break;
                        }

                        default:
                            break;

                    }
                    break;
                }


                case 2: {
                    switch (factor) {
                        case 7: {
                            desc1.title = "鼻痒/鼻塞";
                            desc2.title = "流涕/打喷嚏";
                            desc3.title = "咽干/咽痛";
                            desc4.title = "咳嗽/咳痰";
                            desc5.title = "喘息/气促";
                            desc6.title = "胸闷";
                            desc7.title = "发热";
                            desc8.title = "呼吸困难";

                            // The type 2 subtitles are long single paragraphs without embedded
                            // line breaks.
                            desc1.subtitle = "特殊天气中的污染物、过敏原等刺激物增多，容易引发鼻黏膜的过敏反应或炎症，导致鼻痒、鼻塞。患者会不自觉地揉鼻子，鼻塞严重时还会影响呼吸，需要张口呼吸。";
                            desc2.subtitle = "鼻黏膜受到刺激后，会分泌更多的黏液来试图清除这些刺激物，从而出现流涕症状，同时还会频繁打喷嚏，可能是连续性的，严重影响患者的日常生活和工作。";
                            desc3.subtitle = "干燥、污染的空气会使咽喉部黏膜水分流失，变得干燥，同时污染物的刺激也会引发炎症，导致咽痛。患者在吞咽时，咽痛可能会加剧，甚至会放射到耳部。";
                            desc4.subtitle = "为了排出进入呼吸道的灰尘、颗粒物等，咽喉部会产生保护性反射，引起咳嗽。痰液可能会增多，颜色可能为白色、黄色甚至带有黑色的灰尘颗粒。起初可能是干咳，随着病情发展，会出现咳痰，严重时可能会因剧烈咳嗽导致胸部肌肉疼痛。";
                            desc5.subtitle = "对于患有哮喘、慢性阻塞性肺疾病等气管、支气管疾病的患者，在这些特殊天气下，气道容易发生痉挛，气流受限，导致喘息、气促。患者会感觉呼吸费力，呼吸频率加快，活动后症状会更加明显，严重时可能需要采取端坐位或半卧位来缓解呼吸困难。";
                            desc6.subtitle = "由于气道受阻，气体交换受到影响，患者会感到胸部闷胀、压迫感，好像有一块石头压在胸口，有时还会伴有心悸等症状。";
                            desc7.subtitle = "如果呼吸道受到感染，炎症反应可能会引起发热。一般体温可能在37.3℃-38℃左右，严重感染时体温可能会更高。发热会导致患者全身乏力、肌肉酸痛，影响身体的正常功能。";
                            desc8.subtitle = "在病情严重的情况下，呼吸道的炎症、痉挛等会导致通气和换气功能障碍，患者会出现明显的呼吸困难，表现为呼吸急促、呼吸深度和节律改变等，甚至可能出现发绀，即嘴唇、指甲等部位呈现青紫色。";
                            break;
                        }
                        case 8: {
                            desc1.title = "鼻痒/鼻塞";
                            desc2.title = "流涕/打喷嚏";
                            desc3.title = "咽干/咽痛";
                            desc4.title = "咳嗽/咳痰";
                            desc5.title = "喘息/呼吸困难";
                            desc6.title = "胸闷";
                            desc7.title = "肺部啰音";
                            desc8.title = "发热";

                            desc1.subtitle = "污染空气中的颗粒物、过敏原等刺激鼻腔黏膜，引发鼻痒，患者会不自觉地揉鼻子。同时，鼻腔黏膜因受到刺激而充血、肿胀，导致鼻塞，出现呼吸不畅，严重时只能张口呼吸。";
                            desc2.subtitle = "鼻腔为了排出进入的污染物，会分泌更多的黏液，表现为流涕，起初可能是清水样鼻涕，之后可能因合并感染等变为脓性鼻涕。同时，鼻腔的神经末梢受到刺激，引发打喷嚏，这是一种自我保护反射，试图将鼻腔内的异物排出。";
                            desc3.subtitle = "污染空气会使咽喉部黏膜水分流失，变得干燥，产生咽干的感觉。而且污染物刺激咽喉黏膜，可引发炎症，导致咽痛，吞咽时疼痛可能会加剧，严重时会影响进食和说话。";
                            desc4.subtitle = "咽喉部受到污染空气刺激后，会引发咳嗽反射，以清除呼吸道内的异物和分泌物。开始可能是干咳，随着病情发展，呼吸道分泌物增多，会出现咳痰，痰液可能是白色黏液痰，也可能因感染等因素变为黄色、绿色脓性痰。";
                            desc5.subtitle = "气管和支气管在污染环境下，平滑肌可能会痉挛，管腔变窄，同时黏膜充血、水肿，分泌物增多，导致气道阻塞，气体进出受限，患者会出现喘息症状，呼吸时能听到明显的哮鸣音。严重时会出现呼吸困难，表现为呼吸急促、呼吸费力，甚至需要辅助呼吸肌参与呼吸，如耸肩、张口呼吸等。";
                            desc6.subtitle = "由于气道狭窄和气体交换障碍，患者会感到胸部闷胀、压迫感，好像有重物压在胸口，这是因为肺部气体交换不充分，导致身体缺氧，刺激神经引起的不适。";
                            desc7.subtitle = "在听诊时，可听到肺部有啰音。这是因为肺部的细支气管和肺泡受到污染影响，出现炎症、渗出等病变，气体通过含有分泌物的气道或因炎症导致的不张、实变的肺组织时，会产生异常声音，如湿啰音、干啰音等。";
                            desc8.subtitle = "如果污染导致肺部感染等严重病变，身体的免疫系统会被激活，白细胞增多，释放炎症介质，引起发热。体温可能会升高至38℃甚至更高，同时可能伴有乏力、肌肉酸痛等全身症状。";
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }


                case 3: {
                    switch (factor) {
                        case 1: {
                            desc1.title = "疼痛";
                            desc2.title = "放射性疼痛";
                            desc3.title = "僵硬";
                            desc4.title = "关节红肿";
                            desc5.title = "肌肉痉挛";
                            desc6.title = "肌肉无力";
                            desc7.title = "功能障碍";
                            desc8.title = "疲劳感";

                            desc1.subtitle = "原有关节疼痛的部位痛感会明显加重，如膝关节、髋关节、手指关节等，这是因为低温会使关节周围的血管收缩，导致局部血液循环不畅，关节组织的供血和供氧不足，代谢产物堆积，刺激神经末梢，从而引发疼痛加剧。";
                            desc2.subtitle = "有时疼痛还可能会向周围组织放射，比如肩部关节疾病患者，可能会感到疼痛从肩部延伸到上臂甚至手指，这是由于关节周围的神经受到寒冷刺激后，兴奋性增加，疼痛感觉范围扩大。";
                            desc3.subtitle = "关节在晨起或长时间休息后，会出现明显的僵硬感，活动时感觉关节像“生锈”了一样，难以弯曲和伸直，需要慢慢活动一段时间后，才能逐渐恢复灵活性，这主要是因为低温下关节滑液的黏稠度增加，润滑作用减弱，以及关节周围的肌肉、韧带等组织因寒冷而变得紧张。";
                            desc4.subtitle = "关节周围可能会出现肿胀现象，皮肤看起来比平时更紧绷，有时还会伴有发红，这是因为寒冷刺激导致关节滑膜组织充血、水肿，关节腔内的液体增多，同时炎症反应也会增强，使得关节周围组织出现肿胀。";
                            desc5.subtitle = "关节周围的肌肉容易出现痉挛，即肌肉突然不自主地收缩，引起疼痛和局部肌肉僵硬，这是因为低温会影响肌肉的正常代谢和神经传导，使肌肉兴奋性增加，容易发生痉挛。";
                            desc6.subtitle = "由于疼痛、僵硬等症状的影响，以及寒冷导致肌肉收缩功能下降，患者会感觉关节周围的肌肉力量减弱，活动时没有足够的力量支撑关节，如上下楼梯时感觉腿部肌肉使不上劲。";
                            desc7.subtitle = "严重时，关节的疼痛、僵硬和肿胀会导致关节功能明显受限，影响患者的日常生活，如无法正常行走、弯腰、抬手等，给患者的生活带来极大不便。";
                            desc8.subtitle = "持续的关节不适会使患者身体和精神都处于紧张状态，容易产生疲劳感，而且睡眠质量也可能会受到影响，进一步加重疲劳症状。";
                            break;
                        }
                        case 4: {
                            desc1.title = "酸痛感明显";
                            desc2.title = "疼痛范围扩大";
                            desc3.title = "活动阻力增加";
                            desc4.title = "晨僵时间延长";
                            desc5.title = "软组织肿胀";
                            desc6.title = "炎症指标上升";
                            desc7.title = "肌肉酸痛无力";
                            desc8.title = "肌肉痉挛风险增加";
                            desc9.title = "疲劳感加重";

                            desc1.subtitle = "高湿度环境会使关节周围的血管扩张，血液中的液体成分更容易渗出到组织间隙中，导致关节周围组织出现肿胀，进而压迫神经末梢，产生酸痛感。而且这种酸痛往往是弥漫性的，整个关节及其周围都会有明显感觉。";
                            desc2.subtitle = "由于湿气的侵袭具有游走性，原本可能只是单个关节疼痛，在高湿度环境下，疼痛可能会逐渐蔓延到其他关节，比如从膝关节扩散到髋关节、踝关节等，使疼痛范围不断扩大。";
                            desc3.subtitle = "高湿度会影响关节滑液的正常功能，使滑液变得更加黏稠，关节在活动时，滑膜与关节软骨之间的摩擦增大，就像机器零件缺少了润滑油一样，活动起来有明显的阻力感，患者会感觉关节屈伸、旋转等动作变得困难。";
                            desc4.subtitle = "早晨起床后，关节僵硬的症状会比平时更为严重，原本可能十几分钟就能缓解的晨僵，在湿度大于70%时，可能会持续半小时甚至更久，严重影响患者的日常活动，如洗漱、穿衣等。";
                            desc5.subtitle = "高湿度环境容易导致关节周围的软组织出现水肿，这是因为湿气会阻碍身体的气血运行，使局部组织的代谢产物不能及时排出，积聚在组织间隙中，引起软组织肿胀，关节看起来会比平时粗大，皮肤也会有紧绷感。";
                            desc6.subtitle = "从医学检查角度来看，在高湿度环境下，关节疾病患者体内的炎症指标，如C反应蛋白、血沉等往往会出现不同程度的升高，表明关节的炎症反应在加重，患者可能还会伴有发热、乏力等全身症状。";
                            desc7.subtitle = "高湿度会使肌肉处于一种相对紧张的状态，影响肌肉的正常血液循环和代谢，导致肌肉内的乳酸等代谢产物堆积，从而引起肌肉酸痛。同时，肌肉的收缩和舒张功能也会受到影响，患者会感觉肌肉无力，难以完成正常的动作，如抬手、抬腿等。";
                            desc8.subtitle = "由于肌肉的兴奋性受到湿度影响，在高湿度环境下，关节周围的肌肉更容易出现痉挛现象，表现为肌肉突然的、不自主的收缩，伴有剧烈疼痛，这种痉挛可能会在患者休息或活动时突然发作，给患者带来很大痛苦。";
                            desc9.subtitle = "关节的不适以及身体为了对抗湿气和炎症反应，会消耗大量的能量，导致患者容易感到疲劳，精神状态不佳，日常活动的耐力明显下降，稍微活动一下就会觉得很累，严重影响生活质量。";
                            break;
                        }
                        case 9: {
                            desc1.title = "关节疼痛";
                            desc2.title = "关节僵硬感";
                            desc3.title = "肿胀/炎症反应";
                            desc4.title = "肌肉痉挛";
                            desc5.title = "活动能力下降";

                            // Each subtitle for type 3 with factor 9 is split into two parts by
                            // "\n".
                            desc1.subtitle = "表现：原有疼痛部位（如膝、肩、腰）出现钝痛或刺痛，夜间静息痛明显。\n原因：强风导致气压变化，关节腔内压力失衡，刺激神经末梢；低温使血管收缩，局部供氧减少。";
                            desc2.subtitle = "表现：晨起或久坐后关节活动受限，需缓慢舒展才能恢复灵活性。\n原因：寒冷导致关节滑液分泌减少，润滑作用下降；肌肉因寒冷处于紧张状态。";
                            desc3.subtitle = "表现：受累关节出现红肿，皮肤温度升高，触痛明显。\n原因：风邪入侵引发局部炎症介质（如前列腺素）释放，血管通透性增加。";
                            desc4.subtitle = "表现：关节周围肌肉突发性抽搐，常见于小腿、手部。\n原因：低温刺激肌肉收缩，电解质代谢因寒冷紊乱。";
                            desc5.subtitle = "表现：步行速度减慢，上下楼梯困难，精细动作（如系纽扣）完成度降低。\n原因：疼痛与僵硬限制关节活动范围，肌力因保护性抑制减弱。\n";
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }


                case 4: {
                    switch (factor) {
                        case 10: {
                            desc1.title = "鼻部症状";
                            desc2.title = "咽部症状";
                            desc3.title = "咳嗽";
                            desc4.title = "全身症状";
                            desc5.title = "发热";
                            desc6.title = "头痛/肌肉酸痛";
                            desc7.title = "乏力";
                            desc8.title = "呼吸道症状";
                            desc1.subtitle = "通常会出现鼻塞、流涕，开始时鼻涕可能是清水样，后期可能变为黏液性或脓性鼻涕。同时，还可能伴有鼻痒、打喷嚏等症状，这是因为鼻腔黏膜受到病毒感染后，发生充血、水肿，产生炎症反应。";
                            desc2.subtitle = "会有咽干、咽痒、咽痛等表现，在吞咽时，咽痛症状可能会有所加重。检查时可发现咽部轻度充血，这是由于咽部黏膜受到炎症刺激所致。";
                            desc3.subtitle = "一般为轻度咳嗽，可能是干咳，也可能伴有少量白痰。这是因为呼吸道受到刺激，为了排出呼吸道内的分泌物和异物，身体会通过咳嗽来进行自我保护。";
                            desc4.subtitle = "部分患者可能会出现轻度发热、头痛、乏力等全身症状，一般体温在38℃以下，全身肌肉可能会有酸痛感，整个人会感觉精神不振、容易疲劳，这是身体的免疫系统在与病毒抗争时产生的反应。";
                            desc5.subtitle = "发热是流感的突出症状，体温通常会在短时间内迅速升高，可达到39℃甚至更高，且发热一般会持续3-5天，比如有些患者在感染流感病毒后的1-2天内，体温就会飙升至39.5℃左右，伴有明显的畏寒、寒战。";
                            desc6.subtitle = "头痛症状较为剧烈，同时全身肌肉酸痛明显，尤其是四肢、腰背等部位的肌肉，可能会感觉肌肉乏力，活动时酸痛加剧，严重影响日常活动，有些患者甚至会因为肌肉酸痛而无法正常行走或抬手。";
                            desc7.subtitle = "患者会感到极度乏力，全身倦怠，精神状态差，与普通感冒相比，乏力症状更为严重，可能会出现不想活动、嗜睡等情况，即使经过充分休息，也难以在短时间内恢复体力。";
                            desc8.subtitle = "虽然也会有咳嗽、流涕、鼻塞等呼吸道症状，但相对全身症状而言，这些症状可能出现较晚或程度较轻。咳嗽可能会比较剧烈，有时会伴有胸痛，这是由于频繁咳嗽对胸部肌肉和神经造成刺激引起的。";

                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }


                case 5: {
                    switch (factor) {
                        case 11: {
                            desc1.title = "皮疹";
                            desc2.title = "瘙痒";
                            desc3.title = "干燥/脱屑";
                            desc4.title = "鼻痒/打喷嚏";
                            desc5.title = "流涕/鼻塞";
                            desc6.title = "咳嗽/喘息";
                            desc7.title = "口腔骚扰";
                            desc8.title = "恶心/呕吐";
                            desc9.title = "腹痛/腹泻";
                            desc10.title = "眼痒";
                            desc11.title = "流泪/红肿";
                            desc1.subtitle = "这是过敏最常见的皮肤表现之一，可能呈现多种形态，如红斑、丘疹、风团等。红斑通常表现为皮肤局部的红色斑块，边界可清晰或模糊；丘疹为略微隆起于皮肤表面的坚硬小肿块；风团则是大小不一、形状不规则的水肿性隆起，伴有明显瘙痒，常见于荨麻疹等过敏反应。";
                            desc2.subtitle = "几乎所有皮肤过敏都会出现瘙痒症状，程度轻重不一，可能是轻微的偶尔瘙痒，也可能是难以忍受的剧烈瘙痒，患者常因搔抓而导致皮肤破损、继发感染等。";
                            desc3.subtitle = "皮肤过敏时，角质层水分流失增加，皮肤屏障功能受损，会出现干燥、粗糙的情况，严重时会有脱屑现象，常见于过敏性皮炎、湿疹等。";
                            desc4.subtitle = "鼻腔黏膜受到过敏原刺激后，会产生鼻痒感，随后出现频繁打喷嚏，可能连续多个甚至十几个，这是身体试图通过打喷嚏将过敏原排出体外的一种反应，常见于过敏性鼻炎。";
                            desc5.subtitle = "鼻腔分泌物增多，起初多为清水样鼻涕，随着病情发展可能变为黏液性或脓性鼻涕。同时，鼻腔黏膜充血肿胀，导致鼻塞，影响呼吸，严重时可能需要张口呼吸。";
                            desc6.subtitle = "过敏原刺激呼吸道，可引起气道高反应性，导致咳嗽，多为刺激性干咳，有时可能伴有少量白色黏液痰。在严重情况下，还会出现喘息、呼吸困难等症状，常见于过敏性哮喘。";
                            desc7.subtitle = "食用某些过敏食物后，口腔黏膜会出现瘙痒感，嘴唇、舌头、咽喉等部位可能有麻木、刺痛等不适，比如吃了芒果后，有些人会出现嘴唇周围瘙痒、红肿。";
                            desc8.subtitle = "胃肠道对过敏原产生免疫反应，刺激胃肠道黏膜，引起恶心、呕吐等症状，可能在进食过敏原后很快出现。";
                            desc9.subtitle = "肠道平滑肌因过敏反应发生痉挛，导致腹痛，疼痛程度和部位因人而异。同时，肠道蠕动加快，消化吸收功能紊乱，出现腹泻，大便多为稀水样或不成形，严重时可能伴有黏液或血液。";
                            desc10.subtitle = "过敏原进入眼部，刺激眼结膜，引发过敏反应，产生强烈的眼痒感，患者常忍不住揉眼，越揉可能越痒，还可能导致眼部充血、水肿。";
                            desc11.subtitle = "眼睛会不自主地流泪，同时眼睑可能出现红肿，结膜充血，严重时会影响视力，常见于过敏性结膜炎。";
                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }


                case 6: {
                    switch (factor) {
                        case 12: {
                            desc1.title = "体温升高";
                            desc2.title = "面色潮红";
                            desc3.title = "皮肤灼热";
                            desc4.title = "恶心";
                            desc5.title = "呕吐";
                            desc6.title = "肌肉痉挛";
                            desc7.title = "面色苍白";
                            desc8.title = "脉搏细速";
                            desc9.title = "血压下降";
                            desc10.title = "高热";
                            desc11.title = "意识障碍";
                            desc1.subtitle = "体温一般会升高至38℃以上，这是身体对高温环境的一种应激反应，表明身体的散热机制已经难以维持正常体温。";
                            desc2.subtitle = "皮肤血管扩张，血液流量增加，导致面色变得通红，同时皮肤会有发热的感觉。";
                            desc3.subtitle = "用手触摸皮肤，会感觉温度明显升高，皮肤发烫，这是因为身体产热增加且散热不畅。";
                            desc4.subtitle = "高温可能会影响胃肠道的正常功能，导致胃肠蠕动减慢、消化液分泌减少，从而引起恶心，有时还可能伴有胃部不适或疼痛。";
                            desc5.subtitle = "严重时可能会出现呕吐症状，吐出胃内容物，这会进一步导致身体水分和电解质的丢失。";
                            desc6.subtitle = "通常发生在四肢肌肉、腹部肌肉等，尤其是活动较多的肌肉群。肌肉会突然出现强直性收缩，伴有剧烈疼痛，患者无法自主控制肌肉，可能会影响正常的肢体运动和身体姿势。";
                            desc7.subtitle = "由于循环血量不足，外周血管收缩，导致面色变得苍白，同时皮肤可能会出现湿冷的情况，摸起来有发凉、潮湿的感觉。";
                            desc8.subtitle = "心率明显加快，脉搏变得细弱而快速，这是身体为了维持重要器官的血液灌注而做出的代偿反应，但此时心脏的负担已经很重。";
                            desc9.subtitle = "血压会出现不同程度的下降，收缩压可能降至90mmHg以下，舒张压也相应降低，导致身体各器官供血不足，出现头晕、心慌等症状";
                            desc10.subtitle = "体温可高达40℃以上，甚至更高，身体的散热机制几乎完全失效，处于严重的过热状态。";
                            desc11.subtitle = "患者可能会出现昏迷、谵妄、抽搐等严重的神经系统症状，这是由于高温对大脑神经细胞造成了严重损伤，影响了大脑的正常功能。";
                            break;
                        }
                        default:
                            break;

                    }
                    break;
                }

                default:
                    break;
            }


            // The checks run from desc1 to desc11, so the result keeps slot order and ends at the
            // last slot the chosen case filled.
            if (!TextUtils.isEmpty(desc1.title)) {
                descs.add(desc1);
            }

            if (!TextUtils.isEmpty(desc2.title)) {
                descs.add(desc2);
            }

            if (!TextUtils.isEmpty(desc3.title)) {
                descs.add(desc3);
            }
            if (!TextUtils.isEmpty(desc4.title)) {
                descs.add(desc4);
            }

            if (!TextUtils.isEmpty(desc5.title)) {
                descs.add(desc5);
            }

            if (!TextUtils.isEmpty(desc6.title)) {
                descs.add(desc6);
            }

            if (!TextUtils.isEmpty(desc7.title)) {
                descs.add(desc7);
            }

            if (!TextUtils.isEmpty(desc8.title)) {
                descs.add(desc8);
            }

            if (!TextUtils.isEmpty(desc9.title)) {
                descs.add(desc9);
            }

            if (!TextUtils.isEmpty(desc10.title)) {
                descs.add(desc10);
            }

            if (!TextUtils.isEmpty(desc11.title)) {
                descs.add(desc11);
            }
            return descs;

        }


        /**
         * Returns generic symptom entries for this tip's type, whatever its factor. The field use
         * is swapped compared with getTitleDescs: here subtitle carries the short symptom name and
         * title carries the long explanation. The short names match getDayIndexsDefault for the
         * same type, in the same order.
         */
        public List<ThemeConfig> getTitleDescsDefault() {
            // 创建结果列表
            List<ThemeConfig> resultList = new ArrayList<>();

            // 根据 type 的不同，填充对应的症状标题和症状描述
            switch (type) {
                // Objects are added without an emptiness check, because each one gets both fields
                // set. A type outside 1 to 6 matches no case, and the empty list is returned.
                case 1:
                    ThemeConfig t1 = new ThemeConfig();
                    ThemeConfig t2 = new ThemeConfig();
                    ThemeConfig t3 = new ThemeConfig();
                    ThemeConfig t4 = new ThemeConfig();
                    ThemeConfig t5 = new ThemeConfig();
                    ThemeConfig t6= new ThemeConfig();
                    t1.subtitle = "胸痛";
                    t1.title = "这是心血管疾病最常见的症状之一，多由心肌缺血、缺氧引起。疼痛通常位于胸部中央或左侧，可放射至肩部、背部、颈部或下颌。疼痛性质多样，如压榨性、闷痛、紧缩感或烧灼感，可持续数分钟，一般休息或含服硝酸甘油后可缓解。";
                    t2.subtitle = "心悸";
                    t2.title = "患者自觉心跳异常，可表现为心跳过快、过慢、心跳节律不齐或有强烈的心慌感。可能是由于心律失常、心肌病变等原因引起，如心动过速、心动过缓、早搏、房颤等。";
                    t3.subtitle = "呼吸困难";
                    t3.title = "是心功能不全的重要表现，因心脏泵血功能下降，导致肺部淤血，气体交换障碍。起初可能在剧烈活动后出现呼吸急促、喘息，随着病情加重，在安静状态下也会出现呼吸困难，严重时可出现端坐呼吸、夜间阵发性呼吸困难，常见于心力衰竭等疾病。";
                    t4.subtitle = "乏力";
                    t4.title = "心脏疾病导致心输出量减少，身体各器官供血不足，能量代谢障碍，患者会感到全身乏力、疲倦，活动耐力明显下降，稍微活动就会觉得疲惫不堪，常见于多种心血管疾病的慢性阶段。";
                    t5.subtitle = "头晕";
                    t5.title = "患者常感到头部昏沉、眩晕，可伴有平衡失调、站立不稳。可能是由于脑供血不足、脑血管痉挛等原因引起，如后循环缺血、脑动脉硬化等疾病，严重时可出现眩晕、视物旋转，甚至恶心、呕吐。";
                    t6.subtitle = "肢体麻木无力";
                    t6.title = "脑血管病变影响大脑对肢体的神经支配，导致肢体感觉和运动功能障碍。患者可出现一侧肢体麻木、无力，活动不灵活，甚至无法正常抬起或行走，持物不稳，易掉落，常见于脑梗死、脑出血等疾病。";
                    resultList.add(t1);
                    resultList.add(t2);
                    resultList.add(t3);
                    resultList.add(t4);
                    resultList.add(t5);
                    resultList.add(t6);
                    break;
                case 2:
                    ThemeConfig h1 = new ThemeConfig();
                    ThemeConfig h2 = new ThemeConfig();
                    ThemeConfig h3 = new ThemeConfig();
                    ThemeConfig h4 = new ThemeConfig();
                    ThemeConfig h5 = new ThemeConfig();
                    ThemeConfig h6= new ThemeConfig();
                    h1.subtitle = "鼻塞";
                    h1.title = "鼻腔黏膜充血、肿胀，导致鼻腔通道变窄，气流通过受阻，出现单侧或双侧鼻塞，严重程度因病情而异，可能表现为间歇性或持续性鼻塞。";
                    h2.subtitle = "流涕";
                    h2.title = "鼻黏膜受刺激后分泌增多，初期可能为清水样鼻涕，随着病情发展，可能变为黏液性、脓性鼻涕。如普通感冒初期多为清水样涕，后期可转为黄脓涕。";
                    h3.subtitle = "鼻痒";
                    h3.title = "鼻腔黏膜感觉神经末梢受到刺激，出现瘙痒感，患者常忍不住揉鼻、抠鼻，常见于过敏性鼻炎等疾病，可能会引起喷嚏反射。";
                    h4.subtitle = "咽痛";
                    h4.title = "咽喉部黏膜发炎，出现疼痛症状，吞咽时疼痛可能会加剧。如急性咽炎时，患者常感觉咽部干燥、灼热，继而疼痛。";
                    h5.subtitle = "咽干";
                    h5.title = "咽喉部黏膜水分减少，产生干燥感，常伴有异物感，患者会频繁清嗓。";
                    h6.subtitle = "咳嗽";
                    h6.title = "多为刺激性咳嗽，是上呼吸道受刺激后引发的一种保护性反射动作，可能伴有少量痰液。";
                    resultList.add(h1);
                    resultList.add(h2);
                    resultList.add(h3);
                    resultList.add(h4);
                    resultList.add(h5);
                    resultList.add(h6);
                    break;
                case 3:
                    ThemeConfig j1 = new ThemeConfig();
                    ThemeConfig j2 = new ThemeConfig();
                    j1.subtitle = "疼痛";
                    j1.title = "在疾病早期或症状较轻时，疼痛往往呈间歇性发作。比如骨关节炎患者，在长时间行走、上下楼梯后，关节会出现酸痛，休息后可缓解。随着病情进展，疼痛可能会变为持续性，如类风湿关节炎处于活动期时，关节会持续疼痛，甚至在夜间睡眠时也会因疼痛而醒来。";
                    j2.subtitle = "肿胀";
                    j2.title = "很多关节疾病会引起关节腔积液，导致关节肿胀。如膝关节滑膜炎，由于滑膜受到刺激产生炎症，分泌过多液体，使膝关节出现肿胀，皮肤发亮。关节周围的软组织，如肌肉、韧带等发生炎症或损伤时，也会出现肿胀。";
                    resultList.add(j1);
                    resultList.add(j2);
                    break;
                case 4:
                    ThemeConfig g1 = new ThemeConfig();
                    ThemeConfig g2 = new ThemeConfig();
                    ThemeConfig g3 = new ThemeConfig();
                    ThemeConfig g4 = new ThemeConfig();
                    g1.subtitle = "鼻塞/流涕";
                    g1.title  = "感冒最常见的症状之一，由于鼻腔黏膜受到病毒感染后发生充血、肿胀，导致鼻腔通道变窄，气体通过受阻，出现鼻塞现象，严重时可能需要张口呼吸。起初一般为清水样鼻涕，随着病情发展，可能会变为黏液性或脓性鼻涕。这是因为鼻腔黏膜受到刺激后，分泌功能亢进，产生大量分泌物。";
                    g2.subtitle = "咽干/咽痛";
                    g2.title  = "炎症会影响咽喉部的正常分泌功能，导致咽喉部黏膜干燥，患者会感觉咽干、咽痒，总想喝水来缓解这种不适。病毒感染可导致咽喉部黏膜发炎，出现疼痛症状。在吞咽时，咽喉部的肌肉活动会刺激炎症部位，使疼痛加剧，严重时可能会影响正常的吞咽功能。";
                    g3.subtitle = "发热";
                    g3.title  = "普通感冒引起的发热一般体温在38℃左右，少数患者可能会出现高热。发热是身体的一种免疫反应，是为了抑制病毒的生长和繁殖，增强免疫系统的活性。流行性感冒体温可在数小时至24小时内达到高峰，一般在39℃-40℃，甚至更高，且发热持续时间较长，通常为3-5天。";
                    g4.subtitle = "乏力";
                    g4.title  = "患者常感到全身无力，容易疲劳，四肢酸痛，这是因为身体在与病毒对抗的过程中，消耗了大量的能量和营养物质，导致身体机能下降。";
                    resultList.add(g1);
                    resultList.add(g2);
                    resultList.add(g3);
                    resultList.add(g4);
                    break;
                case 5:
                    ThemeConfig d1 = new ThemeConfig();
                    ThemeConfig d2 = new ThemeConfig();
                    ThemeConfig d3 = new ThemeConfig();
                    ThemeConfig d4 = new ThemeConfig();
                    d1.subtitle = "皮肤症状";
                    d1.title  = "皮疹是最常见的皮肤过敏症状之一，表现形式多样，如红斑、丘疹、斑丘疹等，可出现在身体的任何部位，大小和形状不一，边界可清晰或模糊。例如接触性皮炎，常在接触过敏原的部位出现边界相对清楚的皮疹。几乎所有的皮肤过敏都会伴有瘙痒症状，程度轻重不一，可能是轻微的瘙痒，也可能是难以忍受的剧烈瘙痒，患者常因搔抓而导致皮肤破损、结痂等。";
                    d2.subtitle = "呼吸道症状";
                    d2.title  = "鼻痒、打喷嚏是过敏性鼻炎的典型症状，患者会感觉鼻腔内瘙痒难耐，频繁打喷嚏，有时可连续打多个喷嚏，还可能伴有清水样鼻涕、鼻塞等症状。过敏引起的咳嗽通常是干咳，无痰或痰量很少，多为刺激性咳嗽，常因接触过敏原后诱发，如花粉、尘螨等，可能在夜间或清晨加重。喘息多见于过敏性哮喘患者，表现为呼吸急促、呼吸困难，伴有喘息声，严重时可出现端坐呼吸、发绀等症状，发作时双肺可闻及广泛的哮鸣音。";
                    d3.subtitle = "消化道症状";
                    d3.title  = "过敏反应累及胃肠道时，可出现恶心、呕吐等症状，可能是由于胃肠道黏膜受到过敏原刺激，引起胃肠道痉挛和逆蠕动所致。患者常感觉腹部疼痛，疼痛性质可为隐痛、绞痛或胀痛等，同时伴有腹泻，大便次数增多，可为水样便或糊状便，常见于食物过敏等情况。";
                    d4.subtitle = "眼部症状";
                    d4.title  = "眼痒是眼部过敏最常见的症状，患者会感觉眼睛瘙痒难忍，常忍不住用手揉眼睛，越揉可能越痒。过敏导致眼部血管扩张，引起眼睛发红，可伴有结膜充血，严重时整个眼球都可能呈现明显的红色。眼睛受到过敏原刺激后，会反射性地分泌过多眼泪，同时还可能出现黏性或水样分泌物，导致眼睛分泌物增多，有时会影响视力。";
                    resultList.add(d1);
                    resultList.add(d2);
                    resultList.add(d3);
                    resultList.add(d4);
                    break;
                case 6:
                    ThemeConfig e1 = new ThemeConfig();
                    ThemeConfig e2 = new ThemeConfig();
                    ThemeConfig e3 = new ThemeConfig();
                    ThemeConfig e4 = new ThemeConfig();
                    e1.subtitle = "神经系统症状";
                    e1.title  = "可能会出现头晕、头痛、耳鸣、眼花等症状，同时伴有注意力不集中、反应迟钝等情况。重症中暑可能会出现晕厥、意识模糊等症状，这是由于脑部供血不足，大脑皮层功能受到抑制所致。";
                    e2.subtitle = "皮肤症状";
                    e2.title  = "皮肤会变得灼热、干燥，由于出汗过多，身体水分和盐分流失，汗腺分泌功能可能会受到一定影响，导致皮肤不再像先兆中暑时那样多汗，而是变得干燥。";
                    e3.subtitle = "消化系统症状";
                    e3.title  = "可能会有恶心、呕吐等症状，这是由于高温刺激胃肠道，导致胃肠道功能紊乱，消化液分泌减少，胃肠蠕动减慢，从而引起消化不良和恶心呕吐。";
                    e4.subtitle = "循环系统症状";
                    e4.title  = "会出现面色潮红或苍白、脉搏加快等症状。面色潮红是因为体表血管扩张，而面色苍白则可能是由于循环血量相对不足，机体为了保证重要脏器的血液供应，而使外周血管收缩所致。脉搏加快是身体为了维持血液循环，心脏加快跳动以增加心输出量的表现。";
                    resultList.add(e1);
                    resultList.add(e2);
                    resultList.add(e3);
                    resultList.add(e4);
                    break;

            }

            // Returns a new list on each call, built from new ThemeConfig objects, so changes a
            // caller makes to them do not affect later calls.
            return resultList;
        }

        @Override
        public String toString() {
            // Quotes type and factor like strings, e.g. type='2', factor='8'.
            final StringBuffer sb = new StringBuffer("Tip{");
            sb.append("type='").append(type).append('\'');
            sb.append(", factor='").append(factor).append('\'');
            sb.append(", title='").append(title).append('\'');
            sb.append(", desc='").append(desc).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * One weather warning. All seven fields take part in equals and hashCode, so two alarms are
     * equal only when every field matches; that lets a Set or List.contains drop duplicate alarms.
     */
    @Keep
    public static class AlarmList implements Serializable {

        @Expose
        @SerializedName("issueContent")
        private String issueContent = "";

        @Expose
        @SerializedName("signalLevel")
        private String signalLevel = "";

        @Expose
        @SerializedName("signalType")
        private String signalType = "";

        @Expose
        @SerializedName("issueTime")
        private String issueTime = "";

        /**
         * A boxed Long starting at 0. setIssueTs accepts null, and equals and hashCode handle a
         * null through Objects.
         */
        @Expose
        @SerializedName("issueTs")
        private Long issueTs = 0L;

        @Expose
        @SerializedName("startTime")
        private String startTime = "";

        @Expose
        @SerializedName("endTime")
        private String endTime = "";


        public String getEndTime() {
            return endTime;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public Long getIssueTs() {
            return issueTs;
        }

        public String getSignalLevel() {
            return signalLevel;
        }

        public String getSignalType() {
            return signalType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }


        public void setIssueTs(Long issueTs) {
            this.issueTs = issueTs;
        }


        public void setSignalLevel(String signalLevel) {
            this.signalLevel = signalLevel;
        }

        public void setSignalType(String signalType) {
            this.signalType = signalType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            return "AlarmList{" + "issueContent='" + issueContent + '\'' + ", signalLevel='" + signalLevel + '\'' + ", signalType='" + signalType + '\'' + ", issueTime='" + issueTime + '\'' + ", issueTs=" + issueTs + ", startTime='" + startTime + '\'' + ", endTime='" + endTime + '\'' + '}';
        }

        /**
         * Uses getClass rather than instanceof, so a subclass instance never equals a plain
         * AlarmList. Fields are compared null-safely with Objects.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AlarmList alarmList = (AlarmList) o;
            return Objects.equals(issueContent, alarmList.issueContent) && Objects.equals(signalLevel, alarmList.signalLevel) && Objects.equals(signalType, alarmList.signalType) && Objects.equals(issueTime, alarmList.issueTime) && Objects.equals(issueTs, alarmList.issueTs) && Objects.equals(startTime, alarmList.startTime) && Objects.equals(endTime, alarmList.endTime);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, which keeps the equals and
            // hashCode contract for hash-based collections.
            return Objects.hash(issueContent, signalLevel, signalType, issueTime, issueTs, startTime, endTime);
        }
    }

    /**
     * One hourly forecast entry. Its numbers come in mixed forms: temperature as a string, prec1h
     * as a boxed Float, and rainPortion, uvi, uviValue and windPowerValue as ints.
     */
    @Keep
    public static class Hour24List implements Serializable {

        @Expose
        private String time = "";

        @Expose
        private String temperature = "";

        @Expose
        private String weather = "";

        @Expose
        private String weatherCode = "";

        /**
         * Starts at -1, which no non-negative amount can equal, so an untouched value can be told
         * apart from a real zero.
         */
        @Expose
        private Float prec1h = -1f;

        @Expose
        private String clouds = "";

        @Expose
        private int rainPortion = 0;

        @Expose
        private String windDirection = "";

        @Expose
        private String windPower = "";

        /**
         * Has no initializer, so it is 0 unless set, while uviValue starts at -1. An unset
         * uviValue can be told apart from 0, but an unset uvi cannot.
         */
        @Expose
        private int uvi;

        @Expose
        private int uviValue = -1;

        @Expose
        private String uviTitle = "";

        @Expose
        private String uviDesc = "";

        @Expose
        private int windPowerValue;

        /**
         * The boxed overload accepts null. A call with a plain float argument picks the primitive
         * overload below, whose value is boxed on assignment.
         */
        public void setPrec1h(Float prec1h) {
            this.prec1h = prec1h;
        }

        public void setPrec1h(float prec1h) {
            this.prec1h = prec1h;
        }

        public String getClouds() {
            return clouds;
        }

        public Float getPrec1h() {
            return prec1h;
        }

        public int getRainPortion() {
            return rainPortion;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTime() {
            return time;
        }

        public int getUvi() {
            return uvi;
        }

        public String getUviDesc() {
            return uviDesc;
        }

        public String getUviTitle() {
            return uviTitle;
        }

        public int getUviValue() {
            return uviValue;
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

        public int getWindPowerValue() {
            return windPowerValue;
        }

        /**
         * Substring test for 雨, so a mixed description such as "雨夹雪" counts as both rainy and
         * snowy. weather must be non-null, since contains on null throws.
         */
        public boolean isRainy() {
            return weather.contains("雨");
        }

        /**
         * Substring test for 雪, with the same non-null requirement on weather as isRainy.
         */
        public boolean isSnowy() {
            return weather.contains("雪");
        }

        public void setClouds(String clouds) {
            this.clouds = clouds;
        }

        public void setRainPortion(int rainPortion) {
            this.rainPortion = rainPortion;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUvi(int uvi) {
            this.uvi = uvi;
        }

        public void setUviDesc(String uviDesc) {
            this.uviDesc = uviDesc;
        }

        public void setUviTitle(String uviTitle) {
            this.uviTitle = uviTitle;
        }

        public void setUviValue(int uviValue) {
            this.uviValue = uviValue;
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

        public void setWindPowerValue(int windPowerValue) {
            this.windPowerValue = windPowerValue;
        }

        @Override
        public String toString() {
            // Prints only some of the fields; the UV fields, windPower and windPowerValue are left
            // out.
            return "Hour24List{" + "time='" + time + '\'' + ", temperature='" + temperature + '\'' + ", weather='" + weather + '\'' + ", weatherCode='" + weatherCode + '\'' + ", prec1h='" + prec1h + '\'' + ", clouds='" + clouds + '\'' + ", rainPortion='" + rainPortion + '\'' + ", windDirection='" + windDirection + '\'' + '}';
        }
    }
}
