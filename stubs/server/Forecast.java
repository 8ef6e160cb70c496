// Part of the stand-in for the app's weather server (see WeatherServiceStandIn): computes the
// weather of a place for a day and an hour from its monthly climate (weather-data.json). Each day
// draws from a java.util.Random seeded with the area code and the date (yyyyMMdd), so a day looks
// the same in every answer of that day; sunrise and sunset follow the solar position formula.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import server.StandInData.Area;
import server.StandInData.AqiLevel;
import server.StandInData.Level;
import server.StandInData.WeatherKind;

final class Forecast {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.CHINA);
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** China Standard Time is UTC+8; sun times are given in it. */
    private static final int CST_OFFSET_MINUTES = 8 * 60;

    private static final int[] AQI_STEPS = {0, 50, 100, 150, 200, 300, 400, 500};
    private static final double[] PM25 = {0, 35, 75, 115, 150, 250, 350, 500};
    private static final double[] PM10 = {0, 50, 150, 250, 350, 420, 500, 600};
    private static final double[] SO2 = {0, 50, 150, 475, 800, 1600, 2100, 2620};
    private static final double[] NO2 = {0, 40, 80, 180, 280, 565, 750, 940};
    private static final double[] CO = {0, 2, 4, 14, 24, 36, 48, 60};
    private static final double[] O3 = {0, 160, 200, 300, 400, 800, 1000, 1200};

    /** The weather of one place on one day. */
    static final class Day {
        LocalDate date;
        int high;
        int low;
        WeatherKind dayKind;
        WeatherKind nightKind;
        String dayWind;
        String nightWind;
        int windPower;
        double precip;
        int rainProb;
        int humidity;
        int aqi;
        int uv;
        int pressure;
        int sunrise;
        int sunset;

        boolean isWet() {
            return dayKind.isWet() || nightKind.isWet();
        }
    }

    private final StandInData data;

    Forecast(StandInData data) {
        this.data = data;
    }

    /**
     * Seed of a place's draws on a day: its code followed by the date (yyyyMMdd), its bits spread
     * (java.util.Random gives alike first draws for seeds that differ only in their low bits).
     */
    static long seed(String code, LocalDate date) {
        long z = Long.parseLong(code + date.format(DAY)) + 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** Seed of the place's own draws (its hours, air, warnings). */
    private static long seed(Area area, LocalDate date) {
        return seed(area.code(), date);
    }

    /**
     * Smooth day-to-day departure of a city from its climate, in units of one standard
     * deviation.
     */
    private static double anomaly(String cityCode, LocalDate date) {
        double sum = 0;
        double[] weights = {1, 2, 3, 2, 1};
        for (int i = -2; i <= 2; i++) {
            sum += weights[i + 2] * new Random(seed(cityCode, date.plusDays(i)) + 1).nextGaussian();
        }
        return sum / 4.4;
    }

    /** A monthly mean at that date, interpolated between the middles of the months. */
    private static double climate(int[] monthly, LocalDate date) {
        double pos = date.getMonthValue() - 1 + (date.getDayOfMonth() - 15.0) / date.lengthOfMonth();
        int m0 = (int) Math.floor(pos);
        double f = pos - m0;
        int a = monthly[(m0 + 12) % 12];
        int b = monthly[(m0 + 13) % 12];
        return a + (b - a) * f;
    }

    /**
     * The weather systems of a day are drawn for the whole city (seeded with the city's code and
     * the date); each county then differs by its height and a small draw of its own (seeded with
     * its code and the date).
     */
    Day day(Area area, LocalDate date) {
        Random r = new Random(seed(area.city.code, date));
        Random local = new Random(seed(area, date));
        Day d = new Day();
        d.date = date;
        double lapse = (area.city.altitude - area.altitude()) * 0.006 + (local.nextDouble() - 0.5) * 2;
        double baseHigh = climate(area.city.high, date) + lapse;
        double baseLow = climate(area.city.low, date) + lapse;
        double baseHumidity = climate(area.city.humidity, date);
        double anomaly = anomaly(area.city.code, date) * 3.0;
        int expectedHigh = (int) Math.round(baseHigh + anomaly);
        int month = date.getMonthValue();
        double season = month == 12 || month <= 2 ? 1.5 : (month >= 6 && month <= 9 ? 0.7 : 1.1);

        d.dayKind = pickKind(r, expectedHigh, baseHumidity, area.city.aqi * season);
        d.nightKind = r.nextDouble() < 0.55 ? d.dayKind : pickKind(r, expectedHigh - 3, baseHumidity, area.city.aqi * season);

        d.high = (int) Math.round(baseHigh + anomaly - (d.dayKind.isWet() ? 2 : 0) + ("clear".equals(d.dayKind.group) ? 1 : 0));
        d.low = (int) Math.round(baseLow + anomaly * 0.8 + (d.nightKind.isWet() || "overcast".equals(d.nightKind.group) ? 1 : -1));
        if (d.low > d.high - 2) {
            d.low = d.high - 2;
        }

        int direction = r.nextInt(data.windDirections.size());
        d.dayWind = data.windDirections.get(direction);
        d.nightWind = data.windDirections.get(r.nextDouble() < 0.7 ? direction : (direction + 1) % data.windDirections.size());
        d.windPower = Math.min(8, 1 + (int) Math.abs(r.nextGaussian() * 1.6) + ("04".equals(d.dayKind.code) ? 2 : 0));

        d.precip = 0;
        if (d.dayKind.isWet()) {
            d.precip += uniform(r, d.dayKind.precip[0], d.dayKind.precip[1]);
        }
        if (d.nightKind.isWet()) {
            d.precip += uniform(r, d.nightKind.precip[0], d.nightKind.precip[1]) / 2;
        }
        d.precip = Math.round(d.precip * 10) / 10.0;
        if (d.isWet()) {
            d.rainProb = 60 + r.nextInt(36);
        } else if ("overcast".equals(d.dayKind.group) || "cloud".equals(d.dayKind.group)) {
            d.rainProb = 10 + r.nextInt(21);
        } else {
            d.rainProb = r.nextInt(11);
        }
        d.humidity = clamp((int) Math.round(baseHumidity + (d.isWet() ? 12 : 0) - ("clear".equals(d.dayKind.group) ? 8 : 0)) + r.nextInt(9) - 4, 15, 100);

        double aqi = area.city.aqi * season * Math.exp(r.nextGaussian() * 0.25);
        if (d.isWet()) {
            aqi *= 0.6;
        }
        if (d.windPower >= 4) {
            aqi *= 0.7;
        }
        if ("haze".equals(d.dayKind.group)) {
            aqi *= 2.2;
        }
        d.aqi = clamp((int) Math.round(aqi), 10, 500);

        double declination = declination(date);
        double noonElevation = 90 - Math.abs(area.county.lat - declination);
        double clearUv = 12.5 * Math.pow(Math.max(0, Math.sin(Math.toRadians(noonElevation))), 2.5);
        d.uv = (int) Math.round(clearUv * (1 - d.dayKind.cloud / 100.0 * 0.75));

        d.pressure = (int) Math.round(1013 - area.altitude() / 8.3 + (season > 1.2 ? 8 : season < 1 ? -6 : 0) + r.nextGaussian() * 4);

        int[] sun = sunTimes(area.county.lat, area.county.lng, date);
        d.sunrise = sun[0];
        d.sunset = sun[1];
        return d;
    }

    private WeatherKind pickKind(Random r, int high, double humidity, double aqi) {
        double total = 0;
        double[] weights = new double[data.weatherKinds.size()];
        for (int i = 0; i < weights.length; i++) {
            WeatherKind kind = data.weatherKinds.get(i);
            if ((kind.minHigh != null && high < kind.minHigh) || (kind.maxHigh != null && high > kind.maxHigh)) {
                continue;
            }
            double w = kind.weight;
            if (kind.isWet()) {
                w *= Math.pow(humidity / 65.0, 2);
            }
            if ("haze".equals(kind.group)) {
                w *= aqi / 60.0;
            }
            weights[i] = w;
            total += w;
        }
        double x = r.nextDouble() * total;
        for (int i = 0; i < weights.length; i++) {
            x -= weights[i];
            if (weights[i] > 0 && x <= 0) {
                return data.weatherKinds.get(i);
            }
        }
        return data.weatherKinds.get(0);
    }

    private static double uniform(Random r, double min, double max) {
        return min + r.nextDouble() * (max - min);
    }

    static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    // ---- the sun

    private static double fractionalYear(LocalDate date) {
        return 2 * Math.PI / (date.isLeapYear() ? 366 : 365) * (date.getDayOfYear() - 1);
    }

    /** Solar declination in degrees. */
    private static double declination(LocalDate date) {
        double g = fractionalYear(date);
        return Math.toDegrees(0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g));
    }

    /** Sunrise and sunset as minutes after midnight, China Standard Time. */
    static int[] sunTimes(double lat, double lng, LocalDate date) {
        double g = fractionalYear(date);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = Math.toRadians(declination(date));
        double phi = Math.toRadians(lat);
        double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(decl)) - Math.tan(phi) * Math.tan(decl);
        double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHa))));
        double sunrise = 720 - 4 * (lng + ha) - eqTime + CST_OFFSET_MINUTES;
        double sunset = 720 - 4 * (lng - ha) - eqTime + CST_OFFSET_MINUTES;
        return new int[]{(int) Math.round(sunrise), (int) Math.round(sunset)};
    }

    static String clock(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60);
    }

    // ---- hours

    /** Temperature at a time of the day, between the low at sunrise and the high at 14:00. */
    double temperatureAt(Area area, LocalDate date, double hour) {
        Day today = day(area, date);
        double rise = today.sunrise / 60.0;
        double peak = 14;
        if (hour >= rise && hour <= peak) {
            return today.low + (today.high - today.low) * (1 - Math.cos(Math.PI * (hour - rise) / (peak - rise))) / 2;
        }
        if (hour > peak) {
            Day next = day(area, date.plusDays(1));
            double span = 24 + next.sunrise / 60.0 - peak;
            return next.low + (today.high - next.low) * (1 + Math.cos(Math.PI * (hour - peak) / span)) / 2;
        }
        Day prev = day(area, date.minusDays(1));
        double span = 24 + rise - peak;
        return today.low + (prev.high - today.low) * (1 + Math.cos(Math.PI * (hour + 24 - peak) / span)) / 2;
    }

    private boolean isDaytime(Day day, int minuteOfDay) {
        return minuteOfDay >= day.sunrise && minuteOfDay < day.sunset;
    }

    Map<String, Object> hour(Area area, LocalDateTime time) {
        LocalDate date = time.toLocalDate();
        Day day = day(area, date);
        Random r = new Random(seed(area, date) * 31 + time.getHour());
        int minute = time.getHour() * 60;
        boolean daytime = isDaytime(day, minute + 30);
        WeatherKind kind = daytime ? day.dayKind : day.nightKind;
        int temperature = (int) Math.round(temperatureAt(area, date, time.getHour()));
        int windPower = clamp(day.windPower + r.nextInt(3) - 1, 1, 12);
        int uvi = 0;
        if (daytime) {
            double f = Math.sin(Math.PI * (minute + 30 - day.sunrise) / (double) (day.sunset - day.sunrise));
            uvi = (int) Math.round(day.uv * Math.pow(Math.max(0, f), 1.5));
        }
        Level uvLevel = StandInData.level(data.lifeIndex.get("ultraviolet"), uvi, l -> l.upTo);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", clock(minute));
        m.put("temperature", String.valueOf(temperature));
        m.put("weather", kind.text);
        m.put("weatherCode", kind.code);
        m.put("prec1h", kind.isWet() ? (float) (Math.round(day.precip / 12 * (0.5 + r.nextDouble()) * 10) / 10.0) : 0f);
        m.put("clouds", String.valueOf(clamp(kind.cloud + r.nextInt(21) - 10, 0, 100)));
        m.put("rainPortion", clamp(day.rainProb + r.nextInt(21) - 10, 0, 100));
        m.put("windDirection", daytime ? day.dayWind : day.nightWind);
        m.put("windPower", windPower + "级");
        m.put("uvi", uvi);
        m.put("uviValue", uvi);
        m.put("uviTitle", uvLevel.title);
        m.put("uviDesc", uvLevel.desc);
        m.put("windPowerValue", windPower);
        return m;
    }

    /** 24 hours from the start of the current hour. */
    List<Map<String, Object>> hours24(Area area, LocalDateTime now) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDateTime start = now.withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++) {
            list.add(hour(area, start.plusHours(i)));
        }
        return list;
    }

    // ---- air

    private static double concentration(double iaqi, double[] steps) {
        for (int i = 1; i < AQI_STEPS.length; i++) {
            if (iaqi <= AQI_STEPS[i]) {
                double f = (iaqi - AQI_STEPS[i - 1]) / (AQI_STEPS[i] - AQI_STEPS[i - 1]);
                return steps[i - 1] + f * (steps[i] - steps[i - 1]);
            }
        }
        return steps[steps.length - 1];
    }

    Map<String, Object> aqiInfo(Area area, LocalDateTime now) {
        Day day = day(area, now.toLocalDate());
        Random r = new Random(seed(area, now.toLocalDate()) * 17 + now.getHour());
        int hour = now.getHour();
        double rush = (hour >= 7 && hour <= 9) || (hour >= 17 && hour <= 20) ? 1.1 : (hour <= 5 ? 0.9 : 1.0);
        int aqi = clamp((int) Math.round(day.aqi * rush), 5, 500);
        AqiLevel level = StandInData.level(data.aqiLevels, aqi, l -> l.upTo);
        boolean summer = now.getMonthValue() >= 5 && now.getMonthValue() <= 9;

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("aqi", String.valueOf(aqi));
        m.put("quality", level.quality);
        m.put("pm2p5", String.valueOf(Math.round(concentration(aqi, PM25))));
        m.put("pm10", String.valueOf(Math.round(concentration(aqi * uniform(r, 0.7, 0.95), PM10))));
        m.put("so2", String.valueOf(Math.round(concentration(aqi * uniform(r, 0.1, 0.3), SO2))));
        m.put("no2", String.valueOf(Math.round(concentration(aqi * uniform(r, 0.35, 0.7), NO2))));
        m.put("co", String.format(Locale.CHINA, "%.1f", concentration(aqi * uniform(r, 0.15, 0.4), CO)));
        m.put("o3", String.valueOf(Math.round(concentration(aqi * (summer ? uniform(r, 0.6, 1.0) : uniform(r, 0.2, 0.5)), O3))));
        m.put("desc", level.desc);
        m.put("jkDesc", level.jkDesc);
        m.put("csDesc", level.csDesc);
        m.put("kcDesc", level.kcDesc);
        return m;
    }

    // ---- current, days

    Map<String, Object> current(Area area, LocalDateTime now, Map<String, Object> aqiInfo) {
        Day day = day(area, now.toLocalDate());
        Map<String, Object> hour = hour(area, now);
        double t = temperatureAt(area, now.toLocalDate(), now.getHour() + now.getMinute() / 60.0);
        int humidity = clamp((int) Math.round(day.humidity + (day.high - t) * 2), 10, 100);
        int windPower = (Integer) hour.get("windPowerValue");
        double wind = 0.8 * Math.pow(windPower, 1.5);
        double vapour = humidity / 100.0 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        int feels = (int) Math.round(t + 0.33 * vapour - 0.7 * wind - 4.0);
        String group = daytime(day, now) ? day.dayKind.group : day.nightKind.group;
        String vis;
        Random r = new Random(seed(area, now.toLocalDate()) * 7 + now.getHour());
        if ("fog".equals(group)) {
            vis = String.format(Locale.CHINA, "%.1fkm", uniform(r, 0.2, 0.9));
        } else if ("haze".equals(group)) {
            vis = (2 + r.nextInt(4)) + "km";
        } else if ("rain".equals(group) || "snow".equals(group)) {
            vis = (4 + r.nextInt(7)) + "km";
        } else {
            vis = (12 + r.nextInt(19)) + "km";
        }

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("temperature", String.valueOf(Math.round(t)));
        m.put("humidity", humidity + "%");
        m.put("heatIndex", String.valueOf(feels));
        m.put("weather", hour.get("weather"));
        m.put("windDirection", hour.get("windDirection"));
        m.put("vis", vis);
        m.put("weatherCode", hour.get("weatherCode"));
        m.put("windPower", hour.get("windPower"));
        m.put("aqiInfo", aqiInfo);
        return m;
    }

    private boolean daytime(Day day, LocalDateTime now) {
        return isDaytime(day, now.getHour() * 60 + now.getMinute());
    }

    /** Today or tomorrow as the current-weather answer gives them. */
    Map<String, Object> dayPart(Day d, boolean withPressure) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dayTemperature", String.valueOf(d.high));
        m.put("dayWeather", d.dayKind.text);
        m.put("dayWeatherCode", d.dayKind.code);
        m.put("nightTemperature", String.valueOf(d.low));
        m.put("nightWeather", d.nightKind.text);
        m.put("nightWeatherCode", d.nightKind.code);
        m.put("sunup", clock(d.sunrise));
        m.put("sunset", clock(d.sunset));
        m.put("rainProb", d.rainProb + "%");
        if (withPressure) {
            m.put("airPress", d.pressure + "hPa");
        }
        m.put("dayWindDirection", d.dayWind);
        m.put("dayWindPower", d.windPower + "级");
        return m;
    }

    Map<String, Object> day15(Day d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", d.date.format(DAY));
        m.put("dayWeather", d.dayKind.text);
        m.put("nightWeather", d.nightKind.text);
        m.put("dayWeatherCode", d.dayKind.code);
        m.put("nightWeatherCode", d.nightKind.code);
        m.put("dayTemperature", String.valueOf(d.high));
        m.put("nightTemperature", String.valueOf(d.low));
        m.put("dayWind", d.dayWind);
        m.put("nightWind", d.nightWind);
        m.put("windDirection", d.dayWind);
        m.put("windPower", d.windPower + "级");
        m.put("precipitation", String.valueOf(d.precip));
        m.put("rainProb", d.rainProb + "%");
        m.put("sunup", clock(d.sunrise));
        m.put("sunset", clock(d.sunset));
        m.put("ultraviolet", StandInData.level(data.lifeIndex.get("ultraviolet"), d.uv, l -> l.upTo).title);
        return m;
    }

    List<Map<String, Object>> days15(Area area, LocalDate from) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add(day15(day(area, from.plusDays(i))));
        }
        return list;
    }

    List<Map<String, Object>> days40(Area area, LocalDate from) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Day d = day(area, from.plusDays(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.date.format(DAY));
            m.put("dayWeather", d.dayKind.text);
            m.put("nightWeather", d.nightKind.text);
            m.put("dayWeatherCode", d.dayKind.code);
            m.put("nightWeatherCode", d.nightKind.code);
            m.put("temperature", String.valueOf(Math.round((d.high + d.low) / 2.0)));
            m.put("sunrise", clock(d.sunrise));
            m.put("sunset", clock(d.sunset));
            list.add(m);
        }
        return list;
    }

    Map<String, Object> compareDay(Day d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", d.date.format(DAY));
        m.put("dayTemperature", String.valueOf(d.high));
        m.put("dayWeather", d.dayKind.text);
        m.put("dayWeatherCode", d.dayKind.code);
        m.put("nightTemperature", String.valueOf(d.low));
        m.put("nightWeather", d.nightKind.text);
        m.put("nightWeatherCode", d.nightKind.code);
        return m;
    }

    // ---- indices

    private Map<String, Object> lifeItem(String name, int score) {
        Level level = StandInData.level(data.lifeIndex.get(name), score, l -> l.upTo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", level.title);
        m.put("desc", level.desc);
        return m;
    }

    Map<String, Object> lifeIndex(Day d) {
        int month = d.date.getMonthValue();
        boolean rain = d.isWet();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dress", lifeItem("dress", d.high));
        m.put("cold", lifeItem("cold", (d.high - d.low) + (d.low < 5 ? 4 : 0) + (rain ? 2 : 0) + d.windPower));
        m.put("fish", lifeItem("fish", d.windPower * 2 + (rain ? 6 : 0) + (d.high > 33 || d.high < 5 ? 4 : 0)));
        m.put("exercise", lifeItem("exercise", d.windPower + (rain ? 5 : 0) + (d.aqi > 150 ? 5 : d.aqi > 100 ? 3 : 0)
                + (d.high > 33 || d.high < 0 ? 3 : 0)));
        int season = month >= 3 && month <= 5 ? 4 : (month >= 9 && month <= 11 ? 2 : 0);
        m.put("allergy", lifeItem("allergy", season + d.windPower + (d.humidity < 40 ? 2 : 0)));
        m.put("ultraviolet", lifeItem("ultraviolet", d.uv));
        return m;
    }

    /**
     * Risk of each health category (1..5 of 5), and a tip for each category at medium risk or
     * above, with the weather factor behind it.
     */
    Map<String, Object> health(Day d) {
        int month = d.date.getMonthValue();
        int range = d.high - d.low;
        int[] risk = new int[7];
        int[] factor = new int[7];
        risk[1] = 1 + (d.low < 0 ? 2 : d.low < 8 ? 1 : 0) + (d.high >= 33 ? 2 : 0) + (range >= 12 ? 1 : 0) + (d.pressure < 1000 ? 1 : 0);
        factor[1] = d.low < 8 ? 1 : d.high >= 33 ? 2 : d.humidity >= 80 ? 4 : 5;
        risk[2] = 1 + (d.aqi > 150 ? 2 : d.aqi > 100 ? 1 : 0) + (d.humidity < 40 ? 1 : 0) + (d.low < 5 ? 1 : 0);
        factor[2] = d.aqi > 100 ? 8 : 7;
        risk[3] = 1 + (d.humidity >= 80 ? 1 : 0) + (d.isWet() ? 1 : 0) + (d.low < 5 ? 1 : 0) + (d.windPower >= 5 ? 1 : 0);
        factor[3] = d.low < 5 ? 1 : d.humidity >= 80 ? 4 : 9;
        risk[4] = 1 + (range >= 10 ? 1 : 0) + (range >= 14 ? 1 : 0) + (d.low < 5 ? 1 : 0) + (d.isWet() ? 1 : 0);
        factor[4] = 10;
        risk[5] = 1 + (month >= 3 && month <= 5 ? 2 : (month >= 9 && month <= 10 ? 1 : 0)) + (d.windPower >= 4 ? 1 : 0);
        factor[5] = 11;
        risk[6] = 1 + (d.high >= 30 ? 1 : 0) + (d.high >= 33 ? 1 : 0) + (d.high >= 36 ? 1 : 0) + (d.high >= 30 && d.humidity >= 75 ? 1 : 0);
        factor[6] = 12;

        List<Map<String, Object>> categories = new ArrayList<>();
        List<Map<String, Object>> tips = new ArrayList<>();
        int total = data.health.levels.size();
        for (int type = 1; type <= 6; type++) {
            int part = clamp(risk[type], 1, total);
            StandInData.HealthLevel level = data.health.levels.get(part - 1);
            String name = data.health.names.get(String.valueOf(type));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("type", type);
            c.put("levelPart", part);
            c.put("levelTotal", total);
            c.put("levelColor", level.color);
            c.put("levelTitle", level.title);
            c.put("levelDesc", name + "风险" + level.title);
            categories.add(c);
            if (part >= 3) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("type", type);
                t.put("factor", factor[type]);
                t.put("title", name + "风险" + level.title);
                t.put("desc", data.health.advice.get(String.valueOf(type)));
                tips.add(t);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tips", tips);
        m.put("categories", categories);
        return m;
    }

    private Map<String, Object> alarm(Area area, LocalDateTime issued, String type, String level) {
        Map<String, Object> m = new LinkedHashMap<>();
        String place = area.county.name;
        m.put("issueContent", place + "气象台" + issued.getMonthValue() + "月" + issued.getDayOfMonth() + "日"
                + issued.getHour() + "时发布" + type + level + "预警信号：" + data.alarms.get(type));
        m.put("signalLevel", level);
        m.put("signalType", type);
        m.put("issueTime", issued.format(DAY_TIME));
        m.put("issueTs", issued.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        m.put("startTime", issued.format(DAY_TIME));
        m.put("endTime", issued.plusHours(24).format(DAY_TIME));
        return m;
    }

    /** Warnings of the day, issued in the early morning, when its weather calls for them. */
    List<Map<String, Object>> alarms(Area area, LocalDateTime now) {
        Day d = day(area, now.toLocalDate());
        Random r = new Random(seed(area, d.date) * 13);
        LocalDateTime issued = d.date.atTime(5 + r.nextInt(3), r.nextInt(60));
        List<Map<String, Object>> list = new ArrayList<>();
        if (now.isBefore(issued)) {
            return list;
        }
        if (d.precip >= 50) {
            list.add(alarm(area, issued, "暴雨", d.precip >= 80 ? "橙色" : "黄色"));
        }
        if (d.high >= 35) {
            list.add(alarm(area, issued, "高温", d.high >= 40 ? "红色" : d.high >= 37 ? "橙色" : "黄色"));
        }
        int drop = day(area, d.date.minusDays(2)).low - d.low;
        if (drop >= 6 && d.low <= 4) {
            list.add(alarm(area, issued, "寒潮", drop >= 10 ? "黄色" : "蓝色"));
        }
        if (d.windPower >= 6) {
            list.add(alarm(area, issued, "大风", d.windPower >= 7 ? "黄色" : "蓝色"));
        }
        if ("fog".equals(d.dayKind.group) || "fog".equals(d.nightKind.group)) {
            list.add(alarm(area, issued, "大雾", "黄色"));
        }
        if ("haze".equals(d.dayKind.group) && d.aqi > 200) {
            list.add(alarm(area, issued, "霾", "黄色"));
        }
        if ("16".equals(d.dayKind.code)) {
            list.add(alarm(area, issued, "暴雪", "蓝色"));
        }
        return list;
    }
}
