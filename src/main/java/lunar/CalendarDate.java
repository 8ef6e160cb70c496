package lunar;

import androidx.annotation.NonNull;

/**
 * A Gregorian date (month 1 to 12) as the date pickers use it.
 */
public class CalendarDate {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final int year;
    private final int month;
    private final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static CalendarDate ofJdn(int jdn) {
        int[] date = ChineseDates.ymd(jdn);
        return new CalendarDate(date[0], date[1], date[2]);
    }

    int toJdn() {
        return ChineseDates.jdn(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 日, 一 ... 六, as written after 星期. */
    public String getWeekDay() {
        return WEEK_DAYS[ChineseDates.weekDay(toJdn())];
    }

    public LunarCalendar toLunarCalendar() {
        return LunarCalendar.ofJdn(toJdn());
    }

    @NonNull
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
