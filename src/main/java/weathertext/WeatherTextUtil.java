package weathertext;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

/**
 * The titles and subtitles of the voice broadcast cards, built from the weather: today's card
 * names the region and today's weather and temperatures, the air card the AQI and its advice.
 */
public class WeatherTextUtil {

    /** For example 北京今天晴转多云. */
    public static String buildTitle(AddedRegion region, NowWeather weather) {
        String name = region == null ? "" : region.getDisplayName();
        NowWeather.TodayWeather today = weather == null ? null : weather.getToday();
        if (today == null) {
            return name;
        }
        String day = today.getDayWeather();
        String night = today.getNightWeather();
        String text = TextUtils.isEmpty(night) || night.equals(day) ? day : day + "转" + night;
        return (name == null ? "" : name) + "今天" + (text == null ? "" : text);
    }

    /** For example 气温18到26度，当前25度，东北风3级。 */
    public static String buildSubtitle(AddedRegion region, NowWeather weather) {
        StringBuilder sb = new StringBuilder();
        NowWeather.TodayWeather today = weather == null ? null : weather.getToday();
        if (today != null && !TextUtils.isEmpty(today.getNightTemperature()) && !TextUtils.isEmpty(today.getDayTemperature())) {
            sb.append("气温").append(today.getNightTemperature()).append("到").append(today.getDayTemperature()).append("度");
        }
        NowWeather.Current current = weather == null ? null : weather.getCurrent();
        if (current != null) {
            if (!TextUtils.isEmpty(current.getTemperature())) {
                appendPart(sb, "当前" + current.getTemperature() + "度");
            }
            if (!TextUtils.isEmpty(current.getWindDirection())) {
                appendPart(sb, current.getWindDirection() + (current.getWindPower() == null ? "" : current.getWindPower()));
            }
        }
        if (sb.length() > 0) {
            sb.append("。");
        }
        return sb.toString();
    }

    private static void appendPart(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append("，");
        }
        sb.append(part);
    }

    /** True when the info carries an AQI value. */
    public static boolean hasAqi(NowWeather.AQIInfo aqiInfo) {
        return aqiInfo != null && !TextUtils.isEmpty(aqiInfo.getAqi()) && TextUtils.isDigitsOnly(aqiInfo.getAqi().trim());
    }

    /** For example 空气质量良，AQI 75. */
    public static String buildAqiTitle(NowWeather.AQIInfo aqiInfo) {
        if (aqiInfo == null) {
            return "";
        }
        String quality = TextUtils.isEmpty(aqiInfo.getQuality()) ? "" : aqiInfo.getQuality();
        return "空气质量" + quality + "，AQI " + aqiInfo.getAqi();
    }

    /** The health advice of the AQI info, else its description. */
    public static String buildAqiSubtitle(NowWeather.AQIInfo aqiInfo) {
        if (aqiInfo == null) {
            return "";
        }
        return !TextUtils.isEmpty(aqiInfo.getJkDesc()) ? aqiInfo.getJkDesc() : aqiInfo.getDesc();
    }
}
