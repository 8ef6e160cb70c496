package format;

import android.text.TextUtils;

import com.smart.app.jijia.weather.R;
import com.smart.app.jijia.weather.bean.NowWeather;

import icon.WeatherIconMapper;

/**
 * Texts and icons for air quality and weather alarms: the AQI with its quality name (the level's
 * standard name when the server gave none), and an alarm icon by the alarm's signal colour
 * (blue, yellow, orange, red; the strongest of a list).
 */
public class AqiFormatter {
    private static final String[] LEVEL_NAMES = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] SIGNAL_COLOURS = {"蓝", "黄", "橙", "红"};
    private static final int[] ALARM_ICONS = {
            R.drawable.d_alarm_blue, R.drawable.d_alarm_yellow, R.drawable.d_alarm_orange, R.drawable.d_alarm_red};

    /** For example 良 75. */
    public static String format(int aqi, String quality) {
        String name = TextUtils.isEmpty(quality) ? LEVEL_NAMES[WeatherIconMapper.aqiLevel(aqi) - 1] : quality;
        return name + " " + aqi;
    }

    public static String formatAqi(int aqi, String quality) {
        return format(aqi, quality);
    }

    /** 0 blue to 3 red, by the colour named in the signal level; -1 when none is named. */
    private static int signalRank(NowWeather.AlarmList alarm) {
        String level = alarm == null ? null : alarm.getSignalLevel();
        if (level != null) {
            for (int i = SIGNAL_COLOURS.length - 1; i >= 0; i--) {
                if (level.contains(SIGNAL_COLOURS[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int getAlarmIcon(NowWeather.AlarmList alarm) {
        int rank = signalRank(alarm);
        return ALARM_ICONS[Math.max(rank, 0)];
    }

    public static int getAlarmIconRes(NowWeather.AlarmList alarm) {
        return getAlarmIcon(alarm);
    }
}
