// Stand-in for com.haibin.calendarview.Calendar from the CalendarView library (not served by Maven
// Central): one day, with an optional mark (scheme) to show on it. The app calls the library in its
// shortened member names, which are kept here; each one says what it is.
package com.haibin.calendarview;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {

    /** One extra mark of a day. */
    public static class Scheme {
    }

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();
    private Calendar lunar;

    /** Year. */
    public int o() {
        return year;
    }

    /** Month, 1 to 12. */
    public int h() {
        return month;
    }

    /** Day of the month. */
    public int e() {
        return day;
    }

    /** Sets the year. */
    public void M(int year) {
        this.year = year;
        lunar = null;
    }

    /** Sets the month, 1 to 12. */
    public void E(int month) {
        this.month = month;
        lunar = null;
    }

    /** Sets the day of the month. */
    public void y(int day) {
        this.day = day;
        lunar = null;
    }

    /** Sets the colour the mark is drawn in. */
    public void G(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Sets the mark's text. */
    public void F(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /**
     * The same day in the Chinese lunar calendar: its o(), h() and e() are the lunar year, month
     * and day. Worked out with the platform's Chinese calendar, which exists from API 24; before
     * that, and for an unset date, the lunar fields are 0.
     */
    public Calendar g() {
        if (lunar == null) {
            Calendar result = new Calendar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && year > 0 && month > 0 && day > 0) {
                java.util.Calendar solar = java.util.Calendar.getInstance();
                solar.clear();
                solar.set(year, month - 1, day, 12, 0);
                android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(solar.getTime());
                // The extended year counts from 2637 BCE; minus 2637 gives the Gregorian year in
                // which that lunar year began.
                result.year = chinese.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637;
                result.month = chinese.get(android.icu.util.ChineseCalendar.MONTH) + 1;
                result.day = chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
            }
            lunar = result;
        }
        return lunar;
    }

    /** The day as yyyyMMdd, the key of CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
