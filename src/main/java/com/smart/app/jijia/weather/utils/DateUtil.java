package com.smart.app.jijia.weather.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date helpers of the weather pages and widgets. The server gives a forecast day as "yyyyMMdd"
 * and a time of day as "HH:mm" (possibly after a date); keys of a day use the "yyyyMMdd" form.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyyMMdd";
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final Pattern TIME_OF_DAY = Pattern.compile("(\\d{1,2}):(\\d{2})");
    private static final long EXPIRE_MILLIS = 12 * 60 * 60 * 1000L;

    /** "yyyy-MM-dd". */
    public static final ThreadLocal<SimpleDateFormat> dashDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };

    /** "yyyyMMdd", the form of the forecast days. */
    public static final ThreadLocal<SimpleDateFormat> compactDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
        }
    };

    private DateUtil() {
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static int weekDayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** Parses a forecast day ("yyyyMMdd", also "yyyy-MM-dd"); null when it is not one. */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            if (date.contains("-")) {
                return dashDateFormat.get().parse(date);
            }
            return compactDateFormat.get().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseWithFormat(String date, SimpleDateFormat format) {
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String convertFormat(String date, SimpleDateFormat from, SimpleDateFormat to) {
        Date parsed = parseWithFormat(date, from);
        return parsed == null ? date : to.format(parsed);
    }

    /** Whole days from today to the given forecast day (0 today, 1 tomorrow, -1 yesterday). */
    private static int daysFromToday(String date) {
        Date day = parseDate(date);
        if (day == null) {
            return Integer.MIN_VALUE;
        }
        Date today = parseDate(getTodayKey());
        return Math.round((day.getTime() - today.getTime()) / (24f * 60 * 60 * 1000));
    }

    // ---- keys of a day: "yyyyMMdd"

    public static String getCurrentDate() {
        return format(DAY_PATTERN, new Date());
    }

    public static String getTodayKey() {
        return getCurrentDate();
    }

    public static String getCurrentDateKey() {
        return getCurrentDate();
    }

    public static String getTodayDateString() {
        return getCurrentDate();
    }

    public static String getTodayString() {
        return getCurrentDate();
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String formatDate(long time) {
        return format(DAY_PATTERN, new Date(time));
    }

    public static String formatDate(Date date) {
        return format(DAY_PATTERN, date);
    }

    public static String formatDayKey(long time) {
        return formatDate(time);
    }

    public static String getDateKey(long time) {
        return formatDate(time);
    }

    public static String formatDateString(long time) {
        return formatDate(time);
    }

    public static String formatDateOf(long time) {
        return formatDate(time);
    }

    public static String formatDateKey(Date date) {
        return formatDate(date);
    }

    /** The day after the given one, as "yyyyMMdd". */
    public static String getNextDay(Date date) {
        return formatDate(addDays(date, 1));
    }

    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    public static Date addOneDay(Date date) {
        return addDays(date, 1);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** A date given as milliseconds becomes "yyyy-MM-dd"; any other text is kept. */
    public static String formatTime(String date) {
        if (!TextUtils.isEmpty(date) && date.matches("\\d{10,}")) {
            return dashDateFormat.get().format(new Date(Long.parseLong(date)));
        }
        return date;
    }

    // ---- dates shown to the user

    /** Today as "MM月dd日", the label beside "今天". */
    public static String getTodayDate() {
        return getTodayDateText();
    }

    public static String getTodayDateText() {
        return format("MM月dd日", new Date());
    }

    public static String formatToday() {
        return getTodayDateText();
    }

    public static String getTomorrowDate(Date date) {
        return format("MM月dd日", addDays(date, 1));
    }

    public static String getNextDayDateText(Date date) {
        return getTomorrowDate(date);
    }

    public static String getNextDayDate(Date date) {
        return getTomorrowDate(date);
    }

    public static String getTodayDisplayDate() {
        return format("M月d日", new Date());
    }

    public static String getCurrentDateText() {
        Date now = new Date();
        return format("MM月dd日", now) + " " + getWeekName(weekDayOf(now));
    }

    public static String formatDisplayDate(Date date) {
        return format("MM月dd日", date);
    }

    /** A forecast day ("yyyyMMdd") as "MM月dd日". */
    public static String toDisplayDate(String date) {
        Date day = parseDate(date);
        return day == null ? date : formatDisplayDate(day);
    }

    /** The time of an update: "HH:mm" today, else "MM-dd HH:mm". */
    public static String formatUpdateTime(long time) {
        Date date = new Date(time);
        if (isSameDay(time, System.currentTimeMillis())) {
            return format("HH:mm", date);
        }
        return format("MM-dd HH:mm", date);
    }

    // ---- week days

    public static int getTodayWeekDay() {
        return weekDayOf(new Date());
    }

    public static int getTomorrowWeekDay(Date date) {
        return weekDayOf(addDays(date, 1));
    }

    /** The name of a Calendar.DAY_OF_WEEK value, "周一" ... "周日". */
    public static String getWeekName(int dayOfWeek) {
        return WEEK_NAMES[((dayOfWeek - 1) % 7 + 7) % 7];
    }

    public static String getWeekText(Date date) {
        return getWeekName(weekDayOf(date));
    }

    /** The week day of a forecast day ("yyyyMMdd"). */
    public static String getWeekText(String date) {
        Date day = parseDate(date);
        return day == null ? "" : getWeekText(day);
    }

    public static String formatDayLabel(String date) {
        return getWeekText(date);
    }

    public static String formatWeekday(long time) {
        return getWeekText(new Date(time));
    }

    public static String formatWeekday(Date date) {
        return getWeekText(date);
    }

    /** "昨天", "今天", "明天", "后天", else the week day of the forecast day. */
    public static String getRelativeDayName(String date) {
        switch (daysFromToday(date)) {
            case -1:
                return "昨天";
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return getWeekText(date);
        }
    }

    /** The label of a forecast day in a widget: "今天", "明天", else its week day. */
    public static String getDayLabel(String date) {
        int days = daysFromToday(date);
        if (days == 0) {
            return "今天";
        }
        if (days == 1) {
            return "明天";
        }
        return getWeekText(date);
    }

    public static String formatDay(String date) {
        return getDayLabel(date);
    }

    public static String formatHour(String date) {
        return getDayLabel(date);
    }

    // ---- comparisons

    public static boolean isSameDay(long first, long second) {
        return formatDate(first).equals(formatDate(second));
    }

    public static boolean isDayAfterTomorrow(String date) {
        return daysFromToday(date) == 2;
    }

    /** Whether a forecast day lies before today. */
    public static boolean isPastDate(String date) {
        int days = daysFromToday(date);
        return days != Integer.MIN_VALUE && days < 0;
    }

    /** Whether weather fetched at that time is too old to be shown. */
    public static boolean isExpired(long time) {
        return Math.abs(System.currentTimeMillis() - time) > EXPIRE_MILLIS;
    }

    /** Parses a time as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; 0 when it is none. */
    public static long parseToMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(time.trim()).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        if (time.matches("\\d{10,}")) {
            return Long.parseLong(time);
        }
        return 0;
    }

    public static long parseTime(String time) {
        return parseToMillis(time);
    }

    // ---- time of day ("HH:mm")

    public static String getCurrentTime() {
        return format("HH:mm", new Date());
    }

    public static String currentTime() {
        return getCurrentTime();
    }

    /** Minutes since midnight of the last "H:mm" in the text; -1 when there is none. */
    private static int minutesOf(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        Matcher matcher = TIME_OF_DAY.matcher(time);
        int minutes = -1;
        while (matcher.find()) {
            minutes = Integer.parseInt(matcher.group(1)) * 60 + Integer.parseInt(matcher.group(2));
        }
        if (minutes < 0 && time.matches("\\d{12,14}")) {
            minutes = Integer.parseInt(time.substring(8, 10)) * 60 + Integer.parseInt(time.substring(10, 12));
        }
        return minutes;
    }

    /** Whether the time lies from start (inclusive) to end (exclusive); the range may pass midnight. */
    public static boolean isTimeInRange(String start, String end, String time) {
        int from = minutesOf(start);
        int to = minutesOf(end);
        int now = minutesOf(time);
        if (from < 0 || to < 0 || now < 0) {
            return false;
        }
        if (from <= to) {
            return now >= from && now < to;
        }
        return now >= from || now < to;
    }

    public static boolean isInTimeRange(String start, String end, String time) {
        return isTimeInRange(start, end, time);
    }

    /** Whether the time lies between sunset and the next sunrise. */
    public static boolean isNightTime(String sunset, String sunup, String time) {
        return isTimeInRange(sunset, sunup, time);
    }

    public static boolean isNight(String sunset, String sunup, String time) {
        return isTimeInRange(sunset, sunup, time);
    }

    /**
     * Polar day or night needs a latitude beyond the polar circles; the regions of the app (China)
     * lie below 54 degrees north, so a day of theirs is neither.
     */
    public static boolean isPolarDay(String date) {
        return false;
    }

    public static boolean isPolarNight(String date) {
        return false;
    }

    /** The time shown on the sun path when the sun neither rises nor sets: now. */
    public static String getPolarText() {
        return getCurrentTime();
    }
}
