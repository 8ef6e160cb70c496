// Part of the stand-in for the app's server (see WeatherServiceStandIn): the news module's lists
// (channels, a channel's pages, widget news, related news, full-screen videos), search (hot words, results by the typed words)
// and the page of one news item. Items and portrait videos come from weather-data.json without
// images (a video's address names a file this server doesn't hold); each is given a publish time
// earlier on the current day, drawn from a Random seeded with the date, and lists are ordered
// newest first.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import server.StandInData.Channel;
import server.StandInData.NewsItem;
import server.StandInData.VideoItem;

final class NewsDesk {

    /** Layout type of a text item; the search result page keeps 1, 2, 10 and 13. */
    private static final int LAYOUT_TEXT = 1;
    private static final int NEWS_TYPE_TEXT = 0;
    /** Layout type of a video: one big picture. */
    private static final int LAYOUT_BIG_IMG = 10;
    private static final int NEWS_TYPE_VIDEO = 1;
    /** Video orientation of a portrait video (the "vo" field). */
    private static final int PORTRAIT = 1;
    /** Opens a search result in the full-screen video drawer (SearchUtils.startSearchDetail). */
    private static final String DRAW_VIDEO_INTENT = "smartapp://smartinfo/drawvideo?id=";
    /** Opens a search result in the app's own text page (SearchUtils.startSearchDetail). */
    private static final String SEARCH_DETAIL_INTENT = "smartapp://smartinfo/searchdetail?id=";

    private final StandInData data;
    private final String baseUrl;

    NewsDesk(StandInData data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    private LocalDateTime published(NewsItem item, LocalDateTime now) {
        return published(item.id, now);
    }

    private LocalDateTime published(String id, LocalDateTime now) {
        LocalDate day = now.toLocalDate();
        Random r = new Random(Long.parseLong(day.format(Forecast.DAY)) * 1009 + id.hashCode());
        return now.minusMinutes(5 + r.nextInt(20 * 60)).withSecond(0).withNano(0);
    }

    /** The items, newest first. */
    private List<NewsItem> byTime(LocalDateTime now) {
        List<NewsItem> list = new ArrayList<>(data.news);
        list.sort(Comparator.comparing((NewsItem n) -> published(n, now)).reversed());
        return list;
    }

    Map<String, Object> item(NewsItem n, LocalDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("author", n.source);
        m.put("cpSrc", n.source);
        m.put("newsType", NEWS_TYPE_TEXT);
        m.put("layoutType", LAYOUT_TEXT);
        m.put("url", baseUrl + "news/" + n.id + ".html");
        m.put("images", new ArrayList<String>());
        m.put("updateTime", published(n, now).format(Forecast.DAY_TIME));
        m.put("cpNewsId", n.id);
        m.put("cpNewsChannelId", n.channel);
        return m;
    }

    /** The videos of a channel (every video for the first channel or none named), newest first. */
    private List<VideoItem> videos(String channelId, LocalDateTime now) {
        boolean all = channelId == null || !data.channels.isEmpty() && data.channels.get(0).id.equals(channelId);
        List<VideoItem> list = new ArrayList<>();
        for (VideoItem v : data.videos) {
            if (all || v.channel.equals(channelId)) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparing((VideoItem v) -> published(v.id, now)).reversed());
        return list;
    }

    Map<String, Object> video(VideoItem v, LocalDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("author", v.source);
        m.put("cpSrc", v.source);
        m.put("newsType", NEWS_TYPE_VIDEO);
        m.put("layoutType", LAYOUT_BIG_IMG);
        m.put("url", baseUrl + "video/" + v.id + ".mp4");
        m.put("videoUrl", baseUrl + "video/" + v.id + ".mp4");
        m.put("vo", PORTRAIT);
        m.put("duration", v.duration);
        m.put("images", new ArrayList<String>());
        m.put("updateTime", published(v.id, now).format(Forecast.DAY_TIME));
        m.put("cpNewsId", v.id);
        m.put("cpNewsChannelId", v.channel);
        return m;
    }

    private NewsItem find(String id) {
        for (NewsItem n : data.news) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    /** One page of a list: the items, and whether more follow. */
    static final class Page {
        final List<Map<String, Object>> items;
        final boolean more;

        Page(List<Map<String, Object>> items, boolean more) {
            this.items = items;
            this.more = more;
        }
    }

    /** Page index from 0, as the search result page counts. */
    private Page page(List<NewsItem> all, int page, int size, LocalDateTime now) {
        int from = Math.max(0, page) * size;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(item(all.get(i), now));
        }
        return new Page(items, from + size < all.size());
    }

    Map<String, Object> config() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.newsConfig.entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        m.put("feedbackOpts", data.feedbackOptions);
        m.put("isDefault", false);
        return m;
    }

    /** Versions of the channel list and of the config, changing when their data changes. */
    Map<String, Object> versions() {
        Map<String, Object> m = new LinkedHashMap<>();
        StringBuilder channels = new StringBuilder();
        for (Channel c : data.channels) {
            channels.append(c.id).append(c.name);
        }
        m.put("channel", (long) channels.toString().hashCode() & 0xffffffffL);
        m.put("config", (long) data.newsConfig.toString().hashCode() & 0xffffffffL);
        return m;
    }

    /** Full-screen videos of a channel, ten a page (pages from 0). */
    Page drawVideos(String channelId, int page, LocalDateTime now) {
        List<VideoItem> all = videos(channelId, now);
        int from = Math.max(0, page) * 10;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + 10); i++) {
            items.add(video(all.get(i), now));
        }
        return new Page(items, from + 10 < all.size());
    }

    /** Other items of the channel of the given item, six a page (pages from 0). */
    Page related(String newsId, int page, LocalDateTime now) {
        NewsItem base = find(newsId);
        List<NewsItem> list = new ArrayList<>();
        for (NewsItem n : byTime(now)) {
            if (base != null && n.channel.equals(base.channel) && !n.id.equals(base.id)) {
                list.add(n);
            }
        }
        return page(list, page, 6, now);
    }

    /** The newest items not among the excluded ids. */
    List<Map<String, Object>> widgetNews(int count, String exclude, LocalDateTime now) {
        Set<String> excluded = new HashSet<>();
        if (exclude != null) {
            excluded.addAll(Arrays.asList(exclude.split("[,;\\s]+")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (NewsItem n : byTime(now)) {
            if (list.size() >= Math.max(1, count)) {
                break;
            }
            if (!excluded.contains(n.id)) {
                list.add(item(n, now));
            }
        }
        return list;
    }

    /** Ten titles of the day, ranked by a draw seeded with the date. */
    List<Map<String, Object>> hotList(LocalDateTime now) {
        List<NewsItem> list = new ArrayList<>(data.news);
        final Map<String, Integer> heat = new LinkedHashMap<>();
        Random r = new Random(Long.parseLong(now.toLocalDate().format(Forecast.DAY)));
        for (NewsItem n : list) {
            heat.put(n.id, 10000 + r.nextInt(990000));
        }
        list.sort(Comparator.comparing((NewsItem n) -> heat.get(n.id)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(10, list.size()); i++) {
            NewsItem n = list.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", n.title);
            m.put("label", i < 3 ? "热" : now.minusHours(3).isBefore(published(n, now)) ? "新" : "");
            out.add(m);
        }
        return out;
    }

    Map<String, Object> searchConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("searchSwitch", 1);
        m.put("hotListSwitch", 1);
        m.put("bottomAdId", "");
        m.put("portBarrageAdId", "");
        m.put("landBarrageAdId", "");
        m.put("drawAdId", "");
        m.put("rollAdId", "");
        m.put("resultAdIds", new LinkedHashMap<String, String>());
        return m;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static int integer(JsonObject o, String key, int fallback) {
        String v = string(o, key);
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** How well a text matches the typed words: whole words count most, then pairs of characters. */
    private static int score(String text, String words) {
        int score = 0;
        for (String word : words.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (text.contains(word)) {
                score += 10 * word.length();
                continue;
            }
            for (int i = 0; i + 2 <= word.length(); i++) {
                if (text.contains(word.substring(i, i + 2))) {
                    score += 2;
                }
            }
        }
        return score;
    }

    /**
     * Items and videos whose title or summary hold the typed words, best first. The body names
     * the words (keyword), the page (from 0) and the page size (pageSize); each item carries its
     * text and the address of the app page that opens it (intent, valid for an hour).
     */
    Map<String, Object> search(String body, LocalDateTime now) {
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
            o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            o = new JsonObject();
        }
        String words = string(o, "keyword");
        int page = Math.max(0, integer(o, "page", 0));
        int size = Math.max(1, integer(o, "pageSize", 10));
        final String typed = words == null ? "" : words;
        // items open in the text page, with their text; videos in the video drawer
        long deadline = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60 * 60 * 1000L;
        List<Map<String, Object>> found = new ArrayList<>();
        final Map<Map<String, Object>, Integer> scores = new IdentityHashMap<>();
        for (NewsItem n : byTime(now)) {
            int s = score(n.title, typed) * 2 + score(n.summary, typed);
            if (s > 0) {
                Map<String, Object> item = item(n, now);
                item.put("intent", SEARCH_DETAIL_INTENT + n.id);
                item.put("deadline", deadline);
                Map<String, Object> text = new LinkedHashMap<>();
                text.put("type", 1);
                text.put("content", n.summary);
                List<Map<String, Object>> contents = new ArrayList<>();
                contents.add(text);
                item.put("contents", contents);
                scores.put(item, s);
                found.add(item);
            }
        }
        for (VideoItem v : videos(null, now)) {
            int s = score(v.title, typed) * 2 + score(v.summary, typed);
            if (s > 0) {
                Map<String, Object> item = video(v, now);
                item.put("intent", DRAW_VIDEO_INTENT + v.id);
                item.put("deadline", deadline);
                scores.put(item, s);
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> item) -> scores.get(item)).reversed());
        int from = page * size;
        List<Map<String, Object>> results = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        Page p = new Page(results, from + size < found.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("results", p.items);
        m.put("more", p.more);
        m.put("searchId", Integer.toHexString((typed + now.toLocalDate()).hashCode()));
        return m;
    }

    /**
     * The channels of a place of the news feed (posId): every channel of the data, in its order,
     * served through the news api (accessType 0).
     */
    List<Map<String, Object>> channels(String posId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < data.channels.size(); i++) {
            Channel c = data.channels.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("posId", posId);
            m.put("sort", i + 1);
            m.put("weight", 100);
            m.put("accessType", 0);
            list.add(m);
        }
        return list;
    }

    /**
     * One page (from 0) of a channel's items and videos, newest first; the first channel of the
     * data (recommend) holds every item.
     */
    Page channelNews(String channelId, int page, int size, LocalDateTime now) {
        boolean all = !data.channels.isEmpty() && data.channels.get(0).id.equals(channelId);
        final Map<Map<String, Object>, LocalDateTime> times = new IdentityHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (NewsItem n : data.news) {
            if (all || n.channel.equals(channelId)) {
                Map<String, Object> item = item(n, now);
                times.put(item, published(n, now));
                list.add(item);
            }
        }
        for (VideoItem v : videos(all ? null : String.valueOf(channelId), now)) {
            Map<String, Object> item = video(v, now);
            times.put(item, published(v.id, now));
            list.add(item);
        }
        list.sort(Comparator.comparing((Map<String, Object> item) -> times.get(item)).reversed());
        int from = Math.max(0, page) * Math.max(1, size);
        List<Map<String, Object>> items = new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + Math.max(1, size), list.size())));
        return new Page(items, from + size < list.size());
    }

    /** The page of one item, or null when there is none of that id. */
    String page(String newsId) {
        NewsItem n = find(newsId);
        if (n == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(n.title) + "</title></head><body>"
                + "<article><h1>" + escape(n.title) + "</h1><p>" + escape(n.source) + "</p>"
                + "<div><p>" + escape(n.summary) + "</p></div></article></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
