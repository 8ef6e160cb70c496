// Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers every endpoint the app calls, shaped as its beans read them:
//  - the weather api (app.api.WeatherApi): current weather, 15 and 40 days, city weather, feedback,
//    place by IP, area and notification binding, user, combos, orders, holiday, logs;
//  - the common library (commonlib NetworkClient.Api): config, login, OAID certificate, device,
//    reports, push location;
//  - the news module (infostream network.Service): config, channels and their pages, full-screen
//    and related videos, widget news, feedback, search config, hot list and results, ad-free
//    user, combos and orders.
// Weather is computed for the asked place and the current date from weather-data.json (see
// Forecast); an unknown place gets an error envelope. Settings: the system property
// weather.ip.area names the place (code or name) the IP look-up answers; unset, it answers an error.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import server.StandInData.Area;

public final class WeatherServiceStandIn {

    /** System property naming the place (area code or name) the IP look-up answers. */
    public static final String IP_AREA_PROPERTY = "weather.ip.area";

    static final String FEEDBACK_PATH = "/api/weather/utils/feedback.do";

    /** How far from a place with a point of its own a coordinate may lie and still be that place. */
    private static final double NEAR_KM = 50;

    private static final int CODE_OK = 0;
    private static final int CODE_BAD_REQUEST = 1001;
    private static final int CODE_UNKNOWN_AREA = 1002;
    private static final int CODE_NO_IP_AREA = 1003;
    private static final int CODE_NOT_FOUND = 1005;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private interface Route {
        Reply handle(Request req) throws IOException;
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final String text;

        Reply(int status, String contentType, String text) {
            this.status = status;
            this.contentType = contentType;
            this.text = text;
        }
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static StandInData data;
    private static Forecast forecast;
    private static Accounts accounts;
    private static NewsDesk news;
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static final Map<String, List<String>> RECEIVED = new LinkedHashMap<>();
    private static final Map<String, String> NOTIFICATION_FLAGS = new LinkedHashMap<>();
    private static final List<String> BOUND_AREAS = new ArrayList<>();

    private WeatherServiceStandIn() {
    }

    /** Starts the server on a free port (once) and answers its base URL, "http://127.0.0.1:port/". */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            data = StandInData.load();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            forecast = new Forecast(data);
            accounts = new Accounts(data);
            news = new NewsDesk(data, baseUrl);
            registerRoutes();
            s.createContext("/", WeatherServiceStandIn::serve);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "weather-stand-in");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("the weather service stand-in can't start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        baseUrl = null;
    }

    /**
     * The place the service knows nearest to a point (within NEAR_KM of a place with a point of
     * its own) as {province, city, county, area code}, or null. The map SDK's geocoder stand-in
     * names points with it.
     */
    public static synchronized String[] nearestPlace(double lat, double lng) {
        if (data == null) {
            data = StandInData.load();
        }
        Area a = data.nearest(lat, lng, NEAR_KM);
        return a == null ? null : new String[]{a.province.name, a.city.name, a.county.name, a.code()};
    }

    /** The bodies of the weather feedback posts received, oldest first. */
    public static List<String> feedbacks() {
        return bodies(FEEDBACK_PATH);
    }

    /** The bodies posted to a path (e.g. "/api/weather/utils/feedback.do"), oldest first. */
    public static List<String> bodies(String path) {
        synchronized (RECEIVED) {
            List<String> list = RECEIVED.get(path);
            return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
        }
    }

    /** The notification flags of the last bind_noti call (systemNoti, appNoti, ...). */
    public static Map<String, String> notificationFlags() {
        synchronized (NOTIFICATION_FLAGS) {
            return new LinkedHashMap<>(NOTIFICATION_FLAGS);
        }
    }

    /** The area codes bound by bind_area calls, oldest first. */
    public static List<String> boundAreas() {
        synchronized (BOUND_AREAS) {
            return new ArrayList<>(BOUND_AREAS);
        }
    }

    // ---- serving

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request req = new Request(exchange);
            Route route = ROUTES.get(req.path.startsWith("/") ? req.path : "/" + req.path);
            if (route != null) {
                reply = route.handle(req);
            } else if (req.path.startsWith("/news/") && req.path.endsWith(".html")) {
                String page = news.page(req.path.substring("/news/".length(), req.path.length() - ".html".length()));
                reply = page == null ? new Reply(404, "text/plain; charset=utf-8", "no such news")
                        : new Reply(200, "text/html; charset=utf-8", page);
            } else {
                reply = new Reply(404, "application/json; charset=utf-8",
                        GSON.toJson(envelope("msg", CODE_NOT_FOUND, "no such endpoint: " + req.path, null)));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "application/json; charset=utf-8",
                    GSON.toJson(envelope("msg", 500, String.valueOf(e), null)));
        }
        byte[] bytes = reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void record(Request req) {
        synchronized (RECEIVED) {
            RECEIVED.computeIfAbsent(req.path, k -> new ArrayList<>()).add(req.body);
        }
    }

    private static Map<String, Object> envelope(String messageKey, int code, String message, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put(messageKey, message);
        m.put("data", payload);
        return m;
    }

    private static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body));
    }

    /** Envelope of the weather api (api.ApiResponse and resp.Result): code, msg, data. */
    private static Reply weather(Object payload) {
        return json(envelope("msg", CODE_OK, "success", payload));
    }

    private static Reply weatherError(int code, String msg) {
        return json(envelope("msg", code, msg, null));
    }

    /** Envelope of the common library and the news module (JsonResult): code, message, data. */
    private static Reply result(Object payload) {
        return json(envelope("message", CODE_OK, "success", payload));
    }

    private static Reply resultError(int code, String message) {
        return json(envelope("message", code, message, null));
    }

    /** The clock of every answer; tests may fix it with -Dweather.now=2026-12-16T12:00. */
    static LocalDateTime now() {
        String fixed = System.getProperty("weather.now");
        return fixed == null ? LocalDateTime.now() : LocalDateTime.parse(fixed);
    }

    // ---- places

    /**
     * The place a weather request asks for: by code (areaCode, townCode, area), then by name
     * (area, town, city, areaCode; inside the named city or province when given), then the place
     * nearest to lat/lon within NEAR_KM.
     */
    private static Area area(Request req) {
        for (String key : new String[]{"areaCode", "townCode", "area"}) {
            Area a = data.byCode(req.param(key));
            if (a != null) {
                return a;
            }
        }
        String within = req.param("city") != null ? req.param("city") : req.param("province");
        String[][] names = {{"area", "areaCode"}, {"area", null}, {"town", null}, {"city", "province"}, {"areaCode", null}};
        for (String[] pair : names) {
            String name = req.param(pair[0]);
            if (name == null) {
                continue;
            }
            Area a = data.byName(name, pair[1] != null && req.param(pair[1]) != null ? req.param(pair[1]) : within);
            if (a != null) {
                return a;
            }
        }
        Double lat = req.doubleParam("lat");
        Double lon = req.doubleParam("lon");
        if (lat != null && lon != null) {
            return data.nearest(lat, lon, NEAR_KM);
        }
        return null;
    }

    private static Reply unknownArea(Request req) {
        String asked = req.param("area") != null ? req.param("area") : req.param("areaCode");
        return weatherError(CODE_UNKNOWN_AREA, "unknown area: " + (asked == null ? "(none given)" : asked));
    }

    private static Map<String, Object> areaInfo(Area a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("province", a.province.name);
        m.put("city", a.city.name);
        m.put("district", a.county.name);
        m.put("longitude", String.format(Locale.CHINA, "%.2f", a.county.lng));
        m.put("latitude", String.format(Locale.CHINA, "%.2f", a.county.lat));
        m.put("altitude", a.altitude() + "米");
        return m;
    }

    // ---- weather api

    private static Reply currentWeather(Request req) {
        Area a = area(req);
        if (a == null) {
            return unknownArea(req);
        }
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        Forecast.Day todayWeather = forecast.day(a, today);
        Map<String, Object> aqi = forecast.aqiInfo(a, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", forecast.current(a, now, aqi));
        m.put("aqiInfo", aqi);
        m.put("health", forecast.health(todayWeather));
        m.put("areaInfo", areaInfo(a));
        m.put("alarmList", forecast.alarms(a, now));
        Map<String, Object> compare = new LinkedHashMap<>();
        compare.put("lastYear", forecast.compareDay(forecast.day(a, today.minusYears(1))));
        compare.put("thisYear", forecast.compareDay(todayWeather));
        m.put("compare", compare);
        m.put("lifeIndex", forecast.lifeIndex(todayWeather));
        m.put("today", forecast.dayPart(todayWeather, true));
        m.put("tomorrow", forecast.dayPart(forecast.day(a, today.plusDays(1)), false));
        m.put("hour24List", "0".equals(req.param("needHour24")) ? new ArrayList<>() : forecast.hours24(a, now));
        m.put("day15List", "0".equals(req.param("needDay15")) ? new ArrayList<>() : forecast.days15(a, today));
        return weather(m);
    }

    private static Reply day15(Request req) {
        Area a = area(req);
        return a == null ? unknownArea(req) : weather(forecast.days15(a, now().toLocalDate()));
    }

    private static Reply day40(Request req) {
        Area a = area(req);
        return a == null ? unknownArea(req) : weather(forecast.days40(a, now().toLocalDate()));
    }

    /** Today's weather of each county of the asked place's city. */
    private static Reply cityWeather(Request req) {
        Area a = area(req);
        if (a == null) {
            return unknownArea(req);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Area other : data.areas()) {
            if (other.city != a.city) {
                continue;
            }
            Forecast.Day d = forecast.day(other, now().toLocalDate());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("areaCode", other.code());
            m.put("name", other.county.name);
            m.put("weather", d.dayKind.text);
            m.put("weatherCode", d.dayKind.code);
            m.put("temperature", d.low + "~" + d.high);
            list.add(m);
        }
        return weather(list);
    }

    private static Reply feedback(Request req) {
        if (req.body.trim().isEmpty()) {
            return weatherError(CODE_BAD_REQUEST, "empty feedback");
        }
        record(req);
        return weather(null);
    }

    private static Reply ipLocation(Request req) {
        String named = System.getProperty(IP_AREA_PROPERTY);
        if (named == null || named.trim().isEmpty()) {
            return weatherError(CODE_NO_IP_AREA, "no place is known for this IP address");
        }
        Area a = data.byCode(named);
        if (a == null) {
            a = data.byName(named, null);
        }
        if (a == null) {
            return weatherError(CODE_UNKNOWN_AREA, "unknown area: " + named);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ip", req.remoteAddress);
        m.put("province", a.province.name);
        m.put("city", a.city.name);
        m.put("county", a.county.name);
        m.put("areaCode", a.code());
        m.put("lat", a.county.lat);
        m.put("lng", a.county.lng);
        return weather(m);
    }

    private static Reply bindArea(Request req) {
        Area a = area(req);
        if (a == null) {
            return unknownArea(req);
        }
        synchronized (BOUND_AREAS) {
            BOUND_AREAS.add(a.code());
        }
        return weather(a.code());
    }

    private static Reply bindNotification(Request req) {
        String[] names = {"systemNoti", "appNoti", "rainSnowNoti", "variableNoti", "highLowNoti", "windNoti", "airNoti",
                "alarmNoti", "holidaySolarNoti"};
        Map<String, String> flags = new LinkedHashMap<>();
        for (String name : names) {
            String v = req.param(name);
            if (v == null || !v.matches("[01]")) {
                return weatherError(CODE_BAD_REQUEST, "flag " + name + " must be 0 or 1");
            }
            flags.put(name, v);
        }
        synchronized (NOTIFICATION_FLAGS) {
            NOTIFICATION_FLAGS.clear();
            NOTIFICATION_FLAGS.putAll(flags);
        }
        return weather("ok");
    }

    private static Reply orderInfo(Request req) {
        Accounts.Order order = accounts.findOrder(req.param("tid"));
        if (order == null) {
            return weatherError(CODE_NOT_FOUND, "no such order: " + req.param("tid"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mode", order.payType);
        m.put("comboId", order.comboId);
        m.put("status", Accounts.UNPAID);
        m.put("code", "UNPAID");
        m.put("message", "未支付");
        return weather(m);
    }

    private static Reply userInfo(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userComboList", new ArrayList<>());
        return weather(m);
    }

    /** Order body: {"price", "comboId", "payType"}. */
    private static Reply placeOrder(Request req, boolean weatherEnvelope) {
        Map<?, ?> body;
        try {
            body = GSON.fromJson(req.body, Map.class);
        } catch (RuntimeException e) {
            body = null;
        }
        Accounts.Order order = null;
        if (body != null) {
            order = accounts.order(number(body.get("comboId")), number(body.get("price")), number(body.get("payType")));
        }
        if (order == null) {
            String msg = "unknown combo or price";
            return weatherEnvelope ? weatherError(CODE_BAD_REQUEST, msg) : resultError(CODE_BAD_REQUEST, msg);
        }
        return weatherEnvelope ? weather(accounts.orderAnswer(order)) : result(accounts.orderAnswer(order));
    }

    private static int number(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? -1 : Integer.parseInt(o.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Reply holiday(Request req) {
        LocalDate today = now().toLocalDate();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", today.format(Forecast.DAY));
        m.put("weekend", today.getDayOfWeek().getValue() >= 6);
        return weather(m);
    }

    private static Reply recordOk(Request req) {
        record(req);
        return weather(null);
    }

    // ---- common library

    private static Reply appConfig(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.appConfig.entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        LocalDateTime now = now();
        m.put("reqDate", now.format(Forecast.DAY));
        m.put("reqTimeStamp", now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        m.put("reqVersion", req.param("verCode") != null ? req.param("verCode") : "");
        m.put("isDefault", false);
        return result(m);
    }

    private static Reply login(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", accounts.login(req));
        m.put("channel", req.param("channel") != null ? req.param("channel") : "official");
        m.put("trafficSourceType", 0);
        return result(m);
    }

    /** No certificate for the OAID SDK can be issued here, so every request is refused. */
    private static Reply oaidCert(Request req) {
        return resultError(CODE_NOT_FOUND, "no certificate for package " + req.param("pkg"));
    }

    private static Reply resultRecordOk(Request req) {
        record(req);
        return result(null);
    }

    // ---- news module

    private static Map<String, Object> listResponse(NewsDesk.Page page) {
        Map<String, Object> m = envelope("message", CODE_OK, "success", page.items);
        m.put("ver", news.versions());
        m.put("more", page.more);
        return m;
    }

    private static void registerRoutes() {
        ROUTES.clear();
        ROUTES.put("/api/weather/forecast/current.do", WeatherServiceStandIn::currentWeather);
        ROUTES.put("/api/weather/forecast/day15.do", WeatherServiceStandIn::day15);
        ROUTES.put("/api/weather/forecast/day40.do", WeatherServiceStandIn::day40);
        ROUTES.put("/api/weather/forecast/city_weather.do", WeatherServiceStandIn::cityWeather);
        ROUTES.put(FEEDBACK_PATH, WeatherServiceStandIn::feedback);
        ROUTES.put("/api/weather/utils/ipparse.do", WeatherServiceStandIn::ipLocation);
        ROUTES.put("/api/log/upload/debug", WeatherServiceStandIn::recordOk);
        ROUTES.put("/api/weather/user/bind_area.do", WeatherServiceStandIn::bindArea);
        ROUTES.put("/api/weather/user/bind_noti.do", WeatherServiceStandIn::bindNotification);
        ROUTES.put("/api/weather/order/info.do", WeatherServiceStandIn::orderInfo);
        ROUTES.put("/api/weather/user/info.do", WeatherServiceStandIn::userInfo);
        ROUTES.put("/api/weather/income/reward.do", req -> placeOrder(req, true));
        ROUTES.put("/api/weather/config/holiday.do", WeatherServiceStandIn::holiday);
        ROUTES.put("/api/weather/config/combo_list.do", req -> weather(accounts.weatherCombos()));
        ROUTES.put("/api/nav/transform/data", WeatherServiceStandIn::recordOk);

        ROUTES.put("/api/common/config.do", WeatherServiceStandIn::appConfig);
        ROUTES.put("/api/user/login.do", WeatherServiceStandIn::login);
        ROUTES.put("/api/oaid/cert.do", WeatherServiceStandIn::oaidCert);
        ROUTES.put("/api/device/upload.do", WeatherServiceStandIn::resultRecordOk);
        ROUTES.put("/api/report/json.do", WeatherServiceStandIn::resultRecordOk);
        ROUTES.put("/api/push/location.do", WeatherServiceStandIn::resultRecordOk);
        ROUTES.put("/api/report/login.do", WeatherServiceStandIn::resultRecordOk);

        ROUTES.put("/api/info/config.do", req -> result(news.config()));
        ROUTES.put("/api/info/drawVideo.do", req -> json(listResponse(
                news.drawVideos(req.param("channelId"), req.intParam("page", 0), now()))));
        ROUTES.put("/api/info/relatedVideo.do", req -> json(listResponse(
                news.related(req.param("cpNewsId"), req.intParam("page", 0), now()))));
        ROUTES.put("/api/info/feedback.do", WeatherServiceStandIn::resultRecordOk);
        ROUTES.put("/api/search/result.do", req -> result(news.search(req.body, now())));
        ROUTES.put("/api/search/config.do", req -> result(news.searchConfig()));
        ROUTES.put("/api/search/hotList.do", req -> result(news.hotList(now())));
        ROUTES.put("/api/info/widgetNews.do", req -> result(news.widgetNews(req.intParam("count", 1), req.param("exclude"), now())));
        ROUTES.put("/api/adless/userInfo.do", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", req.param("userId") != null ? req.param("userId") : accounts.login(req));
            m.put("combos", new ArrayList<>());
            return result(m);
        });
        ROUTES.put("/api/adless/combos.do", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("combos", accounts.adlessCombos());
            return result(m);
        });
        ROUTES.put("/api/adless/order.do", req -> placeOrder(req, false));
        ROUTES.put("/api/adless/orderState.do", req -> {
            Accounts.Order order = accounts.findOrder(req.param("tid"));
            if (order == null) {
                return resultError(CODE_NOT_FOUND, "no such order: " + req.param("tid"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tid", order.tid);
            m.put("status", Accounts.UNPAID);
            return result(m);
        });
        ROUTES.put("/api/info/channel.do", req -> {
            Map<String, Object> m = envelope("message", CODE_OK, "success", news.channels(req.param("posId")));
            m.put("ver", news.versions().get("channel"));
            return json(m);
        });
        ROUTES.put("/api/info/list.do", req -> json(listResponse(news.channelNews(req.param("channelId"),
                req.intParam("page", 0), req.intParam("count", 10), now()))));
    }
}
