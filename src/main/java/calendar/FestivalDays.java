package calendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lunar.ChineseDates;

/**
 * The days of the festivals and solar terms of a Gregorian year, each by its rule: fixed
 * Gregorian dates, lunar dates (春节 正月初一, 端午 五月初五 ...), 除夕 the last day of the lunar
 * year, 清明节 the day of the 清明 term, 母亲节 the second Sunday of May and 父亲节 the third
 * Sunday of June.
 */
public final class FestivalDays {
    private static final Object[][] SOLAR = {
            {"元旦", 1, 1}, {"情人节", 2, 14}, {"妇女节", 3, 8}, {"植树节", 3, 12}, {"国际劳动节", 5, 1},
            {"青年节", 5, 4}, {"儿童节", 6, 1}, {"建党节", 7, 1}, {"建军节", 8, 1}, {"教师节", 9, 10},
            {"国庆节", 10, 1}, {"圣诞节", 12, 25}};
    private static final Object[][] LUNAR = {
            {"春节", 1, 1}, {"元宵节", 1, 15}, {"龙抬头", 2, 2}, {"端午节", 5, 5}, {"七夕节", 7, 7},
            {"中元节", 7, 15}, {"中秋节", 8, 15}, {"重阳节", 9, 9}, {"腊八节", 12, 8}};

    /** A named day. */
    public static final class Day implements Comparable<Day> {
        public final String name;
        public final int jdn;

        Day(String name, int jdn) {
            this.name = name;
            this.jdn = jdn;
        }

        @Override
        public int compareTo(Day o) {
            return Integer.compare(jdn, o.jdn);
        }
    }

    private FestivalDays() {
    }

    public static List<Day> festivals(int year) {
        List<Day> days = new ArrayList<>();
        for (Object[] f : SOLAR) {
            days.add(new Day((String) f[0], ChineseDates.jdn(year, (Integer) f[1], (Integer) f[2])));
        }
        for (Object[] f : LUNAR) {
            int month = (Integer) f[1];
            // 腊八 of the lunar year before falls in January of this year; that of this lunar year
            // usually falls in the next Gregorian year.
            int lunarYear = month == 12 ? year - 1 : year;
            int day = ChineseDates.fromLunar(lunarYear, month, (Integer) f[2], false);
            if (ChineseDates.ymd(day)[0] != year) {
                day = ChineseDates.fromLunar(lunarYear + 1, month, (Integer) f[2], false);
            }
            if (ChineseDates.ymd(day)[0] == year) {
                days.add(new Day((String) f[0], day));
            }
        }
        int newYearEve = ChineseDates.fromLunar(year + 1, 1, 1, false) - 1;
        if (ChineseDates.ymd(newYearEve)[0] != year) {
            newYearEve = ChineseDates.fromLunar(year, 1, 1, false) - 1;
        }
        if (ChineseDates.ymd(newYearEve)[0] == year) {
            days.add(new Day("除夕", newYearEve));
        }
        days.add(new Day("清明节", ChineseDates.termDay(year, 1)));
        days.add(new Day("母亲节", nthSunday(year, 5, 2)));
        days.add(new Day("父亲节", nthSunday(year, 6, 3)));
        Collections.sort(days);
        return days;
    }

    public static List<Day> solarTerms(int year) {
        List<Day> days = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            days.add(new Day(ChineseDates.TERM_NAMES[i], ChineseDates.termDay(year, i)));
        }
        Collections.sort(days);
        return days;
    }

    private static int nthSunday(int year, int month, int n) {
        int first = ChineseDates.jdn(year, month, 1);
        int offset = (7 - ChineseDates.weekDay(first)) % 7;
        return first + offset + 7 * (n - 1);
    }

    public static SolarTermItemModel toFestivalItem(Day day) {
        int[] d = ChineseDates.ymd(day.jdn);
        return SolarTermItemModel.festival(day.name, d[0], d[1], d[2]);
    }

    public static SolarTermItemModel toSolarTermItem(Day day) {
        int[] d = ChineseDates.ymd(day.jdn);
        return SolarTermItemModel.solarTerm(day.name, d[0], d[1], d[2]);
    }
}
