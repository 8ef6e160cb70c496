package com.smart.system.commonlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Per-thread date formats (SimpleDateFormat is not thread safe) and small date helpers.
 */
public class DateFormatHolder {
    /**
     * Day format "yyyy-MM-dd".
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };
    public static final ThreadLocal<SimpleDateFormat> dateFormatter = dateFormat;
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = dateFormat;
    public static final ThreadLocal<SimpleDateFormat> DAY_FORMAT = dateFormat;

    /**
     * Time of day "HH:mm".
     */
    public static final ThreadLocal<SimpleDateFormat> timeFormatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.CHINA);
        }
    };

    private DateFormatHolder() {
    }

    @NonNull
    public static Date now() {
        return new Date(TimeUtils.currentTimeMillis());
    }

    @NonNull
    public static Date toDate(long millis) {
        return new Date(millis);
    }

    @Nullable
    public static Date parseDate(@NonNull SimpleDateFormat format, @Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole calendar days from start to end, negative when end is earlier.
     */
    public static int daysBetween(@NonNull Date start, @NonNull Date end) {
        long startDay = startOfDay(start);
        long endDay = startOfDay(end);
        return (int) Math.round((endDay - startDay) / 86400000.0);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whether the value, read as MMdd (e.g. 315 for March 15), is a real day of a leap year.
     */
    public static boolean isValidMonthDay(int monthDay) {
        int month = monthDay / 100;
        int day = monthDay % 100;
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, month - 1);
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
