package calendar;

import androidx.annotation.NonNull;

/**
 * One row of the festival and solar term lists: a year heading, a solar term or a festival,
 * with its name and date (yyyy-MM-dd).
 */
public class SolarTermItemModel {
    public static final int TYPE_YEAR = 0;
    public static final int TYPE_SOLAR_TERM = 1;
    public static final int TYPE_FESTIVAL = 2;

    public String name;
    public int type;
    public String date;
    public String year;

    public static SolarTermItemModel year(int year) {
        SolarTermItemModel item = new SolarTermItemModel();
        item.type = TYPE_YEAR;
        item.year = String.valueOf(year);
        item.name = year + "年";
        return item;
    }

    public static SolarTermItemModel solarTerm(String name, int year, int month, int day) {
        return dated(TYPE_SOLAR_TERM, name, year, month, day);
    }

    public static SolarTermItemModel festival(String name, int year, int month, int day) {
        return dated(TYPE_FESTIVAL, name, year, month, day);
    }

    private static SolarTermItemModel dated(int type, String name, int year, int month, int day) {
        SolarTermItemModel item = new SolarTermItemModel();
        item.type = type;
        item.name = name;
        item.year = String.valueOf(year);
        item.date = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
        return item;
    }

    public boolean isYear() {
        return type == TYPE_YEAR;
    }

    public boolean isSolarTerm() {
        return type == TYPE_SOLAR_TERM;
    }

    public boolean isFestival() {
        return type == TYPE_FESTIVAL;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getYear() {
        return year;
    }

    @NonNull
    @Override
    public String toString() {
        return "SolarTermItemModel{" + name + ", " + date + "}";
    }
}
