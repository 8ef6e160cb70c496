// Part of the stand-in for the app's server (see WeatherServiceStandIn): users (one per device,
// made at the first login), the ad-free combos on sale and the orders placed for them. Payment
// can't be had here, so an order is created but never paid: its state stays "unpaid" and no user
// ever holds a combo.
package server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import server.StandInData.Combo;

final class Accounts {

    /** Order state meaning "waiting for payment"; 3 (paid) is never reached. */
    static final int UNPAID = 1;

    static final class Order {
        final String tid;
        final int comboId;
        final int price;
        final int payType;

        Order(String tid, int comboId, int price, int payType) {
            this.tid = tid;
            this.comboId = comboId;
            this.price = price;
            this.payType = payType;
        }
    }

    private final StandInData data;
    private final Map<String, String> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final AtomicLong orderCount = new AtomicLong();

    Accounts(StandInData data) {
        this.data = data;
    }

    private static String hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user of a device, made on its first login: "SW01" + the day of that login (yyyyMMdd)
     * + 12 hex digits of the device, so that characters 8..11 are the month and day.
     */
    synchronized String login(Request req) {
        String device = req.param("deviceId");
        if (device == null) {
            device = req.param("nser");
        }
        if (device == null) {
            device = req.param("userId");
        }
        if (device == null) {
            device = req.remoteAddress;
        }
        String user = users.get(device);
        if (user == null) {
            user = "SW01" + WeatherServiceStandIn.now().format(Forecast.DAY) + hex(device).substring(0, 12);
            users.put(device, user);
        }
        return user;
    }

    Combo combo(int id) {
        for (Combo combo : data.combos) {
            if (combo.id == id) {
                return combo;
            }
        }
        return null;
    }

    /** Makes an order for a combo at one of its prices; null when the combo or price is unknown. */
    synchronized Order order(int comboId, int price, int payType) {
        Combo combo = combo(comboId);
        if (combo == null || (price != combo.price && price != combo.couponPrice)) {
            return null;
        }
        String tid = "T" + WeatherServiceStandIn.now().format(Forecast.DAY) + String.format("%06d", orderCount.incrementAndGet());
        Order order = new Order(tid, comboId, price, payType);
        orders.put(tid, order);
        return order;
    }

    synchronized Order findOrder(String tid) {
        return tid == null ? null : orders.get(tid);
    }

    /** What a pay SDK would need to pay the order. */
    Map<String, Object> orderAnswer(Order order) {
        long now = WeatherServiceStandIn.now().atZone(ZoneId.systemDefault()).toEpochSecond();
        String nonce = hex(order.tid + now).substring(0, 16);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", order.tid);
        m.put("orderStr", "prepay_" + order.tid);
        m.put("mchId", "standin");
        m.put("package", "Sign=WXPay");
        m.put("nonceStr", nonce);
        m.put("timestamp", String.valueOf(now));
        m.put("sign", hex(order.tid + nonce + now).substring(0, 32).toUpperCase(java.util.Locale.ROOT));
        return m;
    }

    /** The combos as the weather app lists them. */
    List<Map<String, Object>> weatherCombos() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Combo combo : data.combos) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", combo.id);
            m.put("name", combo.name);
            m.put("price", combo.price);
            m.put("couponPrice", combo.couponPrice);
            m.put("showDes", combo.desc);
            m.put("showDes2", combo.days + "天");
            m.put("preferred", combo.preferred);
            list.add(m);
        }
        return list;
    }

    /** The combos as the news module's ad-free page lists them. */
    List<Map<String, Object>> adlessCombos() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Combo combo : data.combos) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(combo.id));
            m.put("name", combo.name);
            m.put("days", combo.days);
            m.put("price", combo.price);
            m.put("couponPrice", combo.couponPrice);
            m.put("tag", combo.preferred ? "推荐" : "");
            list.add(m);
        }
        return list;
    }
}
