package voicetext;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import weathertext.WeatherTextUtil;

/**
 * The card texts of the broadcast fragment; the description is WeatherTextUtil's subtitle.
 */
public class WeatherVoiceHelper extends WeatherTextUtil {

    public static String buildDescription(AddedRegion region, NowWeather weather) {
        return buildSubtitle(region, weather);
    }

    public static boolean shouldShowAqi(NowWeather.AQIInfo aqiInfo) {
        return hasAqi(aqiInfo);
    }

    public static String buildAqiDescription(NowWeather.AQIInfo aqiInfo) {
        return buildAqiSubtitle(aqiInfo);
    }
}
