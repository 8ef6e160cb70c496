package weathercard;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts of the home weather card of a region: the key naming its place, a one-line summary of
 * the weather, and the keys of the parts a broadcast reads.
 */
public final class WeatherCardHelper {
    private WeatherCardHelper() {
    }

    /** "province|city|place", from the region's names. */
    public static String buildAddressKey(AddedRegion region, @Nullable NowWeather weather) {
        if (region == null) {
            return "";
        }
        return orEmpty(region.getProvince()) + "|" + orEmpty(region.getCity()) + "|" + orEmpty(region.getDisplayName());
    }

    /** For example "北京 晴 25℃ 东风3级"; only the parts the weather has. */
    public static String buildSummary(AddedRegion region, @Nullable NowWeather weather) {
        StringBuilder sb = new StringBuilder();
        if (region != null) {
            append(sb, region.getDisplayName());
        }
        NowWeather.Current current = weather == null ? null : weather.getCurrent();
        if (current != null) {
            append(sb, current.getWeather());
            if (!TextUtils.isEmpty(current.getTemperature())) {
                append(sb, current.getTemperature() + "℃");
            }
            append(sb, orEmpty(current.getWindDirection()) + orEmpty(current.getWindPower()));
        }
        return sb.toString();
    }

    /** The parts of the weather the card can read out, in reading order. */
    public static List<String> buildKeyIds(AddedRegion region, @Nullable NowWeather weather) {
        List<String> ids = new ArrayList<>();
        if (weather == null) {
            return ids;
        }
        if (weather.getCurrent() != null) {
            ids.add("current");
        }
        if (weather.getToday() != null) {
            ids.add("today");
        }
        if (weather.getTomorrow() != null) {
            ids.add("tomorrow");
        }
        if (weather.getAqiInfo() != null) {
            ids.add("aqi");
        }
        if (weather.getAlarmList() != null && !weather.getAlarmList().isEmpty()) {
            ids.add("alarm");
        }
        return ids;
    }

    private static void append(StringBuilder sb, @Nullable String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }

    private static String orEmpty(@Nullable String s) {
        return s == null ? "" : s;
    }
}
