/*
 * Lazy singleton that turns one region's weather into a list of notification items and later
 * pushes the items that are due into the global LoadMoreUiHandler. setNowWeather rebuilds the
 * items from tomorrow's daytime text and the alarm list; showFloatNotify checks the launcher and
 * preference switches, then filters items against records kept in AppPrefs so each warning or
 * rain/snow notice is shown once. requestWeatherUpdate starts the path RegionUpdateCallback →
 * WeatherUpdateCallback → showFloatNotify, refreshing weather first when it is older than an hour.
 * The items list and currentCode are mutable state shared across these calls.
 */
package com.smart.app.jijia.weather.launcher;

import app.auth.AppPrefs;

import android.content.Context;
import android.text.TextUtils;

import app.auth.ActivityLifecycleManager;
import app.config.RegionAndWeatherModel;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.system.commonlib.DeviceUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 管理气象通知逻辑，包括请求数据、展示通知等。
 */
public class WeatherNotifyManager {

    /**
     * Package-visible so the region and weather callbacks log under the same tag.
     */
    String TAG = "WeatherNotifyManager";


    // 是否强制弹窗
    boolean forceNotify = false;

    // 私有静态内部类，只有在被引用时才会加载
    private static class SingletonHolder {
        /**
         * Class initialisation creates the instance lazily on first getInstance and is
         * thread-safe.
         */
        private static final WeatherNotifyManager INSTANCE = new WeatherNotifyManager();
    }

    // 获取单例的方法
    public static WeatherNotifyManager getInstance() {
        // SingletonHolder is only initialised on this first call, which builds the instance.
        return WeatherNotifyManager.SingletonHolder.INSTANCE;
    }

    // 防止通过反射创建实例
    private WeatherNotifyManager() {
        // While INSTANCE is being built the field is still null, so this check passes once; any
        // later construction throws.
        if (SingletonHolder.INSTANCE != null) {
            throw new RuntimeException("Use getInstance() to get the single instance.");
        }
    }

    /**
     * item列表
     */
    private List<NotifyItem> items = new ArrayList<NotifyItem>();

    /**
     * 当前处理的地址编码
     */
    String currentCode = "";

    /**
     * description is set only by the one-argument constructor, which none of the three constants
     * use, so getDescription returns null for each.
     */
    public enum WeatherType {

        WARNING,
        RAIN,
        SNOW;

        private String description;

        WeatherType() {
        }

        // 构造函数
        WeatherType(String description) {
            this.description = description;
        }

        public static WeatherNotifyManager.WeatherType fromString(String type) {
            try {
                // Case-insensitive lookup: "rain" gives RAIN, an unknown name gives null, and a
                // null argument throws NullPointerException from toUpperCase.
                return WeatherNotifyManager.WeatherType.valueOf(type.toUpperCase()); // 转换为大写
            } catch (IllegalArgumentException e) {
                return null; // 无效的字符串返回 null
            }
        }

        // 获取描述
        public String getDescription() {
            return description;
        }
    }

    /**
     * 设置天气信息
     *
     * @param addedRegion
     */
    public void setNowWeather(AddedRegion addedRegion) {
        String tregionCode = addedRegion.getAreaCode();
        NowWeather tnowWeather = addedRegion.nowWeather;
        String tregionName = addedRegion.regionName;

        //如果不是同一个地址，则记录当前地址
        if (!currentCode.equals(tregionCode)) {
            currentCode = tregionCode;

            if (LauncherManager.getInstance() != null) {
                LauncherManager.getInstance().refresh();
            }
        }
        // Items are replaced on every call, so they only ever describe the latest region passed
        // in.
        items.clear();
        DebugLogUtil.debug(TAG, "setNowWeather code:" + tregionCode);
        NotifyItem rain = null;
        if (tnowWeather.getTomorrow().getDayWeather().contains("雨")) {
            rain = new NotifyItem(tregionCode, "", WeatherType.RAIN, "明天有降雨，出行注意带伞", System.currentTimeMillis(), "黑色");
        }
        DebugLogUtil.debug(TAG, "setNowWeather1");
        // The snow check runs after the rain check and replaces its item, so text such as "雨夹雪"
        // yields only a SNOW item; at most one rain/snow item is added.
        if (tnowWeather.getTomorrow().getDayWeather().contains("雪")) {
            DebugLogUtil.debug(TAG, "setNowWeather2:" + AppPrefs.getString2("launcher_float_" + WeatherNotifyManager.WeatherType.SNOW, ""));
            rain = new NotifyItem(tregionCode, "", WeatherType.SNOW, "明天有降雪，出行注意带伞", System.currentTimeMillis(), "黑色");
        }
        DebugLogUtil.debug(TAG, "setNowWeather2");
        if (rain != null) {
            items.add(rain);
        }
        DebugLogUtil.debug(TAG, "setNowWeather3");
        // One WARNING item per alarm: the title is the region name plus "气象台发布", or text cut from
        // the issue content when the name is empty, and the signal type becomes the tag used in
        // the stored-record key.
        for (NowWeather.AlarmList alarm : tnowWeather.getAlarmList()) {
            DebugLogUtil.debug(TAG, "setNowWeather3alarm.getIssueContent():" + alarm.getIssueContent());
            NotifyItem warning;
            warning = new NotifyItem(tregionCode, (TextUtils.isEmpty(tregionName) ? getTextUntilKeyword(alarm.getIssueContent()) : tregionName + "气象台发布"), WeatherType.WARNING, alarm.getSignalType() + alarm.getSignalLevel() + "预警", getTime(alarm.getIssueTime()), alarm.getSignalLevel(), alarm.getSignalType());
            items.add(warning);
        }
        DebugLogUtil.debug(TAG, "setNowWeather4");
        DebugLogUtil.debug(TAG, "itemList:" + items);
        if (!items.isEmpty()) {
            // Sorted newest first by compareTo; rain/snow items carry their creation time,
            // warnings their parsed issue time.
            Collections.sort(items);
        }
        try {
            // With no items LauncherManager is refreshed again; any exception from that call is
            // swallowed.
            if (items.size() == 0) {
                LauncherManager.getInstance().refresh();
            }
        } catch (Exception e) {
        }

    }

    private long getTime(String time) {

        DebugLogUtil.debug(TAG, "getTime time:" + time);
        return DateUtil.parseTime(time);
    }

    /**
     * Keeps the text up to the keyword plus one more character and appends "发布": "某市气象台发布暴雨预警" has
     * "气象" at index 2, substring(0, 5) gives "某市气象台", and the result is "某市气象台发布". Text without
     * the keyword gives "".
     */
    public static String getTextUntilKeyword(String text) {
        DebugLogUtil.debug("WeatherNotifyManager", "getTextUntilKeyword:" + text);
        String keyword = "气象";
        int index = text.indexOf(keyword);
        if (index != -1) {
            // 保留关键字及其后一个字符
            return text.substring(0, index + keyword.length() + 1) + "发布";
        }
        return "";
    }

    public void requestWeatherUpdate(Context context) {
        // Three gates, each returning quietly: LauncherManager enabled, the
        // "switch_launcher_float" preference (off by default), and a logged-in user.
        if (!LauncherManager.getInstance().enabled) {
            return;
        }

        boolean isOpen = AppPrefs.getBoolean2("switch_launcher_float", false);

        DebugLogUtil.debug(TAG, "isOpen:" + isOpen);
        if (!isOpen) {
            return;
        }
        if (!MineFragment.isLoggedIn(context)) {
            return;
        }
        // Regions load asynchronously; the rest of the flow continues in RegionUpdateCallback.
        RegionAndWeatherModel.getInstance().loadAddedRegions(new RegionUpdateCallback(this, context), false);

    }

    public void clearItems() {
        items.clear();
    }

    public List<NotifyItem> getItems() {
        return items;
    }

    /**
     * True only strictly after 19:30:00.000 local time today; at exactly 19:30:00.000 it returns
     * false.
     */
    public static boolean isAfterEvening() {
        Calendar now = Calendar.getInstance();
        Calendar eveningStart = (Calendar) now.clone();
        eveningStart.set(Calendar.HOUR_OF_DAY, 19);
        eveningStart.set(Calendar.MINUTE, 30);
        eveningStart.set(Calendar.SECOND, 0);
        eveningStart.set(Calendar.MILLISECOND, 0);

        return now.after(eveningStart);
    }

    public List<NotifyItem> getItemsByType(String tag) {
        WeatherNotifyManager.WeatherType type;
        // Only the exact upper-case names are accepted; anything else throws
        // IllegalStateException, and a null tag throws when the switch reads it.
        switch (tag) {
            case "WARNING":
                type = WeatherNotifyManager.WeatherType.WARNING;
                break;
            case "RAIN":
                type = WeatherNotifyManager.WeatherType.RAIN;
                break;
            case "SNOW":
                type = WeatherNotifyManager.WeatherType.SNOW;
                break;
            default:
                throw new IllegalStateException("Unexpected type");
        }
        // Returns a new list holding the matching items in their sorted order.
        List<NotifyItem> items1 = new ArrayList<>();

        for (NotifyItem s : items) {
            if (s.type == type) {
                items1.add(s);
            }
        }
        return items1;
    }

    /**
     * Notification entry; equals and hashCode use title, type, description and time only, so code,
     * level and tag do not affect equality.
     */
    public static class NotifyItem implements Comparable<NotifyItem> {
        private String title;
        private WeatherNotifyManager.WeatherType type;
        private String description;
        private String level;
        private String tag;
        private String code;
        private long time;

        /**
         * Used for rain and snow items; tag stays null.
         */
        public NotifyItem(String code, String title, WeatherNotifyManager.WeatherType type, String description, long time, String level) {
            this.title = title;
            this.type = type;
            this.description = description;
            this.code = code;
            this.time = time;
            this.level = level;
        }

        public NotifyItem(String code, String title, WeatherNotifyManager.WeatherType type, String description, long time, String level, String tag) {
            this.title = title;
            this.type = type;
            this.description = description;
            this.code = code;
            this.time = time;
            this.level = level;
            this.tag = tag;
        }

        // 获取属性
        public String getTitle() {
            return title;
        }

        public WeatherNotifyManager.WeatherType getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public long getTime() {
            return time;
        }

        public String getLevel() {
            return level;
        }

        public String getCode() {
            return code;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Newest first: items with times 200 and 100 sort as 200 then 100.
         */
        @Override
        public int compareTo(NotifyItem other) {
            // 按 time 降序排序
            return Long.compare(other.time, this.time);
        }

        // 重写 equals 和 hashCode
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WeatherNotifyManager.NotifyItem item = (WeatherNotifyManager.NotifyItem) o;
            return time == item.time &&
                    Objects.equals(title, item.title) &&
                    Objects.equals(type, item.type) &&
                    Objects.equals(description, item.description);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, type, description, time);
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("Item{");
            sb.append("title='").append(title).append('\'');
            sb.append(", type=").append(type);
            sb.append(", des='").append(description).append('\'');
            sb.append(", level='").append(level).append('\'');
            sb.append(", time=").append(time);
            sb.append('}');
            return sb.toString();
        }
    }

    public void showFloatNotify(Context context) {
        DebugLogUtil.debug(TAG, "ActivityLifecycleManager.isBackground:" + ActivityLifecycleManager.isBackground);
        if (!LauncherManager.getInstance().enabled) {
            return;
        }

        boolean isOpen = AppPrefs.getBoolean2("switch_launcher_float", false);

        DebugLogUtil.debug(TAG, "isOpen:" + isOpen);
        if (!isOpen) {
            return;
        }

        DebugLogUtil.debug(TAG, "showFloatNotify itemList:" + items);
        // Two passes: the first only decides whether any item is due, so when none is, the handler
        // is left untouched; the second clears the handler, adds the due items and records them.
        if (!items.isEmpty()) {
            LoadMoreUiHandler handler = LoadMoreUiHandler.getGlobalInstance(context);

            boolean found = false;

            //先检测是否有可展示的通知
            for (NotifyItem item : items) {
                DebugLogUtil.debug(TAG, "showFloatNotify item:" + item);
                switch (item.getType()) {
                    case WARNING:
                        //同一个预警只弹出一次
                        if (!forceNotify && AppPrefs.getString2("launcher_float_" + item.getTag() + item.getLevel(), "").equals(item.code + item.getTime())) {
                            continue;
                        }
                        break;
                    case RAIN:
                    case SNOW:
                        // Rain and snow use one record per type, valued code + device key suffix;
                        // an unrecorded item is still shown only after 19:30 and only when it was
                        // created the same day.
                        if (!forceNotify && AppPrefs.getString2("launcher_float_" + item.getType(), "").equals(item.code + DeviceUtils2.getKeySuffix())) {
                            continue;
                        } else {
                            if (isAfterEvening()) {//要在晚上7点半后才弹窗
                                if (!DateUtil.isSameDay(item.time, System.currentTimeMillis())) {//要时间相同才弹出
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }
                        break;
                    default:
                        continue;
                }

                // Reached only by an item that passed every filter of its type.
                found = true;
            }
            if (found) {//有数据需要展示
                // Cleared only here, after at least one item is known to be due.
                handler.clear();

                for (NotifyItem item : items) {
                    DebugLogUtil.debug(TAG, "showFloatNotify item:" + item);
                    switch (item.getType()) {
                        case WARNING:
                            //同一个预警只弹出一次
                            if (!forceNotify && AppPrefs.getString2("launcher_float_" + item.getTag() + item.getLevel(), "").equals(item.code + item.getTime())) {
                                continue;
                            }
                            FloatNotifyItem warningNotify = new FloatNotifyItem(item.getCode(), item.getType(), item.getTime(), item.getTitle(), item.getDescription(), item.getLevel());
                            handler.addItem(warningNotify);
                            //保存通知信息
                            AppPrefs.putString2("launcher_float_" + item.getTag() + item.getLevel(), item.code + item.getTime());
                            break;
                        case RAIN:
                        case SNOW:
                            if (!forceNotify && AppPrefs.getString2("launcher_float_" + item.getType(), "").equals(item.code + DeviceUtils2.getKeySuffix())) {
                                continue;
                            } else {
                                if (isAfterEvening()) {//要在晚上7点半后才弹窗
                                    if (DateUtil.isSameDay(item.time, System.currentTimeMillis())) {//要时间相同才弹出
                                        // For rain and snow the record is written before the item
                                        // is queued.
                                        AppPrefs.putString2("launcher_float_" + item.getType(), item.code + DeviceUtils2.getKeySuffix());
                                    } else {
                                        continue;
                                    }

                                } else {
                                    continue;
                                }
                            }

                            FloatNotifyItem weatherNotify = new FloatNotifyItem(item.getCode(), item.getType(), item.getTime(), item.getTitle(), item.getDescription(), item.getLevel());
                            handler.addItem(weatherNotify);
                            break;
                        default:
                            continue;
                    }
                }
            }
        }
    }

    public boolean needUpdate(long now) {
        //时间异常或超过1小时才提交请求
        if ((System.currentTimeMillis() - now) < 0) {
            DebugLogUtil.debug(TAG, "need update local weather：" + now);
            return true;
        }
        // Stale only when strictly over 3,600,000 ms old: 90 minutes gives true, exactly one hour
        // gives false.
        boolean update = (System.currentTimeMillis() - now) > 3600 * 1000;
        if (update) {
            DebugLogUtil.debug(TAG, "need update local weather：" + now);
        } else {
            DebugLogUtil.debug(TAG, "not need update local weather");
        }
        return update;
    }
}
