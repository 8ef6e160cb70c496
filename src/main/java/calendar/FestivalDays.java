package calendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lunar.ChineseDates;

/**
 * The days of the festivals and solar terms of a Gregorian year, each by its rule: fixed
 * Gregorian dates, lunar dates (春节 正月初一, 端午 五月初五, 中秋 八月十五) and 清明节 the day of
 * the 清明 term. Only the festivals FestivalDetailHelper has a detail page for are listed, since
 * every listed festival opens one.
 */
public final class FestivalDays {
    private static final Object[][] SOLAR = {
            {"元旦", 1, 1}, {"国际劳动节", 5, 1}, {"国庆节", 10, 1}};
    private static final Object[][] LUNAR = {
            {"春节", 1, 1}, {"端午节", 5, 5}, {"中秋节", 8, 15}};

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
            // 春节 falls in January or February, so these lunar dates all fall in this year.
            days.add(new Day((String) f[0], ChineseDates.fromLunar(year, (Integer) f[1], (Integer) f[2], false)));
        }
        days.add(new Day("清明节", ChineseDates.termDay(year, 1)));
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

    public static SolarTermItemModel toFestivalItem(Day day) {
        int[] d = ChineseDates.ymd(day.jdn);
        return SolarTermItemModel.festival(day.name, d[0], d[1], d[2]);
    }

    public static SolarTermItemModel toSolarTermItem(Day day) {
        int[] d = ChineseDates.ymd(day.jdn);
        return SolarTermItemModel.solarTerm(day.name, d[0], d[1], d[2]);
    }
}
