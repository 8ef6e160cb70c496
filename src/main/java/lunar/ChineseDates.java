package lunar;

import java.util.HashMap;
import java.util.Map;

/**
 * The astronomy behind the Chinese calendar, in Beijing time: the sun's apparent longitude and
 * the 24 solar terms (the sun at multiples of 15°), new moons, and from them the lunar months
 * (a month starts on the day of a new moon; the month holding the winter solstice is the 11th;
 * in a year of 13 months the first month without a major term, the sun at a multiple of 30°,
 * is the leap month). Days are Julian day numbers (JDN) of Beijing dates.
 */
public final class ChineseDates {
    /** Term names by index, the sun's longitude divided by 15: 0 春分, 6 夏至, 18 冬至, 21 立春. */
    public static final String[] TERM_NAMES = {
            "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    public static final int WINTER_SOLSTICE = 18;
    public static final int SPRING_BEGINS = 21;

    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Terrestrial time minus universal time, in days (about 69 s in these years). */
    private static final double DELTA_T = 69.0 / 86400.0;
    private static final double SYNODIC_MONTH = 29.530588861;

    private static final Map<Integer, Sui> SUI_CACHE = new HashMap<>();

    private ChineseDates() {
    }

    /** JDN of a Gregorian date. */
    public static int jdn(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /** {year, month, day} of a JDN. */
    public static int[] ymd(int jdn) {
        int a = jdn + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        int day = e - (153 * m + 2) / 5 + 1;
        int month = m + 3 - 12 * (m / 10);
        int year = 100 * b + d - 4800 + m / 10;
        return new int[]{year, month, day};
    }

    /** 0 for Sunday to 6 for Saturday. */
    public static int weekDay(int jdn) {
        return (jdn + 1) % 7;
    }

    /** The Beijing day an instant (Julian date, UT) falls on. */
    public static int dayOf(double jdUt) {
        return (int) Math.floor(jdUt + 0.5 + 8.0 / 24.0);
    }

    /** Julian date (UT) of Beijing midnight starting the day. */
    public static double midnightOf(int jdn) {
        return jdn - 0.5 - 8.0 / 24.0;
    }

    /** The sun's apparent longitude in degrees [0, 360) at an instant (Julian date, UT). */
    public static double sunLongitude(double jdUt) {
        double t = (jdUt + DELTA_T - 2451545.0) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        return normalize(lambda);
    }

    private static double normalize(double degrees) {
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }

    /** Instant (Julian date, UT) of the term with the given index in a Gregorian year. */
    public static double termInstant(int year, int index) {
        double target = index * 15.0;
        double jd = jdn(year, 3, 20) + target / 360.0 * 365.2422;
        if (target >= 285.0) {
            jd -= 365.2422;
        }
        for (int i = 0; i < 8; i++) {
            double diff = target - sunLongitude(jd);
            diff = ((diff + 540.0) % 360.0) - 180.0;
            jd += diff / 360.0 * 365.2422;
            if (Math.abs(diff) < 1e-6) {
                break;
            }
        }
        return jd;
    }

    /** The Beijing day of a term in a Gregorian year. */
    public static int termDay(int year, int index) {
        return dayOf(termInstant(year, index));
    }

    /** The term falling on a day, as its index, or -1. */
    public static int termIndexOn(int jdn) {
        double start = sunLongitude(midnightOf(jdn));
        double end = sunLongitude(midnightOf(jdn + 1));
        int a = (int) Math.floor(start / 15.0);
        int b = (int) Math.floor((end < start ? end + 360.0 : end) / 15.0);
        return a == b ? -1 : b % 24;
    }

    /** Instant (Julian date, UT) of the k-th new moon after that of 6 January 2000. */
    public static double newMoon(int k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t * t
                - 0.000000150 * t * t * t + 0.00000000073 * t * t * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t * t);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t * t + 0.00001238 * t * t * t);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t * t - 0.00000227 * t * t * t);
        double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t * t);
        double c = -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(om)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);
        return jde + c - DELTA_T;
    }

    /** The number k of the last new moon falling on or before a day. */
    private static int newMoonOnOrBefore(int jdn) {
        int k = (int) Math.floor((jdn - 2451550.09766) / SYNODIC_MONTH);
        while (dayOf(newMoon(k + 1)) <= jdn) {
            k++;
        }
        while (dayOf(newMoon(k)) > jdn) {
            k--;
        }
        return k;
    }

    /**
     * The lunar months from the 11th month holding the winter solstice of year - 1 up to the one
     * holding that of year: starts[i] is the first day of month i, starts[count] the first day after.
     */
    static final class Sui {
        int[] starts;
        int[] numbers;
        boolean[] leaps;
        int count;
        /** Index of the first month (正月), which lies in the Gregorian year. */
        int firstMonthIndex;
    }

    static synchronized Sui sui(int year) {
        Sui cached = SUI_CACHE.get(year);
        if (cached != null) {
            return cached;
        }
        int k1 = newMoonOnOrBefore(termDay(year - 1, WINTER_SOLSTICE));
        int k2 = newMoonOnOrBefore(termDay(year, WINTER_SOLSTICE));
        Sui sui = new Sui();
        sui.count = k2 - k1;
        sui.starts = new int[sui.count + 1];
        for (int i = 0; i <= sui.count; i++) {
            sui.starts[i] = dayOf(newMoon(k1 + i));
        }
        int leapIndex = -1;
        if (sui.count == 13) {
            for (int i = 1; i < sui.count; i++) {
                if (!hasMajorTerm(sui.starts[i], sui.starts[i + 1])) {
                    leapIndex = i;
                    break;
                }
            }
        }
        sui.numbers = new int[sui.count];
        sui.leaps = new boolean[sui.count];
        int number = 11;
        for (int i = 0; i < sui.count; i++) {
            if (i == leapIndex) {
                sui.leaps[i] = true;
            } else if (i > 0) {
                number = number % 12 + 1;
            }
            sui.numbers[i] = number;
            if (number == 1 && !sui.leaps[i]) {
                sui.firstMonthIndex = i;
            }
        }
        SUI_CACHE.put(year, sui);
        return sui;
    }

    private static boolean hasMajorTerm(int startDay, int endDay) {
        double a = sunLongitude(midnightOf(startDay));
        double b = sunLongitude(midnightOf(endDay));
        if (b < a) {
            b += 360.0;
        }
        return Math.floor(a / 30.0) != Math.floor(b / 30.0);
    }

    /** {lunar year, month, day, 1 when the month is a leap month else 0} of a day. */
    public static int[] toLunar(int jdn) {
        int year = ymd(jdn)[0];
        Sui sui = sui(year);
        if (jdn >= sui.starts[sui.count]) {
            year++;
            sui = sui(year);
        } else if (jdn < sui.starts[0]) {
            year--;
            sui = sui(year);
        }
        int i = sui.count - 1;
        while (i > 0 && sui.starts[i] > jdn) {
            i--;
        }
        int lunarYear = i < sui.firstMonthIndex ? year - 1 : year;
        return new int[]{lunarYear, sui.numbers[i], jdn - sui.starts[i] + 1, sui.leaps[i] ? 1 : 0};
    }

    /** The day of a lunar date; a leap month that the year lacks is read as the ordinary one. */
    public static int fromLunar(int lunarYear, int month, int day, boolean leap) {
        if (month >= 11) {
            int found = findMonth(sui(lunarYear + 1), 0, sui(lunarYear + 1).firstMonthIndex, month, leap);
            if (found >= 0) {
                return found + day - 1;
            }
        }
        Sui sui = sui(lunarYear);
        int found = findMonth(sui, sui.firstMonthIndex, sui.count, month, leap);
        return (found >= 0 ? found : sui.starts[sui.firstMonthIndex]) + day - 1;
    }

    /** First day of the month numbered month among months [from, to), the ordinary one when no leap one is there. */
    private static int findMonth(Sui sui, int from, int to, int month, boolean leap) {
        int ordinary = -1;
        for (int i = from; i < to; i++) {
            if (sui.numbers[i] == month) {
                if (sui.leaps[i] == leap) {
                    return sui.starts[i];
                }
                if (!sui.leaps[i] && ordinary < 0) {
                    ordinary = sui.starts[i];
                }
            }
        }
        return ordinary;
    }

    public static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1];
    }

    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[(day - 1) % 10];
    }

    /** 0 for 甲子 to 59 for 癸亥. */
    public static String ganZhi(int index) {
        int i = ((index % 60) + 60) % 60;
        return STEMS[i % 10] + BRANCHES[i % 12];
    }

    /** Cycle index of a lunar year. */
    public static int yearCycle(int lunarYear) {
        return ((lunarYear - 4) % 60 + 60) % 60;
    }

    /** Cycle index of a day. */
    public static int dayCycle(int jdn) {
        return (jdn + 49) % 60;
    }

    /**
     * Cycle index of the month a day falls in; months begin at the 12 "jie" terms (立春, 惊蛰 ...)
     * and the year of the month stems begins at 立春.
     */
    public static int monthCycle(int jdn) {
        double lambda = sunLongitude(midnightOf(jdn + 1));
        int monthIndex = (int) Math.floor(normalize(lambda - 315.0) / 30.0);
        int[] date = ymd(jdn);
        int year = date[0];
        if (jdn < termDay(year, SPRING_BEGINS)) {
            year--;
        }
        int yearStem = yearCycle(year) % 10;
        int firstStem = (yearStem % 5) * 2 + 2;
        int stem = (firstStem + monthIndex) % 10;
        int branch = (2 + monthIndex) % 12;
        // The cycle index with this stem and branch.
        for (int i = 0; i < 60; i++) {
            if (i % 10 == stem && i % 12 == branch) {
                return i;
            }
        }
        return 0;
    }

    /** Today in Beijing. */
    public static int today() {
        return dayOf(System.currentTimeMillis() / 86400000.0 + 2440587.5);
    }
}
