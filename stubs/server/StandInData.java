// Part of the stand-in for the app's weather, account and news server (see WeatherServiceStandIn):
// the contents of weather-data.json (places with their climate, weather kinds, index texts, news),
// the places of the app's region table (area.sql) and the look-up of a place by code or name.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInData {

    static final class Province {
        String name;
        String code;
        List<City> cities;
    }

    static final class City {
        String name;
        String code;
        int altitude;
        int aqi;
        int[] high;
        int[] low;
        int[] humidity;
        List<County> counties;
    }

    static final class County {
        String name;
        String code;
        double lat;
        double lng;
        Integer altitude;
    }

    /** One county with the city and province it lies in. */
    static final class Area {
        final Province province;
        final City city;
        final County county;

        Area(Province province, City city, County county) {
            this.province = province;
            this.city = city;
            this.county = county;
        }

        String code() {
            return county.code;
        }

        int altitude() {
            return county.altitude != null ? county.altitude : city.altitude;
        }
    }

    static final class WeatherKind {
        String code;
        String text;
        String group;
        double weight;
        int cloud;
        double[] precip;
        Integer minHigh;
        Integer maxHigh;

        boolean isWet() {
            return precip != null;
        }

        boolean isSnow() {
            return "snow".equals(group);
        }
    }

    /** A step of an index: it applies to scores up to upTo. */
    static final class Level {
        int upTo;
        String title;
        String desc;
    }

    static final class AqiLevel {
        int upTo;
        String quality;
        String desc;
        String jkDesc;
        String csDesc;
        String kcDesc;
    }

    static final class HealthLevel {
        String title;
        String color;
    }

    static final class Health {
        List<HealthLevel> levels;
        Map<String, String> names;
        Map<String, String> advice;
    }

    static final class Combo {
        int id;
        String name;
        int days;
        int price;
        int couponPrice;
        String desc;
        boolean preferred;
    }

    static final class Channel {
        String id;
        String name;
    }

    static final class NewsItem {
        String id;
        String channel;
        String source;
        String title;
        String summary;
    }

    /** A portrait video of the news module: a news item with its length in seconds. */
    static final class VideoItem {
        String id;
        String channel;
        String source;
        String title;
        String summary;
        int duration;
    }

    List<Province> provinces;
    List<WeatherKind> weatherKinds;
    List<String> windDirections;
    Map<String, List<Level>> lifeIndex;
    List<AqiLevel> aqiLevels;
    Health health;
    Map<String, String> alarms;
    JsonObject appConfig;
    JsonObject newsConfig;
    List<Map<String, String>> feedbackOptions;
    List<Combo> combos;
    List<Channel> channels;
    List<NewsItem> news;
    List<VideoItem> videos;

    private transient List<Area> areas;
    /** The places of weather-data.json, each with its own point. */
    private transient List<Area> placed;

    private static final Pattern AREA_ROW =
            Pattern.compile("INSERT INTO \"AREA\" VALUES \\(\\d+, '([^']*)', '([^']*)', '([^']*)', '(\\d{6})'\\);");

    static StandInData load() {
        InputStream in = StandInData.class.getResourceAsStream("weather-data.json");
        if (in == null) {
            throw new IllegalStateException("weather-data.json is not on the class path next to " + StandInData.class.getName());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StandInData data = new Gson().fromJson(reader, StandInData.class);
            List<Area> list = new ArrayList<>();
            for (Province province : data.provinces) {
                for (City city : province.cities) {
                    for (County county : city.counties) {
                        list.add(new Area(province, city, county));
                    }
                }
            }
            data.placed = Collections.unmodifiableList(new ArrayList<>(list));
            data.addRegionTable(list);
            data.areas = Collections.unmodifiableList(list);
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("weather-data.json can't be read", e);
        }
    }

    /**
     * Adds each county and city row of the app's region table (area.sql, put next to this class
     * by the build) that weather-data.json lacks. It gets the climate of its city when the data
     * has that city, else that of its province's first city, and the point of its city's first
     * place (its province's first place for a city the data lacks).
     */
    private void addRegionTable(List<Area> list) throws IOException {
        Set<String> known = new HashSet<>();
        for (Area area : list) {
            known.add(area.code());
        }
        InputStream in = StandInData.class.getResourceAsStream("area.sql");
        if (in == null) {
            throw new IllegalStateException("area.sql is not on the class path next to " + StandInData.class.getName());
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Matcher row = AREA_ROW.matcher(line);
                if (!row.matches() || !known.add(row.group(4))) {
                    continue;
                }
                Province province = null;
                for (Province p : provinces) {
                    if (p.code.regionMatches(0, row.group(4), 0, 2)) {
                        province = p;
                    }
                }
                City city = null;
                for (City c : province.cities) {
                    if (c.name.equals(row.group(2))) {
                        city = c;
                    }
                }
                if (city == null) {
                    // a city row comes before its counties
                    City like = province.cities.get(0);
                    city = new City();
                    city.name = row.group(2);
                    city.code = row.group(4);
                    city.altitude = like.altitude;
                    city.aqi = like.aqi;
                    city.high = like.high;
                    city.low = like.low;
                    city.humidity = like.humidity;
                    city.counties = new ArrayList<>();
                    province.cities.add(city);
                }
                County at = (city.counties.isEmpty() ? province.cities.get(0) : city).counties.get(0);
                County county = new County();
                county.name = row.group(3);
                county.code = row.group(4);
                county.lat = at.lat;
                county.lng = at.lng;
                city.counties.add(county);
                list.add(new Area(province, city, county));
            }
        }
    }

    List<Area> areas() {
        return areas;
    }

    /**
     * Name without the administrative suffix the app's location may add ("广东省" -> "广东",
     * "天河区" -> "天河").
     */
    static String shortName(String name) {
        if (name == null) {
            return "";
        }
        String s = name.trim();
        String[] suffixes = {"特别行政区", "自治区", "新区", "省", "市", "区", "县"};
        for (String suffix : suffixes) {
            if (s.length() > suffix.length() + 1 && s.endsWith(suffix)) {
                return s.substring(0, s.length() - suffix.length());
            }
        }
        return s;
    }

    Area byCode(String code) {
        if (code == null || !code.trim().matches("\\d{6,12}")) {
            return null;
        }
        String c = code.trim();
        for (Area area : areas) {
            if (area.code().equals(c)) {
                return area;
            }
        }
        // A township code starts with the code of its county.
        if (c.length() > 6) {
            return byCode(c.substring(0, 6));
        }
        return null;
    }

    /**
     * The county of that name (or the city of that name, as its own county row), preferring one
     * inside the given city or province when several match.
     */
    Area byName(String name, String within) {
        String n = shortName(name);
        if (n.isEmpty()) {
            return null;
        }
        String w = shortName(within);
        Area found = null;
        for (Area area : areas) {
            if (!n.equals(area.county.name)) {
                continue;
            }
            if (!w.isEmpty() && (w.equals(area.city.name) || w.equals(area.province.name))) {
                return area;
            }
            if (found == null) {
                found = area;
            }
        }
        return found;
    }

    /** The place with a point of its own nearest to a coordinate, if one lies within maxKm. */
    Area nearest(double lat, double lng, double maxKm) {
        Area best = null;
        double bestKm = maxKm;
        for (Area area : placed) {
            double km = distanceKm(lat, lng, area.county.lat, area.county.lng);
            if (km <= bestKm) {
                best = area;
                bestKm = km;
            }
        }
        return best;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static <T> T level(List<T> levels, int score, java.util.function.ToIntFunction<T> upTo) {
        for (T level : levels) {
            if (score <= upTo.applyAsInt(level)) {
                return level;
            }
        }
        return levels.get(levels.size() - 1);
    }
}
